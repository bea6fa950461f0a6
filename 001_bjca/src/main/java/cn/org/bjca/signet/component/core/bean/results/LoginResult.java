/*
 * Login result: the user's MSSP ID, user name and certificate, plus a list of SignDataInfos for
 * signing jobs returned with the login. The error code and message come from SignetBaseResult, and
 * all fields stay null until a factory or caller sets them.
 */
package cn.org.bjca.signet.component.core.bean.results;

import cn.org.bjca.signet.component.core.bean.params.SignDataInfos;
import java.util.List;

public class LoginResult extends SignetBaseResult {

	private String msspID;
	private String userName;
	private String cert;
	private List<SignDataInfos> signDataInfos;

	public String getMsspID() {
		return msspID;
	}

	public void setMsspID(String msspID) {
		this.msspID = msspID;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getCert() {
		return cert;
	}

	public void setCert(String cert) {
		this.cert = cert;
	}

	public List<SignDataInfos> getSignDataInfos() {
		return signDataInfos;
	}

	public void setSignDataInfos(List<SignDataInfos> signDataInfos) {
		this.signDataInfos = signDataInfos;
	}
}
