package cn.org.bjca.mssp.manager.bean;

/**
 * Bean pairing an application's id with its name, both strings with plain getters and setters.
 */
public class AppInfo {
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
