/*
 * Inherits the jobs map of GetSignDocuJobsDetailResponse and adds nothing.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

public class GetSignDocuJobsStatusResponse extends GetSignDocuJobsDetailResponse {
}
