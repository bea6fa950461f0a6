/*
 * Request to apply for a certificate proxy. It wraps a RequestCertProxyTbs payload alongside the
 * fields inherited from MSSPRequestSignBase.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

public class RequestCertProxyRequest extends MSSPRequestSignBase {
			
	private RequestCertProxyTbs requestCertProxyTbs;

	public RequestCertProxyTbs getRequestCertProxyTbs() {
		return requestCertProxyTbs;
	}

	public void setRequestCertProxyTbs(
			RequestCertProxyTbs requestCertProxyTbs) {
		this.requestCertProxyTbs = requestCertProxyTbs;
	}

	
	
}
