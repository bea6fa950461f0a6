/*
 * Carries four String fields, signDataEntrustId, encPIN, msspId and appId, on top of the fields
 * MSSPRequestAuthBase supplies; each is stored and returned as set, with no checks.
 */
package cn.org.bjca.mssp.server.protocol.mobile2;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestAuthBase;

public class AuthorizeSignDataGroupFinishRequest extends MSSPRequestAuthBase{

	/**
	 * No field has a default, so any value never set reaches readers of this request as null.
	 */
	private String signDataEntrustId;
	private String encPIN;
	private String msspId;
	private String appId;
	
	/**
	 * @return the signDataEntrustId
	 */
	public String getSignDataEntrustId() {
		return signDataEntrustId;
	}
	
	/**
	 * @param signDataEntrustId the signDataEntrustId to set
	 */
	public void setSignDataEntrustId(String signDataEntrustId) {
		this.signDataEntrustId = signDataEntrustId;
	}
	
	/**
	 * @return the encPIN
	 */
	public String getEncPIN() {
		return encPIN;
	}
	
	/**
	 * @param encPIN the encPIN to set
	 */
	public void setEncPIN(String encPIN) {
		this.encPIN = encPIN;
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
	
}
