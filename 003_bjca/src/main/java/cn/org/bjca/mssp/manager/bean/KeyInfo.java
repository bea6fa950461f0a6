/*
 * Customer-side description of one key: its ID, algorithm, length, certificate DN, expiry time and
 * custom certificate attributes. addOrUpdateCustomer converts each KeyInfo in a customer's key
 * list into a KeyDetail through BeanUtils.copyProperties before the customer data is signed.
 */
package cn.org.bjca.mssp.manager.bean;

import java.util.HashMap;
import java.util.Map;

public class KeyInfo {
	
	private String keyId;
	private String keyAlgo;
	private int keyLength;
	private String certDN;// 证书DN
	/**
	 * Stays at the long default of 0 when it is never set.
	 */
	private long expiryDate;// 过期时间
	/**
	 * Starts as an empty HashMap, so getCertExt returns a non-null map unless setCertExt is given
	 * null.
	 */
	private Map<String, String> certExt = new HashMap<String, String>();// 自定义证书属性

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

	public long getExpiryDate() {
		return expiryDate;
	}

	public void setExpiryDate(long expiryDate) {
		this.expiryDate = expiryDate;
	}

	public Map<String, String> getCertExt() {
		return certExt;
	}

	public void setCertExt(Map<String, String> certExt) {
		this.certExt = certExt;
	}
}
