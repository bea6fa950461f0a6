/*
 * Carries the outcome of one signing call as a serializable holder of strings plus an int expiry.
 * Every field starts as null or 0 and is filled only through its setter, and nothing checks that
 * the fields agree with one another.
 */
package cn.org.bjca.mssp.mssg.client;

import java.io.Serializable;

/**
 * 客户端接口返回的结果
 *
 */
public class MSSPSignResult implements Serializable{ 
	
	/**
	 * Fixed so that instances serialized earlier still deserialize; changing it makes those
	 * streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 5789844032959187568L;
	//原文
	private String signData;
	//签名证书
	private String signCert;
	
	//签名算法
	private String signAlg;
	//签名结果
	private String signResult;
	//应用公钥
	private String publicKey;
	
	private String signTime;
	
	private String signStatus;
	
	//签名数据唯一标识
	private String signUniqueId;
	//hash值唯一标识
	private String fileUniqueId;
	
	//签名唯一标识
	private String msspSignId;
	
	/**
	 * Primitive, so an unset value reads as 0 rather than null.
	 */
	private int expiresIn;
	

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

	public String getSignAlg() {
		return signAlg;
	}

	public void setSignAlg(String signAlg) {
		this.signAlg = signAlg;
	}

	public String getSignResult() {
		return signResult;
	}

	public void setSignResult(String signResult) {
		this.signResult = signResult;
	}

	@Override
	public String toString() {
		// Only six fields appear here, leaving out publicKey, signTime, signStatus, signUniqueId
		// and expiresIn, so two results that differ only in those print the same text.
		return "MSSPSignResult [signData=" + signData + ", signCert=" + signCert + ", signAlg=" + signAlg
				+ ", signResult=" + signResult + ", fileUniqueId=" + fileUniqueId
				 + ", msspSignId=" + msspSignId + "]";
	}

	public String getPublicKey() {
		return publicKey;
	}

	public void setPublicKey(String publicKey) {
		this.publicKey = publicKey;
	}

	public String getSignUniqueId() {
		return signUniqueId;
	}

	public void setSignUniqueId(String signUniqueId) {
		this.signUniqueId = signUniqueId;
	}

	public String getFileUniqueId() {
		return fileUniqueId;
	}

	public void setFileUniqueId(String fileUniqueId) {
		this.fileUniqueId = fileUniqueId;
	}

	public String getMsspSignId() {
		return msspSignId;
	}

	public void setMsspSignId(String msspSignId) {
		this.msspSignId = msspSignId;
	}

	public String getSignTime() {
		return signTime;
	}

	public void setSignTime(String signTime) {
		this.signTime = signTime;
	}

	public int getExpiresIn() {
		return expiresIn;
	}

	public void setExpiresIn(int expiresIn) {
		this.expiresIn = expiresIn;
	}

	public String getSignStatus() {
		return signStatus;
	}

	public void setSignStatus(String signStatus) {
		this.signStatus = signStatus;
	}
	
	
}
