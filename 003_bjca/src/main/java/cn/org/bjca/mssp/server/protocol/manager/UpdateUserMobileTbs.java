/*
 * Request body of five strings: appId, name, idCard with its idCardType, and mobile. No field is
 * checked or normalised here, so each value is passed on exactly as it was set.
 */
package cn.org.bjca.mssp.server.protocol.manager;

public class UpdateUserMobileTbs {
	private String appId;
	private String name;
	private String idCard;
	private String idCardType;
	private String mobile;

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIdCard() {
		return idCard;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}

	public String getIdCardType() {
		return idCardType;
	}

	public void setIdCardType(String idCardType) {
		this.idCardType = idCardType;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
}
