/*
 * Authenticated request that sends a job identifier, a signature algorithm name, hash data and
 * optional extra parameters. All four fields are plain strings with no defaults and no validation.
 */
package cn.org.bjca.mssp.server.protocol.mobile;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestAuthBase;

public class UserSignDataRequest extends MSSPRequestAuthBase
{

	/**
	 * This has no comment of its own; it is the same job identifier carried by the other sign-data
	 * requests.
	 */
	private String signDataJobID;
	
	/**
	 * 签名算法
	 */
	private String signAlgo;
	
	/**
	 * 客户端计算后把此数据发送给服务器
	 */
	private String hashData;
	
	
	/**
	 * 可选项:签名请求参数集合json字符串
	 */
	
	private String signParame;
	
	
	public String getSignDataJobID() {
		return signDataJobID;
	}

	public void setSignDataJobID(String signDataJobID) {
		this.signDataJobID = signDataJobID;
	}

	public String getSignAlgo() {
		return signAlgo;
	}

	public void setSignAlgo(String signAlgo) {
		this.signAlgo = signAlgo;
	}

	public String getHashData() {
		return hashData;
	}

	public void setHashData(String hashData) {
		this.hashData = hashData;
	}

	public String getSignParame() {
		return signParame;
	}

	/**
	 * Stored exactly as given; nothing here parses the string or checks that it is well-formed
	 * JSON.
	 */
	public void setSignParame(String signParame) {
		this.signParame = signParame;
	}

	
}
