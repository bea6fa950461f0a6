/*
 * Enumerates signature algorithms, and toString gives the algorithm name string: SHA256_WITH_RSA
 * returns "SHA256withRSA", while name() returns "SHA256_WITH_RSA".
 */
package cn.org.bjca.mssp.server.protocol;

/**
 * 签名算法类型
 */ 
public enum SignAlgoType {
	/**
	 * SHA1withRSA签名算法
	 */
	SHA1_WITH_RSA("SHA1withRSA"),
	/**
	 * SHA256withRSA签名算法
	 */
	SHA256_WITH_RSA("SHA256withRSA"),
	/**
	 * SM3withSM2签名算法
	 */
	SM3_WITH_SM2("SM3withSM2"),
	
	
	;
	private String signAlgoType;

	private SignAlgoType(String signAlgoType){
		this.signAlgoType = signAlgoType;
	}

	public String toString() {
		return signAlgoType;
	}

}
