package cn.org.bjca.mssp.server.protocol.manager;

import cn.org.bjca.mssp.sdk.bean.UserInfo;

/**
 * A status change sets userStatus (a UserStatusConst value), a details change sets userInfo.
 */
public class UpdateUserTbs {
	private String msspId;
	private String userStatus;
	private UserInfo userInfo;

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

	public UserInfo getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}
}
