/*
 * Holds user activation input: an otp value and two PIN strings, pinOne and pinTwo. Nothing here
 * compares the two PINs.
 */
package cn.org.bjca.signet.component.core.bean.params;

public class ParamActiveUser {

	private String otp;
	private String pinOne;
	private String pinTwo;

	public String getOtp() {
		return otp;
	}

	public void setOtp(String otp) {
		this.otp = otp;
	}

	public String getPinOne() {
		return pinOne;
	}

	public void setPinOne(String pinOne) {
		this.pinOne = pinOne;
	}

	public String getPinTwo() {
		return pinTwo;
	}

	public void setPinTwo(String pinTwo) {
		this.pinTwo = pinTwo;
	}
}
