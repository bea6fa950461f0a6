/*
 * Request to change a user's authorization PIN. It wraps an UpdateUserAuthrizePinTbs payload
 * together with the MSSPRequestSignBase fields.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

public class UpdateUserAuthrizePinRequest extends MSSPRequestSignBase {
		
	/**
	 * Null until setUpdateUserAuthrizePinTbs is called.
	 */
	private UpdateUserAuthrizePinTbs updateUserAuthrizePinTbs;

	public UpdateUserAuthrizePinTbs getUpdateUserAuthrizePinTbs() {
		return updateUserAuthrizePinTbs;
	}

	public void setUpdateUserAuthrizePinTbs(
			UpdateUserAuthrizePinTbs updateUserAuthrizePinTbs) {
		this.updateUserAuthrizePinTbs = updateUserAuthrizePinTbs;
	}

	
	
	
}
