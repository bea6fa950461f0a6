package cn.org.bjca.mssp.mssg.asms.bean;

/**
 * Holds the inputs for a signature check. All four values are stored exactly as given, with no
 * format, encoding or algorithm check in this class.
 */
public class VerifySignRequest extends AsmsMssgBaseRequest {

	private String plain;

	private String digestAlg;

	private String signValue;

	private String cert;

	/**
	 * @return the plain
	 */
	public String getPlain() {
		return plain;
	}

	/**
	 * @param plain
	 *            the plain to set
	 */
	public void setPlain(String plain) {
		this.plain = plain;
	}

	/**
	 * @return the digestAlg
	 */
	public String getDigestAlg() {
		return digestAlg;
	}

	/**
	 * @param digestAlg
	 *            the digestAlg to set
	 */
	public void setDigestAlg(String digestAlg) {
		this.digestAlg = digestAlg;
	}

	/**
	 * @return the signValue
	 */
	public String getSignValue() {
		return signValue;
	}

	/**
	 * @param signValue
	 *            the signValue to set
	 */
	public void setSignValue(String signValue) {
		this.signValue = signValue;
	}

	/**
	 * @return the cert
	 */
	public String getCert() {
		return cert;
	}

	/**
	 * @param cert
	 *            the cert to set
	 */
	public void setCert(String cert) {
		this.cert = cert;
	}
}
