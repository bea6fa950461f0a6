/*
 * Request over MSSPRequestSignBase that holds one GetSignDataGroupStatusTbs payload. It parallels
 * GetSignDataGroupResultRequest but carries the status payload type, which is null until set.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

public class GetSignDataGroupStatusRequest extends MSSPRequestSignBase {

        private GetSignDataGroupStatusTbs getSignDataGroupStatusTbs;

	public GetSignDataGroupStatusTbs getGetSignDataGroupStatusTbs() {
		return getSignDataGroupStatusTbs;
	}

	public void setGetSignDataGroupStatusTbs(GetSignDataGroupStatusTbs getSignDataGroupStatusTbs) {
		this.getSignDataGroupStatusTbs = getSignDataGroupStatusTbs;
	}
}
