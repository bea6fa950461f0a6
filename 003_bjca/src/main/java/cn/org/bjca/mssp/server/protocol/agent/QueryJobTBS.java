/*
 * Request body that holds only a jobID string, behind plain accessors.
 */
package cn.org.bjca.mssp.server.protocol.agent;

public class QueryJobTBS {
	private String jobID;

	public String getJobID() {
		return jobID;
	}

	public void setJobID(String jobID) {
		this.jobID = jobID;
	}
}
