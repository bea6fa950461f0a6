/*
 * Holds five strings describing a certificate entry: the certificate text, deviceName,
 * certGenType, algoPolicy and signType. Each has a plain getter and setter. The certificate is
 * kept as a string and is never decoded or checked here.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

public class UserCertInfo {
	private String cert;
	private String deviceName;
	private String certGenType;
	private String algoPolicy;
	private String signType;

	public String getCert() {
		return cert;
	}

	public void setCert(String cert) {
		this.cert = cert;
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

	public String getSignType() {
		return signType;
	}

	public void setSignType(String signType) {
		this.signType = signType;
	}
}
