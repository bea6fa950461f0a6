/*
 * Request over MSSPRequestSignBase that holds one DeleteEnterpriseOperatorTbs payload, which stays
 * null until its setter is called. The by-id variant carries its own payload type instead.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

public class DeleteEnterpriseOperatorRequest extends MSSPRequestSignBase {

	private DeleteEnterpriseOperatorTbs deleteEnterpriseOperatorTbs;

	public DeleteEnterpriseOperatorTbs getDeleteEnterpriseOperatorTbs() {
		return deleteEnterpriseOperatorTbs;
	}

	public void setDeleteEnterpriseOperatorTbs(DeleteEnterpriseOperatorTbs deleteEnterpriseOperatorTbs) {
		this.deleteEnterpriseOperatorTbs = deleteEnterpriseOperatorTbs;
	}
}
