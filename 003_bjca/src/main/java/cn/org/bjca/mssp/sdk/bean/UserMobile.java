/*
 * Adds no members and extends the mssg2 DeviceInfo, which is not the protocol.mobile DeviceInfo of
 * the same name.
 */
package cn.org.bjca.mssp.sdk.bean;

import cn.org.bjca.mssp.server.protocol.mssg2.DeviceInfo;

public class UserMobile extends DeviceInfo {
}
