/*
 * Authenticated request carrying up to four certificate requests, an RSA one and an SM2 one for
 * each of the main and login certificates. Each field is an independent string that stays null
 * unless set.
 */
package cn.org.bjca.mssp.server.protocol.mobile;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestAuthBase;

public class UserReqCertRequest extends MSSPRequestAuthBase
{
    /**
     * rsa PKCS10请求CSR
     */
    private String rsaP10;
    
    /**
     * sm2 PKCS10请求CSR
     */
    private String sm2P10;

    /**
     * 登录 rsa PKCS10请求CSR
     */
    private String rsaP10Login;
    
    /**
     * 登录 sm2 PKCS10请求CSR
     */
    private String sm2P10Login;
    
    
	public String getRsaP10() {
		return rsaP10;
	}

	public void setRsaP10(String rsaP10) {
		this.rsaP10 = rsaP10;
	}

	public String getSm2P10() {
		return sm2P10;
	}

	/**
	 * The parameter's lower-case p makes the bare name on the left refer to the field; with an
	 * identical name, this would assign the parameter to itself.
	 */
	public void setSm2P10(String sm2p10) {
		sm2P10 = sm2p10;
	}

	public String getRsaP10Login() {
		return rsaP10Login;
	}

	public void setRsaP10Login(String rsaP10Login) {
		this.rsaP10Login = rsaP10Login;
	}

	public String getSm2P10Login() {
		return sm2P10Login;
	}

	/**
	 * Same case-only naming as setSm2P10, which is what keeps this assignment on the field.
	 */
	public void setSm2P10Login(String sm2p10Login) {
		sm2P10Login = sm2p10Login;
	}

}
