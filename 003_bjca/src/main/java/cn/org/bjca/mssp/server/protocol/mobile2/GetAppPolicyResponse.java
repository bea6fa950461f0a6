package cn.org.bjca.mssp.server.protocol.mobile2;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

public class GetAppPolicyResponse extends MSSPResponseBase {
    /**
     * Same field name as ActiveDeviceResponse.appPolicy. It is a plain string and stays null until
     * set.
     */
    private String appPolicy;
    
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
}
