/*
 * Per-job result entry, the value type in GetSignDocuJobsDetailResponse's map. It holds a status
 * string, a signature string, a tail string and an identity map, each reached through plain
 * accessors.
 */
package cn.org.bjca.mssp.server.protocol.agent;

import java.util.Map;

public class SignDocuResult {
	private String docuStatus;
	private String signature;
	private String tail;
	/**
	 * Unlike the other fields, this one has package access rather than private, so classes in the
	 * same package can read or assign it without the accessors. The getter returns null until a
	 * map is set.
	 */
	Map<String, String> identityInfo;

	public Map<String, String> getIdentityInfo() {
		return identityInfo;
	}

	public void setIdentityInfo(Map<String, String> identityInfo) {
		this.identityInfo = identityInfo;
	}

	public String getDocuStatus() {
		return docuStatus;
	}

	public void setDocuStatus(String docuStatus) {
		this.docuStatus = docuStatus;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public String getTail() {
		return tail;
	}

	public void setTail(String tail) {
		this.tail = tail;
	}
}
