/*
 * Serializable holder pairing one UserInfoMessage with a list of ClientSignMessage entries;
 * neither field has a default, so both read null until set.
 */
package cn.org.bjca.mssp.mssg.platform.sdk.message;

import java.io.Serializable;
import java.util.List;

/**
 * 手机结构化对象
 */
public class MobileSignRequestMessage implements Serializable
{
	private static final long serialVersionUID = -5384854908550856921L;
	
	private UserInfoMessage userInfo;
	/**
	 * 本地签名合同
	 */
	private List<ClientSignMessage> clientSign;
		
    public UserInfoMessage getUserInfo() {
		return userInfo;
	}
	public void setUserInfo(UserInfoMessage userInfo) {
		this.userInfo = userInfo;
	}
	
	public List<ClientSignMessage> getClientSign() {
		return clientSign;
	}
	/*
	 * 本地签名信息
	 * */
	public void setClientSign(List<ClientSignMessage> clientSign) {
		// Stores the caller's list itself, so later changes made through that list also show here.
		this.clientSign = clientSign;
	}
}
