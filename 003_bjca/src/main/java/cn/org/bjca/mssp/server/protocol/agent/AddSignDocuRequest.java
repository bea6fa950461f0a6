/*
 * Request message that adds one document for signing: it wraps a single SignDocuInfoTBS payload
 * and inherits the rest of its fields from MSSPRequestSignBase.
 */
package cn.org.bjca.mssp.server.protocol.agent;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

public class AddSignDocuRequest extends MSSPRequestSignBase {
	private SignDocuInfoTBS signDocuInfoTBS;

	public SignDocuInfoTBS getSignDocuInfoTBS() {
		return signDocuInfoTBS;
	}

	public void setSignDocuInfoTBS(SignDocuInfoTBS signDocuInfoTBS) {
		this.signDocuInfoTBS = signDocuInfoTBS;
	}

}
