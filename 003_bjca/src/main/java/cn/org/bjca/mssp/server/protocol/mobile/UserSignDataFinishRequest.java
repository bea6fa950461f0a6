/*
 * Authenticated request that pairs a sign-job identifier with a signature string.
 */
package cn.org.bjca.mssp.server.protocol.mobile;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestAuthBase;

public class UserSignDataFinishRequest extends MSSPRequestAuthBase
{

	/**
	 * This must be the same job identifier used earlier in the flow, but this class does not check
	 * that.
	 */
	private String signDataJobID;
	
	private String signature;


	public String getSignDataJobID() {
		return signDataJobID;
	}

	public void setSignDataJobID(String signDataJobID) {
		this.signDataJobID = signDataJobID;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}
}
