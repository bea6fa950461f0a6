/*
 * Adds no members to the mssg-package SignDataResultDetailInfo it extends, which has the same
 * simple name.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

public class SignDataResultDetailInfo extends cn.org.bjca.mssp.server.protocol.mssg.SignDataResultDetailInfo {
}
