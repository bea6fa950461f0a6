/*
 * Request bean extending RequestBase that pairs a signDataJobID with a string-to-string map named
 * p10Map.
 */
package cn.org.bjca.signet.component.core.bean.protocols;

import java.util.Map;

public class ReqOffliceCertRequest extends RequestBase {
	private String signDataJobID;
	/**
	 * The field holds the same map instance that was passed to the setter; no copy is made.
	 */
	private Map<String,String> p10Map;
	
	public String getSignDataJobID() {
		return signDataJobID;
	}
	public void setSignDataJobID(String signDataJobID) {
		this.signDataJobID = signDataJobID;
	}
	public Map<String,String> getP10Map() {
		return p10Map;
	}
	public void setP10Map(Map<String,String> p10Map) {
		this.p10Map = p10Map;
	}

}
