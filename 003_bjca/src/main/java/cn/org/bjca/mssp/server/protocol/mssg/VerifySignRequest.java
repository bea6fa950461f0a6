/*
 * Request message that carries the inputs for a signature check as flat string fields: the signed
 * data, the certificate, the digest algorithm, the sign result and the caller ids. This class does
 * no validation, so any field may be null.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

/**
 * 服务端签名验证接口
 *
 */
public class VerifySignRequest extends MSSPRequestSignBase {

	/**
	 * 签名原文
	 */
	private String signData;
	
	/**
	 * The certificate is kept as a plain String, and this class does not fix its encoding.
	 */
	private String signCert;
	
	/**
	 * 摘要算法 如果信封签名摘要算法为SHA1，则填写"1.3.14.3.2.26"或"SHA-1"或"SHA1",
	 * 如果信封签名摘要算法为SHA256，则填写"2.16.840.1.101.3.4.2.1"或"SHA-256"或"SHA256"
	 */
	private String digestAlg;
	
	/**
	 * Stored exactly as given; nothing in this class checks it against signData or digestAlg.
	 */
	private String signResult;
	
	/**
	 * appId and operatorId are plain identifiers passed along with the other fields, and both
	 * default to null.
	 */
	private String appId;
	private String operatorId;
	
	public String getOperatorId() {
		return operatorId;
	}

	public void setOperatorId(String operatorId) {
		this.operatorId = operatorId;
	}

	public String getDigestAlg() {
		return digestAlg;
	}

	public void setDigestAlg(String digestAlg) {
		this.digestAlg = digestAlg;
	}

	public String getSignResult() {
		return signResult;
	}

	public void setSignResult(String signResult) {
		this.signResult = signResult;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getSignData() {
		return signData;
	}

	public void setSignData(String signData) {
		this.signData = signData;
	}

	public String getSignCert() {
		return signCert;
	}

	public void setSignCert(String signCert) {
		this.signCert = signCert;
	}
}
