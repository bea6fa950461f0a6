/*
 * Request for a TSS signing operation; it adds a SignTSSTbs payload to the inherited
 * MSSPRequestSignBase fields.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

public class SignTSSRequest extends MSSPRequestSignBase {
			
	private SignTSSTbs signTSSTbs;

	public SignTSSTbs getSignTSSTbs() {
		return signTSSTbs;
	}

	public void setSignTSSTbs(SignTSSTbs signTSSTbs) {
		this.signTSSTbs = signTSSTbs;
	}

	
}
