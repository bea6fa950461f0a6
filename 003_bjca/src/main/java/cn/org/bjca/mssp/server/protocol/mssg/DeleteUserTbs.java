/*
 * Payload for DeleteUserRequest that pairs an msspId with an appId, both plain strings with no
 * checks.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

public class DeleteUserTbs {
	private String msspId;
	private String appId;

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
