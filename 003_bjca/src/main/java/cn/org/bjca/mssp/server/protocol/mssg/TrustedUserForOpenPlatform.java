/*
 * Reuses TrustedUserInfo unchanged, adding no fields or methods.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

public class TrustedUserForOpenPlatform extends TrustedUserInfo {
}
