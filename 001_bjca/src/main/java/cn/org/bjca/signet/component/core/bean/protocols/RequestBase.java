/*
 * Common request fields: a version that defaults to "1.0" and an access token that stays null
 * until set.
 */
package cn.org.bjca.signet.component.core.bean.protocols;

public class RequestBase {

	private String version = "1.0";
	private String accessToken;

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}
}
