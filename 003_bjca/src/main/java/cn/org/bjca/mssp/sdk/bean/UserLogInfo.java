/*
 * Adds no members to UserAuditInfo and only exposes it under the sdk.bean package.
 */
package cn.org.bjca.mssp.sdk.bean;

import cn.org.bjca.mssp.server.protocol.mssg.UserAuditInfo;

public class UserLogInfo extends UserAuditInfo {
}
