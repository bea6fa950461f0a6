/*
 * Authenticated request naming the deviceID to remove; the one-argument constructor passes
 * accessToken to MSSPRequestAuthBase, and the no-arg one leaves it to the base default.
 */
package cn.org.bjca.mssp.server.protocol.mobile;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestAuthBase;

public class RemoveDeviceRequest extends MSSPRequestAuthBase {
    private String deviceID;

    public RemoveDeviceRequest() {
    }

    public RemoveDeviceRequest(String accessToken) {
        super(accessToken);
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

}
