package cn.org.bjca.mssp.server.protocol.mobile2;

public class ServerSignDataDetail{
	// 签名数据唯一标识符
	private String signDataJobID;
	// 签名后数据
	private String signature;
	
	private String businessId;
	// 记录唯一标示
	private String serialNum;
	// 错误码,默认为"0"
	private String errCode = "0";

	// 错误信息
	private String errMsg;
	
	public String getSignDataJobID() {
		return signDataJobID;
	}
	
	public void setSignDataJobID(String signDataJobID) {
		this.signDataJobID = signDataJobID;
	}
	
	public String getSignature() {
		return signature;
	}
	
	public void setSignature(String signature) {
		this.signature = signature;
	}

	/**
	 * @return the businessId
	 */
	public String getBusinessId() {
		return businessId;
	}

	/**
	 * @param businessId the businessId to set
	 */
	public void setBusinessId(String businessId) {
		this.businessId = businessId;
	}

	/**
	 * @return the serialNum
	 */
	public String getSerialNum() {
		return serialNum;
	}

	/**
	 * @param serialNum the serialNum to set
	 */
	public void setSerialNum(String serialNum) {
		this.serialNum = serialNum;
	}

	/**
	 * @return the errCode
	 */
	public String getErrCode() {
		// errCode starts as "0", so an item that was never given an error code reports "0". errMsg
		// has no default and stays null.
		return errCode;
	}

	/**
	 * @param errCode the errCode to set
	 */
	public void setErrCode(String errCode) {
		// Setting null here removes the "0" default, so any code that compares against "0" must
		// also handle null.
		this.errCode = errCode;
	}

	/**
	 * @return the errMsg
	 */
	public String getErrMsg() {
		return errMsg;
	}

	/**
	 * @param errMsg the errMsg to set
	 */
	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}
	

}
