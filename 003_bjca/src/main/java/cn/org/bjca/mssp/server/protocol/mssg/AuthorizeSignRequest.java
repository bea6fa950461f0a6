/*
 * Request over MSSPRequestSignBase that carries one AuthorizeSignTbs payload, null until
 * setAuthorizeSignTbs stores it.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

public class AuthorizeSignRequest extends MSSPRequestSignBase {

	private AuthorizeSignTbs authorizeSignTbs;

	public AuthorizeSignTbs getAuthorizeSignTbs() {
		return authorizeSignTbs;
	}

	public void setAuthorizeSignTbs(AuthorizeSignTbs authorizeSignTbs) {
		this.authorizeSignTbs = authorizeSignTbs;
	}
}
