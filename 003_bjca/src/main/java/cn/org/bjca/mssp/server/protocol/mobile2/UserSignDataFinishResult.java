/*
 * Holds the outcome for one sign-data job as the job ID plus an error code and an error message.
 * errCode is a String, so comparisons need equals rather than ==.
 */
package cn.org.bjca.mssp.server.protocol.mobile2;

public class UserSignDataFinishResult {
	private String signDataJobID;
	private String errCode;
	private String errMsg;

	public String getSignDataJobID() {
		return signDataJobID;
	}

	public void setSignDataJobID(String signDataJobID) {
		this.signDataJobID = signDataJobID;
	}

	public String getErrCode() {
		return errCode;
	}

	public void setErrCode(String errCode) {
		this.errCode = errCode;
	}

	public String getErrMsg() {
		return errMsg;
	}

	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}
}
