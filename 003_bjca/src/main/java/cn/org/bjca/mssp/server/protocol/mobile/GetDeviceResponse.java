/*
 * Response holding a list of DeviceInfo; the accessors are getDevices and setDevices, so the bean
 * property is devices even though the field is deviceInfo, and the list is null until set.
 */
package cn.org.bjca.mssp.server.protocol.mobile;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

import java.util.List;

public class GetDeviceResponse extends MSSPResponseBase {
    private List<DeviceInfo> deviceInfo;

    public List<DeviceInfo> getDevices() {
        return deviceInfo;
    }

    public void setDevices(List<DeviceInfo> deviceInfo) {
        this.deviceInfo = deviceInfo;
    }
}
