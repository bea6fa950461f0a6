/*
 * Plain pair of appId and appName strings, the element type of the appList in CustomerDetail.
 */
package cn.org.bjca.mssp.server.protocol.manager;

public class AppDetail {
	private String appId;
	private String appName;

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}
}
