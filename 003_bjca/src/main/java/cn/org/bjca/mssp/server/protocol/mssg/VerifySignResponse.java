/*
 * Response message that adds one boolean verification outcome to the inherited response base.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

public class VerifySignResponse extends MSSPResponseBase {

	/**
	 * A primitive boolean defaults to false, so a response that is never set reads as not
	 * verified.
	 */
	private boolean verifyResult;

	public boolean isVerifyResult() {
		return verifyResult;
	}

	public void setVerifyResult(boolean verifyResult) {
		this.verifyResult = verifyResult;
	}
	
}
