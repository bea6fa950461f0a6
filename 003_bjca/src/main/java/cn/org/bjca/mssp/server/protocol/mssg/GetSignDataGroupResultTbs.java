/*
 * Payload for GetSignDataGroupResultRequest that names the group by signDataGroupId within an
 * appId.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

public class GetSignDataGroupResultTbs {
	private String signDataGroupId;
	private String appId;

	public String getSignDataGroupId() {
		return signDataGroupId;
	}

	public void setSignDataGroupId(String signDataGroupId) {
		this.signDataGroupId = signDataGroupId;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}
}
