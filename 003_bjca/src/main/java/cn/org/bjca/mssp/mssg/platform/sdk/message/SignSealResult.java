/*
 * Serializable holder pairing one UserSeal with one MSSPSignResult. Both start null and are set
 * through plain accessors that store the given reference without checks.
 */
package cn.org.bjca.mssp.mssg.platform.sdk.message;

import cn.org.bjca.mssp.mssg.client.MSSPSignResult;

import java.io.Serializable;

/**
 * 签名印章结果
 */
public class SignSealResult implements Serializable 
{
	private static final long serialVersionUID = -7507930299333520734L;
	
	/**
	 * 用户印章结构
	 */
	private UserSeal userSeal;
	/**
	 * 服务端签署返回结果
	 */
	private MSSPSignResult signResult;

	public UserSeal getUserSeal() {
		return userSeal;
	}

	public void setUserSeal(UserSeal userSeal) {
		this.userSeal = userSeal;
	}

	public MSSPSignResult getSignResult() {
		return signResult;
	}

	public void setSignResult(MSSPSignResult signResult) {
		this.signResult = signResult;
	}
	
}
