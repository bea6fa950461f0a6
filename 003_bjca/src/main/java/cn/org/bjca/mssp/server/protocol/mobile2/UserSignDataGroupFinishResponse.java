/*
 * Reply to the batch finish request, carrying a batch ID and one server-side detail per item.
 */
package cn.org.bjca.mssp.server.protocol.mobile2;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

import java.util.ArrayList;
import java.util.List;

public class UserSignDataGroupFinishResponse extends MSSPResponseBase {
	/**
	 * 签名批次Id  
	 */
	private String signDataGroupId;
	/**
	 * 签名详情
	 */
	private List<ServerSignDataDetail> signDataInfos=new ArrayList<ServerSignDataDetail>();
	
	public String getSignDataGroupId() {
		return signDataGroupId;
	}
	public void setSignDataGroupId(String signDataGroupId) {
		this.signDataGroupId = signDataGroupId;
	}
	/**
	 * As in the request, the list starts empty rather than null, is returned by reference, and can
	 * still be set to null.
	 */
	public List<ServerSignDataDetail> getSignDataInfos() {
		return signDataInfos;
	}
	public void setSignDataInfos(List<ServerSignDataDetail> signDataInfos) {
		this.signDataInfos = signDataInfos;
	}	
	
}
