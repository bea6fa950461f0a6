/*
 * Describes one certificate policy by id: how the certificate is generated, the algorithm policy,
 * key length, sign type and PIN-use policy.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

public class CertPolicy {

	private String id;

	private String certGenType;

	private String algoPolicy;

	/**
	 * A primitive int, so an unset length reads as 0, and no range is enforced here.
	 */
	private int keyLength;

	private String signType;

	/**
	 * Kept as a string rather than a boolean or enum, so any value the sender supplies is stored
	 * as it is.
	 */
	private String usePINPolicy;

	public String getCertGenType() {
		return certGenType;
	}

	public void setCertGenType(String certGenType) {
		this.certGenType = certGenType;
	}

	public String getAlgoPolicy() {
		return algoPolicy;
	}

	public void setAlgoPolicy(String algoPolicy) {
		this.algoPolicy = algoPolicy;
	}

	public int getKeyLength() {
		return keyLength;
	}

	public void setKeyLength(int keyLength) {
		this.keyLength = keyLength;
	}

	public String getSignType() {
		return signType;
	}

	public void setSignType(String signType) {
		this.signType = signType;
	}

	public String getUsePINPolicy() {
		return usePINPolicy;
	}

	public void setUsePINPolicy(String usePINPolicy) {
		this.usePINPolicy = usePINPolicy;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
