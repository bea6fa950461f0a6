/*
 * Serializable holder of certificate details: certDN, certCN, issuer DN, serial number and
 * signature algorithm name as strings, with the validity start and end as Dates.
 */
package cn.org.bjca.mssp.mssg.platform.bean;

import java.io.Serializable;
import java.util.Date;

public class CertBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String certDN;
	private String certCN;
	private String issuerDN;
	private String serialNumber;
	private String sigAlgName;
	/**
	 * The Date objects are stored and returned as given, so a caller that mutates one changes this
	 * bean too.
	 */
	private Date beginTime;
	private Date endTime;

	public String getCertDN() {
		return certDN;
	}

	public void setCertDN(String certDN) {
		this.certDN = certDN;
	}

	public String getCertCN() {
		return certCN;
	}

	public void setCertCN(String certCN) {
		this.certCN = certCN;
	}

	public String getIssuerDN() {
		return issuerDN;
	}

	public void setIssuerDN(String issuerDN) {
		this.issuerDN = issuerDN;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public String getSigAlgName() {
		return sigAlgName;
	}

	public void setSigAlgName(String sigAlgName) {
		this.sigAlgName = sigAlgName;
	}

	public Date getBeginTime() {
		return beginTime;
	}

	public void setBeginTime(Date beginTime) {
		this.beginTime = beginTime;
	}

	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}
}
