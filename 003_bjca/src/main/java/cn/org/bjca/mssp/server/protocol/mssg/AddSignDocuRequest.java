/*
 * Request over MSSPRequestSignBase that holds one SignDocuInfoTBS payload, which stays null until
 * set.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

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
