/*
 * Response that adds an msspId string to the error fields of MSSPResponseBase.
 */
package cn.org.bjca.mssp.server.protocol.manager;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

public class AddUserResponse extends MSSPResponseBase {
	private String msspId;

	public String getMsspId() {
		return msspId;
	}

	public void setMsspId(String msspId) {
		this.msspId = msspId;
	}
}
