/*
 * Response adding three strings to MSSPResponseBase: pfx, its password pfxPwd, and cert; the
 * setters store values as given, and none is filled in by default.
 */
package cn.org.bjca.mssp.server.protocol.manager;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

public class RequestDeviceCertResponse extends MSSPResponseBase {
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
