/*
 * Holds the device certificate, the PFX and the PFX password that reqDeviceCert copies from the
 * server's reply. It has plain getters and setters only.
 */
package cn.org.bjca.mssp.manager.bean;

public class DeviceCertInfo {

	private String pfx;
	private String pfxPwd;
	private String cert;
	public String getPfx() {
		return pfx;
	}
	public void setPfx(String pfx) {
		this.pfx = pfx;
	}
	public String getPfxPwd() {
		return pfxPwd;
	}
	public void setPfxPwd(String pfxPwd) {
		this.pfxPwd = pfxPwd;
	}
	public String getCert() {
		return cert;
	}
	public void setCert(String cert) {
		this.cert = cert;
	}
	
}
