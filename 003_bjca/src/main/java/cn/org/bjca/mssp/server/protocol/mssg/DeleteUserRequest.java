/*
 * Request over MSSPRequestSignBase carrying a DeleteUserTbs, which names the user by msspId and
 * appId.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

public class DeleteUserRequest extends MSSPRequestSignBase {

	private DeleteUserTbs deleteUserTbs;

	public DeleteUserTbs getDeleteUserTbs() {
		return deleteUserTbs;
	}

	public void setDeleteUserTbs(DeleteUserTbs deleteUserTbs) {
		this.deleteUserTbs = deleteUserTbs;
	}
}
