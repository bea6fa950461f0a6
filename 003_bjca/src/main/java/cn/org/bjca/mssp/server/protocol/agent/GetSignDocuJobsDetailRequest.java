/*
 * Request message that asks for details of signing jobs: it wraps one SignDocuJobsDetailTBS, which
 * holds the list of job IDs, and inherits the rest from MSSPRequestSignBase.
 */
package cn.org.bjca.mssp.server.protocol.agent;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

public class GetSignDocuJobsDetailRequest extends MSSPRequestSignBase {
	private SignDocuJobsDetailTBS signDocuJobsDetailTBS;

	public SignDocuJobsDetailTBS getSignDocuJobsDetailTBS() {
		return signDocuJobsDetailTBS;
	}

	public void setSignDocuJobsDetailTBS(
			SignDocuJobsDetailTBS signDocuJobsDetailTBS) {
		this.signDocuJobsDetailTBS = signDocuJobsDetailTBS;
	}

}
