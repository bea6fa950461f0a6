/*
 * Reuses the status field of GetSignDataGroupStatusResponse and adds nothing.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

public class GetSignDocuGroupStatusResponse extends GetSignDataGroupStatusResponse {
}
