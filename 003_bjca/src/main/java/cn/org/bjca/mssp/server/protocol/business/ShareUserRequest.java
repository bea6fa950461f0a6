/*
 * Request to share a user: it wraps one ShareUserTbs payload and inherits from
 * MSSPRequestSignBase.
 */
package cn.org.bjca.mssp.server.protocol.business;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

public class ShareUserRequest extends MSSPRequestSignBase{
	private ShareUserTbs shareUserTbs;

	public ShareUserTbs getShareUserTbs() {
		return shareUserTbs;
	}

	public void setShareUserTbs(ShareUserTbs shareUserTbs) {
		this.shareUserTbs = shareUserTbs;
	}

}
