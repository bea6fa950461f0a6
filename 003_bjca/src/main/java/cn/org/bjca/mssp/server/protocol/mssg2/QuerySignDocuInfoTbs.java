/*
 * Adds no members and reuses QueryUserDeviceCertTbs's appId, msspId and deviceId.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

public class QuerySignDocuInfoTbs extends QueryUserDeviceCertTbs {
}
