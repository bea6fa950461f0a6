/*
 * Response that returns a single signtoken string for the pushed hash1.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

public class PushHash1Response extends MSSPResponseBase {

	private String signtoken;

	public String getSigntoken() {
		return signtoken;
	}

	public void setSigntoken(String signtoken) {
		this.signtoken = signtoken;
	}
}
