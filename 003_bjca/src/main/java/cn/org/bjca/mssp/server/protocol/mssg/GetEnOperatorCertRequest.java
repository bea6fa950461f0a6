/*
 * Request over MSSPRequestSignBase that holds a GetEnOperatorCertTbs payload, which is null until
 * set.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

public class GetEnOperatorCertRequest extends MSSPRequestSignBase {

        private GetEnOperatorCertTbs getEnOperatorCertTbs;

	public GetEnOperatorCertTbs getGetEnOperatorCertTbs() {
		return getEnOperatorCertTbs;
	}

	public void setGetEnOperatorCertTbs(GetEnOperatorCertTbs getEnOperatorCertTbs) {
		this.getEnOperatorCertTbs = getEnOperatorCertTbs;
	}
}
