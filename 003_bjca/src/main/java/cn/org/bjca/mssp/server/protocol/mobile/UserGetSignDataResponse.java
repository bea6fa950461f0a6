/*
 * Holds a reply describing one pending signature: the job identifier, sender, algorithm policy,
 * the data to sign with its memo, and some app and client details. dataType and signType are
 * initialized to CLEAR_DATA and AUTH, so they keep those values unless a setter replaces them.
 * Every other field starts null.
 */
package cn.org.bjca.mssp.server.protocol.mobile;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

public class UserGetSignDataResponse extends MSSPResponseBase
{
	/**
	 * 由服务端在签名前生成，客户端在用户签名时回传
	 */
	private String signDataJobID;
	
	/**
	 * 签名发起方名字
	 */
	private String senderName;
	
	
	/**
	 * 报文加密方式MIX、SM2、RSA。
	 */
	private String algoPolicy;
	/**
	 * 数据类型 CLEAR_DATA 和 MUL_DATA(针对多签二次握手) 
	 */
	private String dataType = "CLEAR_DATA";
	
	/**
	 * 签名类型 AUTH、NOAUTH
	 */
	private String signType = "AUTH";
	
	/**
	 * 待签名原文
	 */
	private String data;
	
	/**
	 * 签名的描述信息
	 */
	private String memo;
	/**
	 * 011 表单签
	 */
	private String uiType;
	
	/**
	 * These four have no default value and no comment, and they stay null unless a caller sets
	 * them.
	 */
	private String appId;
	private String appURL;
	private String appIconURL;
	private String clientName;

	public String getSignDataJobID() {
		return signDataJobID;
	}

	public void setSignDataJobID(String signDataJobID) {
		this.signDataJobID = signDataJobID;
	}

	public String getSenderName()
	{
		return senderName;
	}

	public void setSenderName(String senderName)
	{
		this.senderName = senderName;
	}

	public String getAlgoPolicy() {
		return algoPolicy;
	}

	public void setAlgoPolicy(String algoPolicy) {
		this.algoPolicy = algoPolicy;
	}

	public String getDataType() {
		return dataType;
	}

	/**
	 * Accepts any string, including null, with no check against the two values named in the field
	 * comment; passing null replaces the CLEAR_DATA default.
	 */
	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getSignType() {
		return signType;
	}

	/**
	 * Like setDataType, this does no validation, and passing null replaces the AUTH default.
	 */
	public void setSignType(String signType) {
		this.signType = signType;
	}
	public String getUiType() {
		return uiType;
	}
	/**
	 * The value is stored as given, and nothing here checks it against the form-sign code named in
	 * the field comment.
	 */
	public void setUiType(String uiType) {
		this.uiType = uiType;
	}
	public String getAppId() {
		return appId;
	}
	public void setAppId(String appId) {
		this.appId = appId;
	}
	public String getAppURL() {
		return appURL;
	}
	public void setAppURL(String appURL) {
		this.appURL = appURL;
	}
	public String getAppIconURL() {
		return appIconURL;
	}
	public void setAppIconURL(String appIconURL) {
		this.appIconURL = appIconURL;
	}
	public String getClientName() {
		return clientName;
	}
	public void setClientName(String clientName) {
		this.clientName = clientName;
	}
	
}
