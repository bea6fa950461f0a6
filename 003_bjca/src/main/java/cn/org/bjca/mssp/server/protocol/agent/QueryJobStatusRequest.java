/*
 * Request message for a job status query: it wraps one QueryJobTBS payload and inherits
 * signing-base fields from MSSPRequestSignBase.
 */
package cn.org.bjca.mssp.server.protocol.agent;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

public class QueryJobStatusRequest extends MSSPRequestSignBase {
	private QueryJobTBS queryJobTBS;

	public QueryJobTBS getQueryJobTBS() {
		return queryJobTBS;
	}

	public void setQueryJobTBS(QueryJobTBS queryJobTBS) {
		this.queryJobTBS = queryJobTBS;
	}

}
