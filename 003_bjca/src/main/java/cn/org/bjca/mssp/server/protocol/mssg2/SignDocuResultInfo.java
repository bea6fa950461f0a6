/*
 * Adds no members to the mssg-package SignDocuResultInfo it extends, which has the same simple
 * name.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

public class SignDocuResultInfo extends cn.org.bjca.mssp.server.protocol.mssg.SignDocuResultInfo {
}
