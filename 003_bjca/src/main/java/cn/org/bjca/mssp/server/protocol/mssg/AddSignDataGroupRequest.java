/*
 * Request that wraps one SignDataGroupRequestTbs payload over MSSPRequestSignBase. The field stays
 * null until it is set, so readers must check it.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

public class AddSignDataGroupRequest extends MSSPRequestSignBase {

    private SignDataGroupRequestTbs signDataGroupRequestTbs;

	public SignDataGroupRequestTbs getSignDataGroupRequestTbs() {
		return signDataGroupRequestTbs;
	}

	public void setSignDataGroupRequestTbs(SignDataGroupRequestTbs signDataGroupRequestTbs) {
		this.signDataGroupRequestTbs = signDataGroupRequestTbs;
	}
}
