package cn.org.bjca.mssp.server.protocol.mobile2;

/**
 * signDataJobID is the only field here that ties the signature back to the data item it signs.
 */
public class ClientSignDataDetail {
	// 签名数据唯一标识符
	private String signDataJobID;
	// 签名后数据
	private String signature;
	
	/**
	 * @return the signDataJobID
	 */
	public String getSignDataJobID() {
		return signDataJobID;
	}
	
	/**
	 * @param signDataJobID the signDataJobID to set
	 */
	public void setSignDataJobID(String signDataJobID) {
		this.signDataJobID = signDataJobID;
	}
	
	/**
	 * @return the signature
	 */
	public String getSignature() {
		return signature;
	}
	
	/**
	 * @param signature the signature to set
	 */
	public void setSignature(String signature) {
		this.signature = signature;
	}
	
	
	
}
