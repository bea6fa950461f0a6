/*
 * Unauthenticated request holding a mobile number, a name, device details, an app id and a map of
 * challenge responses. The map starts empty and the device info is created on first read, so a new
 * instance can be filled in without null checks.
 */
package cn.org.bjca.mssp.server.protocol.mobile;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestUnAuthBase;

import java.util.HashMap;
import java.util.Map;

public class UserRegistRequest extends MSSPRequestUnAuthBase
{
    /**
     * 手机号
     */
    private String mobile;

    /**
     * 用户名
     */
    private String name;

    /**
     * 设备信息
     */
    private DeviceInfo deviceInfo;
    private String appId;
    /**
     * Because this starts as an empty HashMap, the getter returns null only if someone passes null
     * to the setter.
     */
    private Map<String, String> challengeRespList = new HashMap<String, String>();

	public Map<String, String> getChallengeRespList() {
		return challengeRespList;
	}

	/**
	 * This stores the caller's map itself, not a copy, so later changes the caller makes to that
	 * map show up in this request.
	 */
	public void setChallengeRespList(Map<String, String> challengeRespList) {
		this.challengeRespList = challengeRespList;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Reading creates an empty DeviceInfo when none is set, so the getter changes state, and a
	 * null passed to setDeviceInfo is replaced on the next call.
	 */
	public DeviceInfo getDeviceInfo()
	{
		if (this.deviceInfo == null)
		{
			this.deviceInfo = new DeviceInfo();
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
	
}
