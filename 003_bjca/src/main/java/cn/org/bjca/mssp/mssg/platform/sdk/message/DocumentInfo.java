/*
 * Serializable holder for a document's name, a last-date string, a description, content and a view
 * URL. All of them are plain text read and written through getters and setters.
 */
package cn.org.bjca.mssp.mssg.platform.sdk.message;

import java.io.Serializable;

public class DocumentInfo implements Serializable {
	private static final long serialVersionUID = -5167836311853382473L;
	/**
	 * Only the name starts as an empty string. The other four fields start null, so callers must
	 * check them before use.
	 */
	private String docuName = "" ;
	private String lastDate;
	private String fileDesc;
	private String content;
	private String viewURL;

	public String getDocuName() {
		return docuName;
	}

	public void setDocuName(String docuName) {
		this.docuName = docuName;
	}

	public String getLastDate() {
		return lastDate;
	}

	public void setLastDate(String lastDate) {
		this.lastDate = lastDate;
	}

	public String getFileDesc() {
		return fileDesc;
	}

	public void setFileDesc(String fileDesc) {
		this.fileDesc = fileDesc;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getViewURL() {
		return viewURL;
	}

	public void setViewURL(String viewURL) {
		this.viewURL = viewURL;
	}

}
