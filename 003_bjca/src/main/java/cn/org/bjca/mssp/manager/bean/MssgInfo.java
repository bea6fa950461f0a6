/*
 * Customer-side record of one mssgList entry with its ID, secure code and device certificate.
 * addOrUpdateCustomer copies each one into an MssgDetail for the signed customer request.
 */
package cn.org.bjca.mssp.manager.bean;

public class MssgInfo {

	private String mssgId;
	private String secureCode;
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
