/*
 * Response that adds a status string to the errCode and errMsg carried by MSSPResponseBase.
 */
package cn.org.bjca.mssp.server.protocol.agent;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

public class QueryJobStatusResponse extends MSSPResponseBase {
	private String status;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
