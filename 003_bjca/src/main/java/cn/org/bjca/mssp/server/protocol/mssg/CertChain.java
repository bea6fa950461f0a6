/*
 * Holds three strings for a certificate chain, a root certificate and a certificate type. No
 * encoding or format is checked, so the values pass through unchanged.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

public class CertChain {

	private String certchain;

	private String rootcert;

	private String certtype;

	public String getCertchain() {
		return certchain;
	}

	public void setCertchain(String certchain) {
		this.certchain = certchain;
	}

	public String getRootcert() {
		return rootcert;
	}

	public void setRootcert(String rootcert) {
		this.rootcert = rootcert;
	}

	public String getCerttype() {
		return certtype;
	}

	public void setCerttype(String certtype) {
		this.certtype = certtype;
	}
}
