/*
 * Result of finding a user back, giving the MSSP ID and mobile number; the same fields as
 * RegisterResult.
 */
package cn.org.bjca.signet.component.core.bean.results;

public class FindBackUserResult extends SignetBaseResult {

	private String msspID;
	private String mobile;

	public String getMsspID() {
		return msspID;
	}

	public void setMsspID(String msspID) {
		this.msspID = msspID;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
}
