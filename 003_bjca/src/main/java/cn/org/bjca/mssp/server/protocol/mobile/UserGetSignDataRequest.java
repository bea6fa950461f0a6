/*
 * Authenticated request whose only own data is the sign-job identifier that the later sign and
 * finish requests also carry.
 */
package cn.org.bjca.mssp.server.protocol.mobile;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestAuthBase;

public class UserGetSignDataRequest extends MSSPRequestAuthBase
{
	/**
	 * 由服务端在签名前生成，客户端在用户签名时回传
	 */
	private String signDataJobID;

	public String getSignDataJobID() {
		return signDataJobID;
	}

	public void setSignDataJobID(String signDataJobID) {
		this.signDataJobID = signDataJobID;
	}
}
