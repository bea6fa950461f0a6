/*
 * Payload for a job detail query: a list of job ID strings, wrapped by
 * GetSignDocuJobsDetailRequest.
 */
package cn.org.bjca.mssp.server.protocol.agent;

import java.util.ArrayList;
import java.util.List;

public class SignDocuJobsDetailTBS {
	private List<String> jobIDs;

	/**
	 * Lazily creates an empty ArrayList, so callers can add IDs straight away; after
	 * setJobIDs(null), the next call builds a new list.
	 */
	public List<String> getJobIDs() {
		if (jobIDs == null)
			jobIDs = new ArrayList<String>();

		return jobIDs;
	}

	public void setJobIDs(List<String> jobIDs) {
		this.jobIDs = jobIDs;
	}

}
