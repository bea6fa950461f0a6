/*
 * Authenticated request that reports a whole signing batch as done, carrying the batch ID and one
 * client-side detail for each signed item.
 */
package cn.org.bjca.mssp.server.protocol.mobile2;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestAuthBase;

import java.util.ArrayList;
import java.util.List;

public class UserSignDataGroupFinishRequest extends MSSPRequestAuthBase {
	
	/**
	  * 签名批次Id  
	 */
	private String signDataGroupId;
	/**
	 * 签名详情
	 */
	private List<ClientSignDataDetail> signDataInfos=new ArrayList<ClientSignDataDetail>();

	public String getSignDataGroupId() {
		return signDataGroupId;
	}

	public void setSignDataGroupId(String signDataGroupId) {
		this.signDataGroupId = signDataGroupId;
	}

	/**
	 * Returns the stored list itself, not a copy, so adding to it changes the request. A fresh
	 * instance holds an empty list, but setSignDataInfos can replace it with null.
	 */
	public List<ClientSignDataDetail> getSignDataInfos() {
		return signDataInfos;
	}

	public void setSignDataInfos(List<ClientSignDataDetail> signDataInfos) {
		this.signDataInfos = signDataInfos;
	}

	
}
