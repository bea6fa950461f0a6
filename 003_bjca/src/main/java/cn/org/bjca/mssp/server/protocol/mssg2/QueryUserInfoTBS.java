/*
 * Payload for a user-information query: the application identifier and the user's msspId, both
 * null until set and stored as given.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

public class QueryUserInfoTBS {
	
	/**
	 * 平台应用唯一标识，平台使用的APPId
	 */
	private String appId;

	/**
	 * 用户全局唯一标识
	 */
	private String msspId;

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getMsspId() {
		return msspId;
	}

	public void setMsspId(String msspId) {
		this.msspId = msspId;
	}
	
	
}
