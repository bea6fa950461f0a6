/*
 * Response to a document-group submission, holding the group id and a details list of
 * SignDocuResultInfo.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

import java.util.ArrayList;
import java.util.List;

public class AddSignDocuGroupResponse extends MSSPResponseBase {

	private String signDocuGroupId;
	/**
	 * Initialised empty, so a fresh response reports zero details rather than null; setDetails
	 * replaces the list object itself.
	 */
	private List<SignDocuResultInfo> details = new ArrayList<SignDocuResultInfo>();

	public String getSignDocuGroupId() {
		return signDocuGroupId;
	}

	public void setSignDocuGroupId(String signDocuGroupId) {
		this.signDocuGroupId = signDocuGroupId;
	}

	public List<SignDocuResultInfo> getDetails() {
		return details;
	}

	public void setDetails(List<SignDocuResultInfo> details) {
		this.details = details;
	}
}
