/*
 * Result of adding a user, holding the MSSP id, auth code, user QR code and a list of CertBean
 * entries. Only certs has a setter; the other three values can be set only through the
 * four-argument constructor.
 */
package cn.org.bjca.mssp.mssg.client;

import cn.org.bjca.mssp.mssg.platform.bean.CertBean;

import java.io.Serializable;
import java.util.List;

public class AddUserResult implements Serializable {
	private static final long serialVersionUID = 6487268861249179813L;
	private String userQrCode;
	private String msspId;
	private String authCode;
	private List<CertBean> certs;

	/**
	 * Arguments come in the order msspId, authCode, userQrCode, certs, which is not the field
	 * order.
	 */
	public AddUserResult(String msspId, String authCode, String userQrCode, List<CertBean> certs) {
		this.userQrCode = userQrCode;
		this.msspId = msspId;
		this.authCode = authCode;
		this.certs = certs;
	}

	public AddUserResult() {

	}

	public String getUserQrCode() {
		return userQrCode;
	}

	public String getMsspId() {
		return msspId;
	}

	public String getAuthCode() {
		return authCode;
	}

	public List<CertBean> getCerts() {
		return certs;
	}

	public void setCerts(List<CertBean> certs) {
		this.certs = certs;
	}

	/**
	 * The certs list is left out of this text.
	 */
	@Override
	public String toString() {
		return "AddUserResult [userQrCode=" + userQrCode + ", msspId=" + msspId + ", authCode=" + authCode + "]";
	}

}
