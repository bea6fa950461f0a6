/*
 * Response that returns user information as a two-level string map on top of MSSPResponseBase.
 */
package cn.org.bjca.mssp.server.protocol.business;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

import java.util.Map;

public class GetUserInfoResponse extends MSSPResponseBase {
	
	/**
	 * Outer keys map to inner maps of string fields. Unlike the lazily created maps in this
	 * package, the getter returns null until setUserMap is called.
	 */
	private Map<String, Map<String, String>> userMap;

	public Map<String, Map<String, String>> getUserMap() {
		return userMap;
	}

	public void setUserMap(Map<String, Map<String, String>> userMap) {
		this.userMap = userMap;
	}

}
