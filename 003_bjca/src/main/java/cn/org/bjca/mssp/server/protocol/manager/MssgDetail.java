/*
 * Bean of three strings, mssgId, secureCode and deviceCert, the last a base64 device certificate;
 * each has a plain getter and setter with no checks.
 */
package cn.org.bjca.mssp.server.protocol.manager;

public class MssgDetail {
	// 申请id
    private String mssgId;
    // 密钥保护码
    private String secureCode;
    // 设备证书base64
    private String deviceCert;
	public String getMssgId() {
		return mssgId;
	}
	public void setMssgId(String mssgId) {
		this.mssgId = mssgId;
	}
	public String getSecureCode() {
		return secureCode;
	}
	public void setSecureCode(String secureCode) {
		this.secureCode = secureCode;
	}
	public String getDeviceCert() {
		return deviceCert;
	}
	public void setDeviceCert(String deviceCert) {
		this.deviceCert = deviceCert;
	}
    
}
