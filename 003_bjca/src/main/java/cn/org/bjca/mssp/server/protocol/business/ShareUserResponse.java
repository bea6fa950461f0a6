/*
 * Response to a share-user request: it returns an auth code string and an ID string, both set and
 * read through plain accessors, plus the MSSPResponseBase fields.
 */
package cn.org.bjca.mssp.server.protocol.business;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

public class ShareUserResponse extends MSSPResponseBase {
	private String authCode;
	private String msspID;

	public String getAuthCode() {
		return authCode;
	}

	public void setAuthCode(String authCode) {
		this.authCode = authCode;
	}

	public String getMsspID() {
		return msspID;
	}

	public void setMsspID(String msspID) {
		this.msspID = msspID;
	}

}
