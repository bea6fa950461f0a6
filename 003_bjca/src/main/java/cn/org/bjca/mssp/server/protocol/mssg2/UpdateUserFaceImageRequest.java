/*
 * Request to update a user's face image. It carries an UpdateUserFaceImageTbs payload on top of
 * the MSSPRequestSignBase fields.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

public class UpdateUserFaceImageRequest extends MSSPRequestSignBase {
		
	/**
	 * Null until setUpdateUserFaceImageTbs stores a payload.
	 */
	private UpdateUserFaceImageTbs updateUserFaceImageTbs;

	public UpdateUserFaceImageTbs getUpdateUserFaceImageTbs() {
		return updateUserFaceImageTbs;
	}

	public void setUpdateUserFaceImageTbs(
			UpdateUserFaceImageTbs updateUserFaceImageTbs) {
		this.updateUserFaceImageTbs = updateUserFaceImageTbs;
	}


	
	
}
