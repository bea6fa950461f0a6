/*
 * Adds no members to the mssg-package SignDataGroupDetailInfo it extends, which has the same
 * simple name.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

public class SignDataGroupDetailInfo extends cn.org.bjca.mssp.server.protocol.mssg.SignDataGroupDetailInfo {
}
