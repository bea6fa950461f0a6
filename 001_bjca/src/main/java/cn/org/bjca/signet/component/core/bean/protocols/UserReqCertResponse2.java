/*
 * Response that adds a String-to-String map of certificates to the shared error code and message.
 */
package cn.org.bjca.signet.component.core.bean.protocols;

import java.util.Map;

public class UserReqCertResponse2 extends MsspResponseBase {

	private Map<String, String> certs;

	public Map<String, String> getCerts() {
		return certs;
	}

	public void setCerts(Map<String, String> certs) {
		this.certs = certs;
	}
}
