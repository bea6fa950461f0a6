/*
 * Authenticated request that confirms a batch of finished signatures, one UserSignDataFinishInfo
 * per job. The list starts null and is held by reference.
 */
package cn.org.bjca.mssp.server.protocol.mobile2;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestAuthBase;

import java.util.List;

public class UserSignDataListFinishRequest extends MSSPRequestAuthBase {

	/**
	 * 签名数据完成后数据列表
	 */
	private List<UserSignDataFinishInfo> signDataFinishList;

	public List<UserSignDataFinishInfo> getSignDataFinishList() {
		return signDataFinishList;
	}

	public void setSignDataFinishList(
			List<UserSignDataFinishInfo> signDataFinishList) {
		this.signDataFinishList = signDataFinishList;
	}

}
