/*
 * Holds the reply to a certificate request: up to four certificates, which pair with the four
 * requests sent (RSA and SM2, main and login), plus a mobile number. Each field is an independent
 * string that is null until set.
 */
package cn.org.bjca.mssp.server.protocol.mobile;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

public class UserReqCertResponse extends MSSPResponseBase
{
    /**
     * base64编码的rsa cer证书
     */
    private String rsaCert;

    /**
     * base64编码的sm2 cer证书
     */
    private String sm2Cert;

    /**
     * base64编码的rsa 登录证书
     */
    private String rsaCertLogin;

    /**
     * base64编码的sm2 登录证书
     */
    private String sm2CertLogin;

    
    /**
     * This field has no comment and is stored independently of the certificates; nothing here
     * checks that it matches anything.
     */
    private String mobile;
    

	public String getRsaCert() {
		return rsaCert;
	}

	public void setRsaCert(String rsaCert) {
		this.rsaCert = rsaCert;
	}

	public String getSm2Cert() {
		return sm2Cert;
	}

	public void setSm2Cert(String sm2Cert) {
		this.sm2Cert = sm2Cert;
	}

	public String getRsaCertLogin() {
		return rsaCertLogin;
	}

	public void setRsaCertLogin(String rsaCertLogin) {
		this.rsaCertLogin = rsaCertLogin;
	}

	public String getSm2CertLogin() {
		return sm2CertLogin;
	}

	public void setSm2CertLogin(String sm2CertLogin) {
		this.sm2CertLogin = sm2CertLogin;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

    
}
