/*
 * Request payload, built on the authenticated request base, for an entrust activation call. It
 * carries a device description, the msspId and appId, an otp value and two password strings. Every
 * field is a plain holder with no validation or default, so any check happens wherever the request
 * is read.
 */
package cn.org.bjca.mssp.server.protocol.mobile2;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestAuthBase;
import cn.org.bjca.mssp.server.protocol.mobile.DeviceInfo;

public class UserEntrustActiveRequest extends MSSPRequestAuthBase {
    private DeviceInfo deviceInfo;
    private String msspId;
    private String appId;
    /**
     * Stored exactly as given; nothing here checks its length or format.
     */
    private String otp;
    //密码1
    private String encPinOne;
    //密码2
    private String encPinTwo;

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public String getMsspId() {
        return msspId;
    }

    public void setMsspId(String msspId) {
        this.msspId = msspId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getEncPinOne() {
        return encPinOne;
    }

    public void setEncPinOne(String encPinOne) {
        this.encPinOne = encPinOne;
    }

    public String getEncPinTwo() {
        return encPinTwo;
    }

    public void setEncPinTwo(String encPinTwo) {
        this.encPinTwo = encPinTwo;
    }
}
