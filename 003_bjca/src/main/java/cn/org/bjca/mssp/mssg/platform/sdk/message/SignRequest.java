/*
 * Serializable holder for one signing request, with the data and its dataType, the signAlgo, a
 * description and the signCert, all kept as strings behind plain accessors.
 */
package cn.org.bjca.mssp.mssg.platform.sdk.message;

import java.io.Serializable;

public class SignRequest implements Serializable {

	/**
	 * With an explicit serial version, Java serialization compares this value instead of a hash of
	 * the class shape, so it must change when the stored form becomes incompatible.
	 */
	private static final long serialVersionUID = 1L;
	private String dataType;
	private String data;
	private String signAlgo;
	private String description;
	private String signCert;

	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getSignAlgo() {
		return signAlgo;
	}

	public void setSignAlgo(String signAlgo) {
		this.signAlgo = signAlgo;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getSignCert() {
		return signCert;
	}

	public void setSignCert(String signCert) {
		this.signCert = signCert;
	}
}
