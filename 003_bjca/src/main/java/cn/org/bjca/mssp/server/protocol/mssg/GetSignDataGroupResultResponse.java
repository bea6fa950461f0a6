/*
 * Result of a sign-data group lookup, giving the group id, status, data type, certificate and sign
 * algorithm as strings, plus per-item SignDataResultDetailInfo entries.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

import java.util.ArrayList;
import java.util.List;

public class GetSignDataGroupResultResponse extends MSSPResponseBase {

	private String signDataGroupId;
	/**
	 * Free text; the class does not restrict which status values appear.
	 */
	private String status;
	private String dataType;
	private String cert;
	private String signAlgo;

	/**
	 * Uses the same element type as the details in AddSignDataGroupResponse. It starts empty, so
	 * getDetails stays non-null unless setDetails is given null, and callers may append to the
	 * returned list.
	 */
	private List<SignDataResultDetailInfo> details = new ArrayList<SignDataResultDetailInfo>();

	public String getSignDataGroupId() {
		return signDataGroupId;
	}

	public void setSignDataGroupId(String signDataGroupId) {
		this.signDataGroupId = signDataGroupId;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public String getCert() {
		return cert;
	}

	public void setCert(String cert) {
		this.cert = cert;
	}

	public String getSignAlgo() {
		return signAlgo;
	}

	public void setSignAlgo(String signAlgo) {
		this.signAlgo = signAlgo;
	}

	public List<SignDataResultDetailInfo> getDetails() {
		return details;
	}

	public void setDetails(List<SignDataResultDetailInfo> details) {
		this.details = details;
	}
}
