/*
 * Adds no members to the protocol SignDocuResult it extends and only exposes that type under the
 * sdk.bean package.
 */
package cn.org.bjca.mssp.sdk.bean;

public class SignDocuResult extends cn.org.bjca.mssp.server.protocol.mssg.SignDocuResult {
}
