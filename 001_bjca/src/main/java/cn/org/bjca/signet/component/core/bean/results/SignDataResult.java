/*
 * Result bean extending SignetBaseResult for a sign-data job: it holds the job id, a cert string,
 * the list of SignDataInfos and a nested OfflineSignResult. The fields are independent of each
 * other, so any combination may be null, depending on which setters the producer called.
 */
package cn.org.bjca.signet.component.core.bean.results;

import cn.org.bjca.signet.component.core.bean.params.SignDataInfos;

import java.util.List;

public class SignDataResult extends SignetBaseResult {

	private String signDataJobId;

	private String cert;

	private List<SignDataInfos> signDataInfos;

	private OfflineSignResult offlineSignResult;

	public String getSignDataJobId() {
		return signDataJobId;
	}

	public void setSignDataJobId(String signDataJobId) {
		this.signDataJobId = signDataJobId;
	}

	public OfflineSignResult getOfflineSignResult() {
		return offlineSignResult;
	}

	public void setOfflineSignResult(OfflineSignResult offlineSignResult) {
		this.offlineSignResult = offlineSignResult;
	}

	public String getCert() {
		return cert;
	}

	public void setCert(String cert) {
		this.cert = cert;
	}

	public List<SignDataInfos> getSignDataInfos() {
		return signDataInfos;
	}

	public void setSignDataInfos(List<SignDataInfos> signDataInfos) {
		this.signDataInfos = signDataInfos;
	}
}
