/*
 * Extends MSSPResponseBase with a list of DeviceInfo entries.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

import java.util.ArrayList;
import java.util.List;

public class QueryUserDeviceResponse extends MSSPResponseBase {
    /**
     * Starts as an empty ArrayList, so a new response never returns null here, but setDeviceList
     * can still put null or a list the caller owns in its place.
     */
    private List<DeviceInfo> deviceList = new ArrayList<DeviceInfo>();

    public List<DeviceInfo> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<DeviceInfo> deviceList) {
        this.deviceList = deviceList;
    }
}
