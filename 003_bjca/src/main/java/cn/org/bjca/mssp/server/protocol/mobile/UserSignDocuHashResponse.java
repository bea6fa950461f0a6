/*
 * Holds a reply with two independent strings, a hash and the server's returned data, both null
 * until set.
 */
package cn.org.bjca.mssp.server.protocol.mobile;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

public class UserSignDocuHashResponse extends MSSPResponseBase
{
	
	/**
	 * 服务端返回的服务端系统哈希
	 */
	private String hash;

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

	public String getHash() {
		return hash;
	}

	public void setHash(String hash) {
		this.hash = hash;
	}
	
	
}
