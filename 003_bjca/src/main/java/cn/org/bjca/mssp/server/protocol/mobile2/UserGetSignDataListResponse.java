/*
 * Reply to the batch lookup, holding one UserGetSignDataInfo per returned job. Each item keeps its
 * own error fields, and the list is null until set.
 */
package cn.org.bjca.mssp.server.protocol.mobile2;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

import java.util.List;

public class UserGetSignDataListResponse extends MSSPResponseBase {

	/**
	 * 批量获取被签数据列表返回
	 */
	private List<UserGetSignDataInfo> signDataList;

	public List<UserGetSignDataInfo> getSignDataList() {
		return signDataList;
	}

	public void setSignDataList(
			List<UserGetSignDataInfo> signDataList) {
		this.signDataList = signDataList;
	}
}
