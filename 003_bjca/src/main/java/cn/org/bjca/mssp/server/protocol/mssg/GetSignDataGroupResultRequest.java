/*
 * Request over MSSPRequestSignBase that wraps a GetSignDataGroupResultTbs, which names the group
 * by signDataGroupId and appId. The payload is null until it is set.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

public class GetSignDataGroupResultRequest extends MSSPRequestSignBase {

        private GetSignDataGroupResultTbs getSignDataGroupResultTbs;

	public GetSignDataGroupResultTbs getGetSignDataGroupResultTbs() {
		return getSignDataGroupResultTbs;
	}

	public void setGetSignDataGroupResultTbs(GetSignDataGroupResultTbs getSignDataGroupResultTbs) {
		this.getSignDataGroupResultTbs = getSignDataGroupResultTbs;
	}
}
