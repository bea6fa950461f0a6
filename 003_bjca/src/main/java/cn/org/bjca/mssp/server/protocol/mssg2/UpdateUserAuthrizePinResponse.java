/*
 * Response to a PIN update; it adds only an explicit no-argument constructor to MSSPResponseBase.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

/**
 * 更新用户授权PIN响应
 */
public class UpdateUserAuthrizePinResponse extends MSSPResponseBase {
	public UpdateUserAuthrizePinResponse(){
		super();
	}
}
