/*
 * Request over MSSPRequestSignBase that wraps one GenUserColocationKeyTbs payload; the field is
 * null until setGenUserColocationKeyTbs stores it.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

public class GenUserColocationKeyRequest extends MSSPRequestSignBase {

	private GenUserColocationKeyTbs genUserColocationKeyTbs;

	public GenUserColocationKeyTbs getGenUserColocationKeyTbs() {
		return genUserColocationKeyTbs;
	}

	public void setGenUserColocationKeyTbs(GenUserColocationKeyTbs genUserColocationKeyTbs) {
		this.genUserColocationKeyTbs = genUserColocationKeyTbs;
	}
}
