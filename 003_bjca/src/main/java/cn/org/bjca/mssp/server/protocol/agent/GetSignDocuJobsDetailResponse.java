/*
 * Response that carries signing-job details as a map from a string key to a SignDocuResult, on top
 * of the MSSPResponseBase fields.
 */
package cn.org.bjca.mssp.server.protocol.agent;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

import java.util.HashMap;
import java.util.Map;

public class GetSignDocuJobsDetailResponse extends MSSPResponseBase {
	private Map<String, SignDocuResult> jobs;

	/**
	 * The map is created lazily, so callers can put entries without a null check; after
	 * setJobs(null), the next call builds a fresh empty HashMap.
	 */
	public Map<String, SignDocuResult> getJobs() {
		if (jobs == null)
			jobs = new HashMap<String, SignDocuResult>();

		return jobs;
	}

	public void setJobs(Map<String, SignDocuResult> jobs) {
		this.jobs = jobs;
	}

}
