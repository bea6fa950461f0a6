/*
 * One finished signing result, pairing a job ID with its signature string. A list of these is sent
 * in the batch finish request, and neither field has a default or a check.
 */
package cn.org.bjca.mssp.server.protocol.mobile2;

public class UserSignDataFinishInfo {
	/**
	 * 签名数据任务ID 
	 */
	private String signDataJobID;

	/**
	 * 签名结果，只包括签名的eContent(P7格式结构中的eContent) 服务器端返回的签名值 eContent为签名数据的字符串编码，统一按照UTF-8进行解码，即所签数据为
	 * new String( eContent ,"UTF-8")形式。
	 */
	private String signature;
	
	
	public String getSignDataJobID() {
		return signDataJobID;
	}

	public void setSignDataJobID(String signDataJobID) {
		this.signDataJobID = signDataJobID;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}
}
