/*
 * User identity sent in ActiveDeviceRequest: name, ID number and ID type.
 * SignetWebReqAdapter.activeDevice reads the same three values from page JSON under name, idCard
 * and idCardType.
 */
package cn.org.bjca.signet.component.core.bean.params;

public class UserInfo {

	private String name;
	private String idCard;
	private String idCardType;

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
}
