/*
 * Response to adding a sign-data job, carrying back one string named signtoken.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

public class AddSignDataJobResponse extends MSSPResponseBase {
	private String signtoken;

	public String getSigntoken() {
		return signtoken;
	}

	public void setSigntoken(String signtoken) {
		this.signtoken = signtoken;
	}

}
