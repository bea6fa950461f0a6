/*
 * Request with the inherited signature fields whose payload is a GetUsersTbs paging window; the
 * property is named getUsersTbs, hence the accessor getGetUsersTbs.
 */
package cn.org.bjca.mssp.server.protocol.manager;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

public class GetUsersRequest extends MSSPRequestSignBase {
	private GetUsersTbs getUsersTbs;

	public GetUsersTbs getGetUsersTbs() {
		return getUsersTbs;
	}

	public void setGetUsersTbs(GetUsersTbs getUsersTbs) {
		this.getUsersTbs = getUsersTbs;
	}
}
