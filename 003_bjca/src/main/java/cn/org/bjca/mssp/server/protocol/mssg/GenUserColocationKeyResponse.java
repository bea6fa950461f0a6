/*
 * Response giving an msspId and a list of CertInfo entries.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

import java.util.ArrayList;
import java.util.List;

public class GenUserColocationKeyResponse extends MSSPResponseBase {

	private String msspId;
	/**
	 * Starts empty, so a response with no certificates still returns a list instead of null,
	 * unless setCertList replaces it.
	 */
	private List<CertInfo> certList = new ArrayList<CertInfo>();

	public String getMsspId() {
		return msspId;
	}

	public void setMsspId(String msspId) {
		this.msspId = msspId;
	}

	public List<CertInfo> getCertList() {
		return certList;
	}

	public void setCertList(List<CertInfo> certList) {
		this.certList = certList;
	}
}
