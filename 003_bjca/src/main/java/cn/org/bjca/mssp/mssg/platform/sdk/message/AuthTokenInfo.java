/*
 * Serializable holder for token data: an int lifetime, an algorithm name, a signature value, a
 * certificate string and a claim string. Each field has one plain getter and setter with no
 * checks.
 */
package cn.org.bjca.mssp.mssg.platform.sdk.message;

import java.io.Serializable;

public class AuthTokenInfo implements Serializable {

	private static final long serialVersionUID = 4649227361664907900L;
	/**
	 * A primitive int, so an unset value reads as 0 rather than null.
	 */
	private int expiresIn;
	private String signAlgo;
	private String signData;
	private String signCert;
	private String authClaimInfo;
	public int getExpiresIn() {
		return expiresIn;
	}
	public void setExpiresIn(int expiresIn) {
		this.expiresIn = expiresIn;
	}
	public String getSignAlgo() {
		return signAlgo;
	}
	public void setSignAlgo(String signAlgo) {
		this.signAlgo = signAlgo;
	}
	public String getSignCert() {
		return signCert;
	}
	public void setSignCert(String signCert) {
		this.signCert = signCert;
	}
	public String getAuthClaimInfo() {
		return authClaimInfo;
	}
	public void setAuthClaimInfo(String authClaimInfo) {
		this.authClaimInfo = authClaimInfo;
	}
	public String getSignData() {
		return signData;
	}
	public void setSignData(String signData) {
		this.signData = signData;
	}
	
}
