/*
 * Unauthenticated request carrying a mobile number and a DeviceInfo.
 */
package cn.org.bjca.mssp.server.protocol.mobile;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestUnAuthBase;

/**
 * 登录请求
 */
public class LoginRequest extends MSSPRequestUnAuthBase {

    private String mobile;
    private DeviceInfo devInfo;

    public void setMobile(String mobile) {
	this.mobile = mobile;
    }

    public String getMobile() {
	return mobile;
    }

    /**
     * The field is devInfo, but the accessors expose it as deviceInfo, so that is the bean
     * property name.
     */
    public void setDeviceInfo(DeviceInfo deviceInfo) {
	this.devInfo = deviceInfo;
    }

    public DeviceInfo getDeviceInfo() {
	return this.devInfo;
    }
}
