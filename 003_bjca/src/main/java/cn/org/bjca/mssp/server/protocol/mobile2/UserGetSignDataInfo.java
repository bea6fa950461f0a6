/*
 * Describes one signing job in a batch lookup reply: its job ID, display texts, algorithm policy,
 * and the data to sign with its type. It also holds app details for the client and a per-item
 * error code and message. It has no base class, so each item carries its own error fields apart
 * from the enclosing response. Only dataType, signType, errCode and errMsg have defaults; every
 * other field starts null.
 */
package cn.org.bjca.mssp.server.protocol.mobile2;

public class UserGetSignDataInfo {
	
	/**
	 * 签名数据任务ID（由MSSP创建分配，唯一标识） 
	 */
	private String signDataJobID;

	/**
	 * 合同名称/文件名
	 */
	private String senderName;
	/**
	 * 算法策略
	 */
	private String algoPolicy;
	/**
	 * 被签数据类型 CLEAR_DATA：明文数据（默认），TBS_DATA：TBS数据，HASH_DATA：HASH
	 * 值数据
	 */
	private String dataType = "CLEAR_DATA";
	/**
	 * 被签数据类型 本次业务的签名类型AUTH 授权类业务签名类型SIGN_DATA 数据签名类业务签名类型
	 */
	private String signType = "AUTH";
	/**
	 * 1.dataType为CLIENT_SIGN_DATA为签名格式的数据（Base-64编码） 2.为HASH_DATA时时，签名数据HASH-Hex编码的值，目前算法支持
	 * SHA1、SHA256
	 */
	private String data;
	/**
	 * 备注信息，多余部分展示做截断处理，如需显示全部备注，请点击，具体实现方案由被调用方处理
	 */
	private String memo;
	/**
	 * 用于标识客户端展示样式
	 */
	private String uiType;

	/**
	 * 基于授权类服务器校验状态返回值为API_NOT_CONFIG时作为待签字段传入
	 */
	private String appId;
	/**
	 * 基于授权类服务器校验状态返回值为API_NOT_CONFIG时作为待签字段传入
	 */
	private String appURL;
	/**
	 * 基于授权类服务器校验状态返回值为API_NOT_CONFIG时作为待签字段传入
	 */
	private String appIconURL;
	/**
	 * 基于授权类服务器校验状态返回值为API_NOT_CONFIG时作为待签字段传入
	 */
	private String clientName;

	/**
	 * 错误码
	 */
	private String errCode = "0";
	/**
	 * 错误信息
	 */
	private String errMsg = "";

	public String getSignDataJobID() {
		return signDataJobID;
	}

	public void setSignDataJobID(String signDataJobID) {
		this.signDataJobID = signDataJobID;
	}

	public String getSenderName() {
		return senderName;
	}

	public void setSenderName(String senderName) {
		this.senderName = senderName;
	}

	public String getAlgoPolicy() {
		return algoPolicy;
	}

	public void setAlgoPolicy(String algoPolicy) {
		this.algoPolicy = algoPolicy;
	}

	/**
	 * Returns "CLEAR_DATA" on a fresh instance until setDataType replaces it; the setter accepts
	 * any string, including values outside the documented ones, and null.
	 */
	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	/**
	 * Returns "AUTH" on a fresh instance; like dataType, the setter takes any string without
	 * checking it against the documented values.
	 */
	public String getSignType() {
		return signType;
	}

	public void setSignType(String signType) {
		this.signType = signType;
	}

	/**
	 * Nothing here checks that the format of data matches dataType, so the two must be set
	 * together by the caller.
	 */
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

	public String getUiType() {
		return uiType;
	}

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

	/**
	 * A fresh instance reports errCode "0" and errMsg "" until a setter overwrites them, so any
	 * item whose error fields were never set shows those values.
	 */
	public String getErrCode() {
		return errCode;
	}

	public void setErrCode(String errCode) {
		this.errCode = errCode;
	}

	public String getErrMsg() {
		return errMsg;
	}

	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}
}
