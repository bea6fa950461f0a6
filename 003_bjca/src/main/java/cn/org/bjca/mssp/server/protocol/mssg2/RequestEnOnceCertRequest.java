/*
 * Request to apply for a one-time certificate. It carries a RequestEnOnceCertTbs payload together
 * with the inherited MSSPRequestSignBase fields.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

public class RequestEnOnceCertRequest extends MSSPRequestSignBase {
			
	private RequestEnOnceCertTbs requestEnOnceCertTbs;

	public RequestEnOnceCertTbs getRequestEnOnceCertTbs() {
		return requestEnOnceCertTbs;
	}

	public void setRequestEnOnceCertTbs(RequestEnOnceCertTbs requestEnOnceCertTbs) {
		this.requestEnOnceCertTbs = requestEnOnceCertTbs;
	}




	
}
