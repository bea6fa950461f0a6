/*
 * Holds the reply to a sign-data request, which has only one own field, the server's returned
 * data, null until set.
 */
package cn.org.bjca.mssp.server.protocol.mobile;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

public class UserSignDataResponse extends MSSPResponseBase
{
	
	/**
	 * 服务端返回的密文
	 */
	private String serverSignData;


	public String getServerSignData() {
		return serverSignData;
	}

	public void setServerSignData(String serverSignData) {
		this.serverSignData = serverSignData;
	}

	
}
