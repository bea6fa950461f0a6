/*
 * Response to a face-image update; it adds only a no-argument constructor to MSSPResponseBase.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

/**
 * 更新用户人脸图像响应
 */
public class UpdateUserFaceImageResponse extends MSSPResponseBase {
	public UpdateUserFaceImageResponse(){
		super();
	}
}
