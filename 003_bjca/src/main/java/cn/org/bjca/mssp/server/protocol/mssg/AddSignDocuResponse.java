/*
 * Response to a single document submission, returning only the signDocuJobID string.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

public class AddSignDocuResponse extends MSSPResponseBase {
	private String signDocuJobID;

	public String getSignDocuJobID() {
		return signDocuJobID;
	}

	public void setSignDocuJobID(String signDocuJobID) {
		this.signDocuJobID = signDocuJobID;
	}
}
