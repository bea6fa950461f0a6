/*
 * Response bean extending MsspResponseBase, which it names by its fully qualified type, that
 * carries a userName, a signImage string and an accessToken, all null until their setters run.
 */
package cn.org.bjca.signet.component.core.bean.protocols;

public class UserAutoLoginResponse extends cn.org.bjca.signet.component.core.bean.protocols.MsspResponseBase{

	private String userName;

	private String signImage;

	private String accessToken;


	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getSignImage() {
		return signImage;
	}

	public void setSignImage(String signImage) {
		this.signImage = signImage;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}
}
