/*
 * Adds no members to the protocol DeviceInfo; a local type used in requests and device lists.
 */
package cn.org.bjca.signet.component.core.bean.params;

public class DeviceInfo extends cn.org.bjca.mssp.server.protocol.mobile.DeviceInfo {
}
