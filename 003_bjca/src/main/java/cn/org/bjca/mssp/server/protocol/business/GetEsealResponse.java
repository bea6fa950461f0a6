/*
 * Response that returns the seal as one string alongside the MSSPResponseBase fields.
 */
package cn.org.bjca.mssp.server.protocol.business;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

public class GetEsealResponse extends MSSPResponseBase {
	private String eseal;

	public String getEseal() {
		return eseal;
	}

	public void setEseal(String eseal) {
		this.eseal = eseal;
	}

}
