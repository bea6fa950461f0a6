/*
 * Holds a reply that carries, for two key types (RSA and SM2) and for both a main and a login
 * certificate, a to-be-signed certificate request, a server signature and a public key, with a
 * signature algorithm name only for the RSA sets. All fields are plain strings that start null and
 * are only read and written through getters and setters with no checks. Any field can therefore be
 * left unset independently of the others.
 */
package cn.org.bjca.mssp.server.protocol.mobile;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

public class UserActiveResponse extends MSSPResponseBase {

	/**
	 * 返回客户端的CSR、证书链、签名及证书公钥
	 */
	private String rsaTBSCertReq;
	/**
	 * Together with rsaTBSCertReq, these three form one RSA group, but nothing here ties them
	 * together, so a caller that fills one must fill the rest itself.
	 */
	private String rsaServerSign;
	private String rsaSignAlg;
	private String rsaPubKey;
	
	/**
	 * 返回客户端的CSR、证书链、签名及证书公钥
	 */
	private String sm2TBSCertReq;
	/**
	 * The SM2 group has no algorithm field, unlike the RSA group, and declares its public key
	 * before its signature.
	 */
	private String sm2ServerPubKey;
	private String sm2ServerSign;
	
	/**
	 * 登录证书返回客户端的CSR、证书链、签名及证书公钥
	 */
	private String rsaTBSCertReq_login;
	/**
	 * These mirror the RSA group above for the login certificate; the only difference is the
	 * _login suffix, so keep the two groups in step when adding fields.
	 */
	private String rsaServerSign_login;
	private String rsaSignAlg_login;
	private String rsaPubKey_login;
	
	/**
	 * 登录证书返回客户端的CSR、证书链、签名及证书公钥
	 */
	private String sm2TBSCertReq_login;
	private String sm2ServerSign_login;
	private String sm2ServerPubKey_login;
	
	
	
	public String getRsaTBSCertReq() {
		return rsaTBSCertReq;
	}

	public void setRsaTBSCertReq(String rsaTBSCertReq) {
		this.rsaTBSCertReq = rsaTBSCertReq;
	}

	public String getRsaServerSign() {
		return rsaServerSign;
	}

	public void setRsaServerSign(String rsaServerSign) {
		this.rsaServerSign = rsaServerSign;
	}

	public String getRsaSignAlg() {
		return rsaSignAlg;
	}

	public void setRsaSignAlg(String rsaSignAlg) {
		this.rsaSignAlg = rsaSignAlg;
	}

	public String getRsaPubKey() {
		return rsaPubKey;
	}

	public void setRsaPubKey(String rsaPubKey) {
		this.rsaPubKey = rsaPubKey;
	}

	public String getSm2TBSCertReq() {
		return sm2TBSCertReq;
	}

	/**
	 * The parameter differs from the field only in letter case, and Java names are case-sensitive,
	 * so the bare name on the left is the field; renaming the parameter to match exactly would
	 * turn this into a self-assignment.
	 */
	public void setSm2TBSCertReq(String sm2tbsCertReq) {
		sm2TBSCertReq = sm2tbsCertReq;
	}

	public String getSm2ServerPubKey() {
		return sm2ServerPubKey;
	}

	public void setSm2ServerPubKey(String sm2ServerPubKey) {
		this.sm2ServerPubKey = sm2ServerPubKey;
	}

	public String getSm2ServerSign() {
		return sm2ServerSign;
	}

	public void setSm2ServerSign(String sm2ServerSign) {
		this.sm2ServerSign = sm2ServerSign;
	}

	public String getRsaTBSCertReq_login() {
		return rsaTBSCertReq_login;
	}

	public void setRsaTBSCertReq_login(String rsaTBSCertReq_login) {
		this.rsaTBSCertReq_login = rsaTBSCertReq_login;
	}

	public String getRsaServerSign_login() {
		return rsaServerSign_login;
	}

	public void setRsaServerSign_login(String rsaServerSign_login) {
		this.rsaServerSign_login = rsaServerSign_login;
	}

	public String getRsaSignAlg_login() {
		return rsaSignAlg_login;
	}

	public void setRsaSignAlg_login(String rsaSignAlg_login) {
		this.rsaSignAlg_login = rsaSignAlg_login;
	}

	public String getRsaPubKey_login() {
		return rsaPubKey_login;
	}

	public void setRsaPubKey_login(String rsaPubKey_login) {
		this.rsaPubKey_login = rsaPubKey_login;
	}

	public String getSm2TBSCertReq_login() {
		return sm2TBSCertReq_login;
	}

	public void setSm2TBSCertReq_login(String sm2tbsCertReq_login) {
		// As in setSm2TBSCertReq, the parameter's lower-case letters are the only thing that makes
		// the unqualified left side refer to the field.
		sm2TBSCertReq_login = sm2tbsCertReq_login;
	}

	public String getSm2ServerSign_login() {
		return sm2ServerSign_login;
	}

	public void setSm2ServerSign_login(String sm2ServerSign_login) {
		this.sm2ServerSign_login = sm2ServerSign_login;
	}

	public String getSm2ServerPubKey_login() {
		return sm2ServerPubKey_login;
	}

	public void setSm2ServerPubKey_login(String sm2ServerPubKey_login) {
		this.sm2ServerPubKey_login = sm2ServerPubKey_login;
	}
	
	
	
}
