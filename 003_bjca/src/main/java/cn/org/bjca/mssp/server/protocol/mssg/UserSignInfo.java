/*
 * Reuses the mssg2 package's UserSignInfo unchanged under this package's name.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

public class UserSignInfo extends cn.org.bjca.mssp.server.protocol.mssg2.UserSignInfo {
}
