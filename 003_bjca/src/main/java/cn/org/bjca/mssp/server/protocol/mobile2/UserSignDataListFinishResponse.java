/*
 * Reply to the batch finish confirmation, holding one UserSignDataFinishResult per checked job.
 * The list starts null, and the setter stores whatever reference it receives.
 */
package cn.org.bjca.mssp.server.protocol.mobile2;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

import java.util.List;

public class UserSignDataListFinishResponse extends MSSPResponseBase {

	/**
	 * 批量确认签名完成后进行数据校验业务结果
	 */
	private List<UserSignDataFinishResult> signDataFinishResultList;

	public List<UserSignDataFinishResult> getSignDataFinishResultList() {
		return signDataFinishResultList;
	}

	public void setSignDataFinishResultList(
			List<UserSignDataFinishResult> signDataFinishResultList) {
		this.signDataFinishResultList = signDataFinishResultList;
	}
}
