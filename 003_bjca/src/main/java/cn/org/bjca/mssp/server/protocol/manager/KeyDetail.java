/*
 * Bean describing one key and its certificate: key id, algorithm and length, certificate subject,
 * expiry, the certificate in base64 and a map of certificate extensions.
 */
package cn.org.bjca.mssp.server.protocol.manager;

import java.util.HashMap;
import java.util.Map;

public class KeyDetail {
	// 密钥id
	private String keyId;
	// 密钥算法
	private String keyAlgo;
	// 密钥长度
	private int keyLength;
	// 证书主题
	private String certDN;
	// 证书有效期
	private long expiryDate;// 到期日毫秒数
	// 证书base64
	private String cert;
	// 证书扩展域
	private Map<String, String> certExt;

	public KeyDetail() {
		// Starting certExt as an empty HashMap lets callers put entries without a null check;
		// setCertExt replaces the map reference with the one given.
		this.certExt = new HashMap<String, String>();
	}

	public String getKeyId() {
		return keyId;
	}

	public void setKeyId(String keyId) {
		this.keyId = keyId;
	}

	public String getKeyAlgo() {
		return keyAlgo;
	}

	public void setKeyAlgo(String keyAlgo) {
		this.keyAlgo = keyAlgo;
	}

	public int getKeyLength() {
		return keyLength;
	}

	public void setKeyLength(int keyLength) {
		this.keyLength = keyLength;
	}

	public String getCertDN() {
		return certDN;
	}

	public void setCertDN(String certDN) {
		this.certDN = certDN;
	}

	/**
	 * expiryDate and keyLength are primitives, so an unset value reads as 0 rather than null.
	 */
	public long getExpiryDate() {
		return expiryDate;
	}

	public void setExpiryDate(long expiryDate) {
		this.expiryDate = expiryDate;
	}

	public String getCert() {
		return cert;
	}

	public void setCert(String cert) {
		this.cert = cert;
	}

	public Map<String, String> getCertExt() {
		return certExt;
	}

	public void setCertExt(Map<String, String> certExt) {
		this.certExt = certExt;
	}

}
