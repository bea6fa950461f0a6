/*
 * Authenticated request that opens a signing batch by its ID; the ID is its only field and starts
 * null.
 */
package cn.org.bjca.mssp.server.protocol.mobile2;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestAuthBase;

public class UserSignDataGroupInitRequest extends MSSPRequestAuthBase {
	
	/**
	 * 签名批次号
	 */
	private String signDataGroupId;

	public String getSignDataGroupId() {
		return signDataGroupId;
	}

	public void setSignDataGroupId(String signDataGroupId) {
		this.signDataGroupId = signDataGroupId;
	}

}
