/*
 * Request built on MSSPRequestBase rather than the auth or sign bases, carrying a mobile number,
 * msspID, appId and a DeviceInfo.
 */
package cn.org.bjca.mssp.server.protocol.mobile;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestBase;

public class ReActiveRequest extends MSSPRequestBase {

    private String mobile;
    private String msspID;
    private String appId;
    private DeviceInfo deviceInfo;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public DeviceInfo getDeviceInfo() {
        // The first call creates and stores an empty DeviceInfo, so the getter never returns null,
        // but reading it also changes the object's state.
        if (deviceInfo == null) {
            deviceInfo = new DeviceInfo();
        }
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public String getAppId() {
	return appId;
    }

    public void setAppId(String appId) {
	this.appId = appId;
    }

    public String getMsspID() {
        return msspID;
    }

    public void setMsspID(String msspID) {
        this.msspID = msspID;
    }

}
