/*
 * Holds an app URL, an app icon URL and a client name as plain strings. The URLs are stored as
 * text and are never parsed or fetched here.
 */
package cn.org.bjca.mssp.server.protocol.mobile2;

public class SignUIInfo {
	private String appURL;
	private String appIconURL;
	private String clientName;

	public String getAppURL() {
		return appURL;
	}

	public void setAppURL(String appURL) {
		this.appURL = appURL;
	}

	public String getAppIconURL() {
		return appIconURL;
	}

	public void setAppIconURL(String appIconURL) {
		this.appIconURL = appIconURL;
	}

	public String getClientName() {
		return clientName;
	}

	public void setClientName(String clientName) {
		this.clientName = clientName;
	}
}
