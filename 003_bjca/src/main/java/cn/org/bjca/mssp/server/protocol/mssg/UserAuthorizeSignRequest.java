/*
 * Request message holding a single UserAuthorizeSignTbs payload on top of the inherited request
 * base. The payload stays null until the setter is called.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

public class UserAuthorizeSignRequest extends MSSPRequestSignBase {

	private UserAuthorizeSignTbs userAuthorizeSignTbs;

	public UserAuthorizeSignTbs getUserAuthorizeSignTbs() {
		return userAuthorizeSignTbs;
	}

	public void setUserAuthorizeSignTbs(UserAuthorizeSignTbs userAuthorizeSignTbs) {
		this.userAuthorizeSignTbs = userAuthorizeSignTbs;
	}
	
	
}
