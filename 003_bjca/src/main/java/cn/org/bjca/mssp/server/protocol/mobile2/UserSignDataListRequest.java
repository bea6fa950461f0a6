/*
 * Authenticated request that submits several items to be signed, each a UserSignDataInfo. The list
 * starts null, and empty or duplicate entries are not filtered here.
 */
package cn.org.bjca.mssp.server.protocol.mobile2;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestAuthBase;

import java.util.List;

public class UserSignDataListRequest extends MSSPRequestAuthBase {

	/**
	 * 待签名数据列表
	 */
	private List<UserSignDataInfo> signDataInfoList;

	public List<UserSignDataInfo> getSignDataInfoList() {
		return signDataInfoList;
	}

	public void setSignDataInfoList(List<UserSignDataInfo> signDataInfoList) {
		this.signDataInfoList = signDataInfoList;
	}

}
