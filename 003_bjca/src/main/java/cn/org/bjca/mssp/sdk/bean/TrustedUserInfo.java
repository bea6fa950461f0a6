/*
 * Adds no members and only exposes the protocol TrustedUserInfo under the sdk.bean package.
 */
package cn.org.bjca.mssp.sdk.bean;

public class TrustedUserInfo extends cn.org.bjca.mssp.server.protocol.mssg.TrustedUserInfo {
}
