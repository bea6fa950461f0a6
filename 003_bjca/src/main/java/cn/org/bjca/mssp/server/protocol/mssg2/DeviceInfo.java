/*
 * Adds a deviceId string to the mobile-package DeviceInfo it extends, using the same simple name.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

public class DeviceInfo extends cn.org.bjca.mssp.server.protocol.mobile.DeviceInfo {
    private String deviceId;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
