/*
 * Request with the inherited signature fields whose payload is an UpdateUserTbs holding msspId,
 * userStatus and a UserInfo.
 */
package cn.org.bjca.mssp.server.protocol.manager;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

public class UpdateUserRequest extends MSSPRequestSignBase {
	private UpdateUserTbs updateUserTbs;

	public UpdateUserTbs getUpdateUserTbs() {
		return updateUserTbs;
	}

	public void setUpdateUserTbs(UpdateUserTbs updateUserTbs) {
		this.updateUserTbs = updateUserTbs;
	}
}
