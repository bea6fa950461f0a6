/*
 * Result bean extending SignetBaseResult that carries four strings about a document: docuURL,
 * docuStatus, location and persionSingImage, each set and read through its own accessor with no
 * checks.
 */
package cn.org.bjca.signet.component.core.bean.results;

/**
 * 获取签名信息结果
 */
public class DocuInfoResult extends SignetBaseResult {
	private String docuURL;
	private String docuStatus;
	private String location;
	private String persionSingImage;

	public String getDocuURL() {
		return docuURL;
	}

	public void setDocuURL(String docuURL) {
		this.docuURL = docuURL;
	}

	public String getDocuStatus() {
		return docuStatus;
	}

	public void setDocuStatus(String docuStatus) {
		this.docuStatus = docuStatus;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getPersionSingImage() {
		return persionSingImage;
	}

	public void setPersionSingImage(String persionSingImage) {
		this.persionSingImage = persionSingImage;
	}
}
