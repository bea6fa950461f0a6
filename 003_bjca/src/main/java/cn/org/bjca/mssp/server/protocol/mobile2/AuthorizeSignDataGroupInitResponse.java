package cn.org.bjca.mssp.server.protocol.mobile2;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

/**
 * Unlike the other fields, operateType starts as "SIGN_DATA". A reply built without calling
 * setOperateType still holds that value, and setOperateType(null) clears it.
 */
public class AuthorizeSignDataGroupInitResponse extends MSSPResponseBase {
	private String signDataEntrustId;
	// 发件人名字
	private String senderName;
	// 操作类型,默认为"SIGN_DATA"
	private String operateType = "SIGN_DATA";

	// 备注信息
	private String memo;
	
	/**
	 * uiInfo has no default, so getUiInfo returns null until it is set.
	 */
	private SignUIInfo uiInfo;
	
	
	/**
	 * @return the senderName
	 */
	public String getSenderName() {
		return senderName;
	}

	/**
	 * @param senderName the senderName to set
	 */
	public void setSenderName(String senderName) {
		this.senderName = senderName;
	}

	/**
	 * @return the signDataEntrustId
	 */
	public String getSignDataEntrustId() {
		return signDataEntrustId;
	}

	/**
	 * @param signDataEntrustId the signDataEntrustId to set
	 */
	public void setSignDataEntrustId(String signDataEntrustId) {
		this.signDataEntrustId = signDataEntrustId;
	}

	/**
	 * @return the operateType
	 */
	public String getOperateType() {
		return operateType;
	}

	/**
	 * @param operateType the operateType to set
	 */
	public void setOperateType(String operateType) {
		this.operateType = operateType;
	}

	/**
	 * @return the memo
	 */
	public String getMemo() {
		return memo;
	}

	/**
	 * @param memo the memo to set
	 */
	public void setMemo(String memo) {
		this.memo = memo;
	}

	/**
	 * @return the uiInfo
	 */
	public SignUIInfo getUiInfo() {
		return uiInfo;
	}

	/**
	 * @param uiInfo the uiInfo to set
	 */
	public void setUiInfo(SignUIInfo uiInfo) {
		this.uiInfo = uiInfo;
	}
	
	
}
