/*
 * Reply to the batch signing request, holding one UserSignDataResult per item. The list stays null
 * until setSignDataResultList is called.
 */
package cn.org.bjca.mssp.server.protocol.mobile2;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

import java.util.List;

public class UserSignDataListResponse extends MSSPResponseBase {

	/**
	 * 批量确认签名结果列表
	 */
	private List<UserSignDataResult> signDataResultList;

	public List<UserSignDataResult> getSignDataResultList() {
		return signDataResultList;
	}

	public void setSignDataResultList(
			List<UserSignDataResult> signDataResultList) {
		this.signDataResultList = signDataResultList;
	}
}
