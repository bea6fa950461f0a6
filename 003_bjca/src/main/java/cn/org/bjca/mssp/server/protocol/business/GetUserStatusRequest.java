/*
 * Request for a user's status: it wraps one GetUserStatusTbs payload and inherits from
 * MSSPRequestSignBase.
 */
package cn.org.bjca.mssp.server.protocol.business;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

public class GetUserStatusRequest extends MSSPRequestSignBase{
	private GetUserStatusTbs getUserStatusTbs;

	public GetUserStatusTbs getGetUserStatusTbs() {
		return getUserStatusTbs;
	}

	public void setGetUserStatusTbs(GetUserStatusTbs getUserStatusTbs) {
		this.getUserStatusTbs = getUserStatusTbs;
	}
	
}
