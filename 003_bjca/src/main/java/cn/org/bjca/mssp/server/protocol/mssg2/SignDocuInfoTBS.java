/*
 * Payload for signing a single document. The document is identified by its hash1 value and
 * described by its name, description and preview URL, and the signer is given as a map of
 * distinguished-name attributes. It also carries the application id, the signing algorithm, a long
 * lastDate and a signType that defaults to "SIGN"; the other fields start null or 0.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

import java.util.HashMap;
import java.util.Map;

public class SignDocuInfoTBS {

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
	 * 0 on a new instance; the class neither interprets nor checks the number.
	 */
	private long lastDate;
	
	/**
	 * 平台应用唯一标识
	 */
	private String appId;
	
	/**
	 * Starts as "SIGN", the same default used by SignDocuGroupInfoTbs and SignDocuWithLocationTbs.
	 */
	private String signType = "SIGN";
	
	/**
	 * Hands back the live map, not a copy, so attributes can be put into it directly.
	 */
	public Map<String, String> getIdentityInfo() {
		return identityInfo;
	}

	/**
	 * Replaces the map reference; passing null makes later getIdentityInfo calls return null.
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
	
	
}
