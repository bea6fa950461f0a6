package cn.org.bjca.mssp.server.protocol.mobile2;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

/**
 * 终端激活返回信息
 * 
 */
public class ActiveDeviceResponse extends MSSPResponseBase {

    /**
     * These fields have no defaults and stay null until set. This class spells the id as msspID,
     * with a capital ID, so its accessors differ from the getMsspId/setMsspId pair used by request
     * classes.
     */
    private String accessToken;
    private String msspID;
    private String appPolicy;
    private String mobile;
    
	/**
	 * @return the accessToken
	 */
	public String getAccessToken() {
		return accessToken;
	}
	
	/**
	 * @param accessToken the accessToken to set
	 */
	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}
	
	/**
	 * @return the msspID
	 */
	public String getMsspID() {
		return msspID;
	}
	
	/**
	 * @param msspID the msspID to set
	 */
	public void setMsspID(String msspID) {
		this.msspID = msspID;
	}

	/**
	 * @return the appPolicy
	 */
	public String getAppPolicy() {
		return appPolicy;
	}

	/**
	 * @param appPolicy the appPolicy to set
	 */
	public void setAppPolicy(String appPolicy) {
		this.appPolicy = appPolicy;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
}
