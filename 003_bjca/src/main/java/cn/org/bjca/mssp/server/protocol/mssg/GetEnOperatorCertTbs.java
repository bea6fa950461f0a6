/*
 * Payload for GetEnOperatorCertRequest, holding the sign algorithm, customer channel and app id as
 * strings plus identity details keyed by IdentityType.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.IdentityType;

import java.util.HashMap;
import java.util.Map;

public class GetEnOperatorCertTbs {
	private String signAlgo;
	private String customerChannel;
	private String appId;
        /**
         * A HashMap keyed by IdentityType, so each type holds at most one value and a second put
         * replaces the first. It starts empty, and getIdentityInfo hands back the live map.
         */
        private Map<IdentityType, String> identityInfo = new HashMap<IdentityType, String>();

	public String getSignAlgo() {
		return signAlgo;
	}

	public void setSignAlgo(String signAlgo) {
		this.signAlgo = signAlgo;
	}

	public String getCustomerChannel() {
		return customerChannel;
	}

	public void setCustomerChannel(String customerChannel) {
		this.customerChannel = customerChannel;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public Map<IdentityType, String> getIdentityInfo() {
		return identityInfo;
	}

	public void setIdentityInfo(Map<IdentityType, String> identityInfo) {
		this.identityInfo = identityInfo;
	}
}
