/*
 * Request that wraps one PushHash1Tbs payload; the field stays null until it is set.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

public class PushHash1Request extends MSSPRequestSignBase {
	private PushHash1Tbs pushHash1Tbs;

	public PushHash1Tbs getPushHash1Tbs() {
		return pushHash1Tbs;
	}

	public void setPushHash1Tbs(PushHash1Tbs pushHash1Tbs) {
		this.pushHash1Tbs = pushHash1Tbs;
	}
}
