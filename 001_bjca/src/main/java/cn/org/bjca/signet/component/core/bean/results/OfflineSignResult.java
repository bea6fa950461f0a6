/*
 * Pairs a certificate with a signature string; unlike the other result types it does not extend
 * SignetBaseResult, so it has no error fields.
 */
package cn.org.bjca.signet.component.core.bean.results;

public class OfflineSignResult {

	private String cert;
	private String signature;

	public String getCert() {
		return cert;
	}

	public void setCert(String cert) {
		this.cert = cert;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}
}
