/*
 * Request over MSSPRequestSignBase that holds a single SignDataJobRequestTBS payload, which is
 * null until setSignDataJobRequestTBS stores one.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

public class AddSignDataJobRequest extends MSSPRequestSignBase {

    private SignDataJobRequestTBS signDataJobRequestTBS;

	public SignDataJobRequestTBS getSignDataJobRequestTBS() {
		return signDataJobRequestTBS;
	}

	public void setSignDataJobRequestTBS(SignDataJobRequestTBS signDataJobRequestTBS) {
		this.signDataJobRequestTBS = signDataJobRequestTBS;
	}
}
