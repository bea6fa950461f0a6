/*
 * Request over MSSPRequestSignBase that wraps a DeleteEnterpriseOperatorByIdTbs payload. It
 * differs from DeleteEnterpriseOperatorRequest only in the payload type it carries, and the field
 * is null until set.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

public class DeleteEnterpriseOperatorByIdRequest extends MSSPRequestSignBase {
    private DeleteEnterpriseOperatorByIdTbs deleteEnterpriseOperatorByIdTbs;

	public DeleteEnterpriseOperatorByIdTbs getDeleteEnterpriseOperatorByIdTbs() {
		return deleteEnterpriseOperatorByIdTbs;
	}

	public void setDeleteEnterpriseOperatorByIdTbs(DeleteEnterpriseOperatorByIdTbs deleteEnterpriseOperatorByIdTbs) {
		this.deleteEnterpriseOperatorByIdTbs = deleteEnterpriseOperatorByIdTbs;
	}
}
