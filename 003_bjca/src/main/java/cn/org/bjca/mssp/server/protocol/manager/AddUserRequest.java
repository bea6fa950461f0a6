/*
 * Request that inherits the signature fields of MSSPRequestSignBase and carries one UserInfo as
 * its payload, held by reference and null until set.
 */
package cn.org.bjca.mssp.server.protocol.manager;

import cn.org.bjca.mssp.sdk.bean.UserInfo;
import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

public class AddUserRequest extends MSSPRequestSignBase {
	private UserInfo userInfo;

	public UserInfo getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}
}
