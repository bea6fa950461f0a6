/*
 * One item to be signed in a batch signing request: a job ID, an algorithm, a digest and a
 * signParame string. All four fields start null and are stored exactly as given. Checking that the
 * algorithm and digest agree is left to the code that reads them.
 */
package cn.org.bjca.mssp.server.protocol.mobile2;

public class UserSignDataInfo {
	/**
	 * 签名数据任务ID（由MSSP创建分配，唯一标识）
	 * SignDataJobID
	 */
	private String signDataJobID;
	
	/**
	 * 签名算法
	 */
	private String signAlgo;
	
	/**
	 * 原文摘要
	 * HashData
	 */
	private String hashData;

	/**
	 * 签名参数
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
	public void setSignParame(String signParame) {
		this.signParame = signParame;
	}
	
}
