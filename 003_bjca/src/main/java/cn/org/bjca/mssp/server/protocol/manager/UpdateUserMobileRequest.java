/*
 * Signed request carrying one UpdateUserMobileTbs payload, which stays null until
 * setUpdateUserMobileTbs is called; the signing part comes from MSSPRequestSignBase.
 */
package cn.org.bjca.mssp.server.protocol.manager;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

public class UpdateUserMobileRequest extends MSSPRequestSignBase {
	private UpdateUserMobileTbs updateUserMobileTbs;

	public UpdateUserMobileTbs getUpdateUserMobileTbs() {
		return updateUserMobileTbs;
	}

	public void setUpdateUserMobileTbs(UpdateUserMobileTbs updateUserMobileTbs) {
		this.updateUserMobileTbs = updateUserMobileTbs;
	}
	
}
