/*
 * Request for user information: it wraps one GetUserInfoTbs payload and inherits from
 * MSSPRequestSignBase.
 */
package cn.org.bjca.mssp.server.protocol.business;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

public class GetUserInfoRequest extends MSSPRequestSignBase{
	private GetUserInfoTbs getUserInfoTbs;

	public GetUserInfoTbs getGetUserInfoTbs() {
		return getUserInfoTbs;
	}

	public void setGetUserInfoTbs(GetUserInfoTbs getUserInfoTbs) {
		this.getUserInfoTbs = getUserInfoTbs;
	}
	
}
