/*
 * Enumerates the timestamp signature key algorithms, RSA and SM2; here toString returns the same
 * text as name().
 */
package cn.org.bjca.mssp.server.protocol;

/**
 * 时间戳签名算法类型
 */ 
public enum SignTSSAlgoType {
	/**
	 * RSA时间戳签名算法
	 */
	RSA("RSA"),
	/**
	 * SM2时间戳签名算法
	 */
	SM2("SM2"),
	
	;
	private String signAlgoType;

	private SignTSSAlgoType(String signAlgoType){
		this.signAlgoType = signAlgoType;
	}

	public String toString() {
		return signAlgoType;
	}

}
