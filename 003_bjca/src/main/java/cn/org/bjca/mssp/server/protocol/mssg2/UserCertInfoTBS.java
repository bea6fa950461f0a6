/*
 * Holds four string settings about a user's certificate: device name, how it was opened, its seal
 * policy and its batch signing mode. Each starts null and is read and written only through its
 * getter and setter.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

public class UserCertInfoTBS {

	/**
	 * 设备名
	 */
	private String deviceName;
	
	/**
	 * 开通方式
	 */
	private String certGenType;
	
	/**
	 * 证书印章策略
	 */
	private String algoPolicy;
	
	/**
	 * 批量签署方式
	 */
	private String signType;
	
	
	/**
	 * Unlike the signing payloads, signType here has no default and starts null.
	 */
	public String getSignType() {
		return signType;
	}

	public void setSignType(String signType) {
		this.signType = signType;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public String getCertGenType() {
		return certGenType;
	}

	public void setCertGenType(String certGenType) {
		this.certGenType = certGenType;
	}

	public String getAlgoPolicy() {
		return algoPolicy;
	}

	public void setAlgoPolicy(String algoPolicy) {
		this.algoPolicy = algoPolicy;
	}
	
	
}
