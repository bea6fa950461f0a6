/*
 * Carries the signature value, certificate and algorithm a client submits for verification; the
 * setters fill fields that same-package code reads directly.
 */
package cn.org.bjca.cert.utils;

/**
 * 客户端提交DSVS验证的证书、签名值、算法与服务器地址
 */
public class DSVSDTO {

	String signValue;
	String certValue;
	String alg;
	/** verifyServer的服务器地址，为null时使用AUTH_URL */
	String url;

	public void setSignValue(String signValue) {
		this.signValue = signValue;
	}

	public void setCertValue(String certValue) {
		this.certValue = certValue;
	}

	public void setAlg(String alg) {
		this.alg = alg;
	}
}
