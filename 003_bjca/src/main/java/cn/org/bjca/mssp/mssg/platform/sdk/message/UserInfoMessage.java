/*
 * Serializable user record that extends BaseUserInfo with msspID, name, idType, idCardNum, mobile
 * and a UserSeal, each behind a plain get/set pair with no checks.
 */
package cn.org.bjca.mssp.mssg.platform.sdk.message;

import java.io.Serializable;

public class UserInfoMessage extends BaseUserInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	private String msspID;
	private String name;
	private String idType;
	private String idCardNum;
	private String mobile;
	/**
	 * Serializing this record also serializes the UserSeal it references, so that type has to be
	 * serializable whenever this field is set.
	 */
	private UserSeal userSeal;

	public String getMsspID() {
		return msspID;
	}

	public void setMsspID(String msspID) {
		this.msspID = msspID;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIdType() {
		return idType;
	}

	public void setIdType(String idType) {
		this.idType = idType;
	}

	public String getIdCardNum() {
		return idCardNum;
	}

	public void setIdCardNum(String idCardNum) {
		this.idCardNum = idCardNum;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public UserSeal getUserSeal() {
		return userSeal;
	}

	public void setUserSeal(UserSeal userSeal) {
		this.userSeal = userSeal;
	}
}
