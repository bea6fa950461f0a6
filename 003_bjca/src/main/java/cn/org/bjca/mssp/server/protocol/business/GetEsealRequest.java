/*
 * Request with one string field, the last signature ID, on top of the inherited version and
 * extension map.
 */
package cn.org.bjca.mssp.server.protocol.business;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestBase;

public class GetEsealRequest extends MSSPRequestBase{
	/**签章ID*/
	private String lastSignId;

	public String getLastSignId() {
		return lastSignId;
	}

	public void setLastSignId(String lastSignId) {
		this.lastSignId = lastSignId;
	}

}
