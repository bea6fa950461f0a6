/*
 * Plain data holder for the to-be-signed description of a document. It holds display and file
 * text, an algorithm name, a view link, a document name, the signer's name, ID card and mobile
 * number, a free-form identity map and a hash string. It is carried inside AddSignDocuRequest. It
 * has no validation or derived values; every accessor reads or writes one field directly.
 */
package cn.org.bjca.mssp.server.protocol.agent;

import java.util.Map;

public class SignDocuInfoTBS {
	private String fileDesc;
	private String signAlgo;
	/**
	 * This is a primitive long, so it reads 0 when it was never set; the String fields here read
	 * null instead.
	 */
	private long lastDate;
	private String viewURL;
	private String docuName;
	private String userName;
	private String idCard;
	private String userMobile;
	/**
	 * The getter and setter pass the caller's map reference through unchanged, with no copy and no
	 * lazy creation. The field stays null until it is set, and later changes to the passed map
	 * show through this object.
	 */
	private Map<String, String> identityInfo;

	/**
	 * Accessed through getHash1 and setHash1 and stored as a plain string; the class does no
	 * encoding or format check on it.
	 */
	private String hash1;

	public Map<String, String> getIdentityInfo() {
		return identityInfo;
	}

	public void setIdentityInfo(Map<String, String> identityInfo) {
		this.identityInfo = identityInfo;
	}

	public String getFileDesc() {
		return fileDesc;
	}

	public void setFileDesc(String fileDesc) {
		this.fileDesc = fileDesc;
	}

	public String getSignAlgo() {
		return signAlgo;
	}

	public void setSignAlgo(String signAlgo) {
		this.signAlgo = signAlgo;
	}

	public String getViewURL() {
		return viewURL;
	}

	public void setViewURL(String viewURL) {
		this.viewURL = viewURL;
	}

	public String getHash1() {
		return hash1;
	}

	public void setHash1(String hash1) {
		this.hash1 = hash1;
	}

	public long getLastDate() {
		return lastDate;
	}

	public void setLastDate(long lastDate) {
		this.lastDate = lastDate;
	}

	public String getDocuName() {
		return docuName;
	}

	public void setDocuName(String docuName) {
		this.docuName = docuName;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getIdCard() {
		return idCard;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}

	public String getUserMobile() {
		return userMobile;
	}

	public void setUserMobile(String userMobile) {
		this.userMobile = userMobile;
	}
}
