/*
 * Response to adding a sign-data group, carrying the group id plus one SignDataResultDetailInfo
 * entry per detail.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

import java.util.ArrayList;
import java.util.List;

public class AddSignDataGroupResponse extends MSSPResponseBase {

	private String signDataGroupId;

	/**
	 * Starts as an empty list, so getDetails returns null only if setDetails was given null.
	 * Callers may add to the returned list directly.
	 */
	private List<SignDataResultDetailInfo> details = new ArrayList<SignDataResultDetailInfo>();

	public String getSignDataGroupId() {
		return signDataGroupId;
	}

	public void setSignDataGroupId(String signDataGroupId) {
		this.signDataGroupId = signDataGroupId;
	}

	public List<SignDataResultDetailInfo> getDetails() {
		return details;
	}

	public void setDetails(List<SignDataResultDetailInfo> details) {
		this.details = details;
	}
}
