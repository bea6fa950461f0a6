/*
 * Single-document signing payload with the same fields as SignDocuInfoTBS plus a signLocation
 * string. It names the document by hash1, docuName, fileDesc and viewURL and gives the signer as a
 * map of distinguished-name attributes. signType stays "SIGN" unless it is changed, and every
 * other field starts null or 0.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

import java.util.HashMap;
import java.util.Map;

public class SignDocuWithLocationTbs{
	
	/**
	 * The only field beyond those in SignDocuInfoTBS; it is kept as free text with no format check
	 * and is null until set.
	 */
	private String signLocation;
	
	/**
	 * 证书识别名
	 */
	private Map<String,String> identityInfo = new HashMap<String,String>();
	
	/**
	 * 待签章的合同文件名称
	 */
	private String docuName;
	
	/**
	 * 合同描述信息，创建合同时为自定义备注
	 */
	private String fileDesc;
	
	/**
	 * 默认值：SHA1WithRSA，SHA256WithRSA,SM2,ECDSA
	 */
	private String signAlgo;
	
	/**
	 * 用于预览文档的URL，需签章预览时需提供
	 */
	private String viewURL;

	/**
	 * 合同hash 对应 创建合同接口hash1 字段
	 */
	private String hash1;
	
	/**
	 * A long, 0 on a new instance, passed through without changes.
	 */
	private long lastDate;
	
	/**
	 * 平台应用唯一标识
	 */
	private String appId;
	
	/**
	 * The "SIGN" default applies to any instance whose setSignType is never called.
	 */
	private String signType = "SIGN";
	
	/**
	 * Returns the same HashMap the instance was built with, so edits by the caller change this
	 * payload.
	 */
	public Map<String, String> getIdentityInfo() {
		return identityInfo;
	}

	/**
	 * Passing null replaces the empty default map with null.
	 */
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

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getSignType() {
		return signType;
	}

	public void setSignType(String signType) {
		this.signType = signType;
	}

	public String getSignLocation() {
		return signLocation;
	}

	public void setSignLocation(String signLocation) {
		this.signLocation = signLocation;
	}


	
	
}
