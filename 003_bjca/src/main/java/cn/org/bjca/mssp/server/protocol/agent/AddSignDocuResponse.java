/*
 * Response to an add-document request: it returns one string job identifier next to the fields
 * inherited from MSSPResponseBase.
 */
package cn.org.bjca.mssp.server.protocol.agent;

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
