package cn.org.bjca.cert.utils;

/**
 * 客户端提交DSVS验证的证书、签名值与算法
 */
public class DSVSDTO {

	String signValue;
	String certValue;
	String alg;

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
