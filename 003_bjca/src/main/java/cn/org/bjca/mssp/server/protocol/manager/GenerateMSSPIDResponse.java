package cn.org.bjca.mssp.server.protocol.manager;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

/**
 * Adds only msspId to the base response; the same person always gets the same msspId.
 */
public class GenerateMSSPIDResponse extends MSSPResponseBase {
	private String msspId;

	public String getMsspId() {
		return msspId;
	}

	public void setMsspId(String msspId) {
		this.msspId = msspId;
	}
}
