/*
 * Response that adds msspId and userStatus strings to the errCode and errMsg of MSSPResponseBase;
 * both new fields stay null until set.
 */
package cn.org.bjca.mssp.server.protocol.manager;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

public class UpdateUserResponse extends MSSPResponseBase {
	private String msspId;
	private String userStatus;

	public String getMsspId() {
		return msspId;
	}

	public void setMsspId(String msspId) {
		this.msspId = msspId;
	}

	public String getUserStatus() {
		return userStatus;
	}

	public void setUserStatus(String userStatus) {
		this.userStatus = userStatus;
	}
}
