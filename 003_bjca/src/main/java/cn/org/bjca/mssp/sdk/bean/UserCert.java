/*
 * Adds no members to UserCertInfo and only exposes it under the sdk.bean package.
 */
package cn.org.bjca.mssp.sdk.bean;

import cn.org.bjca.mssp.server.protocol.mssg2.UserCertInfo;

public class UserCert extends UserCertInfo {
}
