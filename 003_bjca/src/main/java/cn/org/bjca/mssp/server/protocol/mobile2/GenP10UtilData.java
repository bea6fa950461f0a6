/*
 * Pairs a key algorithm name with a public key string, and neither value is checked against the
 * other.
 */
package cn.org.bjca.mssp.server.protocol.mobile2;

public class GenP10UtilData {
	private String keyAlgo;
	private String pubKey;

	public String getKeyAlgo() {
		return keyAlgo;
	}

	public void setKeyAlgo(String keyAlgo) {
		this.keyAlgo = keyAlgo;
	}

	public String getPubKey() {
		return pubKey;
	}

	public void setPubKey(String pubKey) {
		this.pubKey = pubKey;
	}
}
