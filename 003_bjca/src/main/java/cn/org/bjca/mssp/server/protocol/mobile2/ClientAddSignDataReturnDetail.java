package cn.org.bjca.mssp.server.protocol.mobile2;

/**
 * This class has no superclass and no defaults, so every field stays null until it is set.
 */
public class ClientAddSignDataReturnDetail{
	// 签名数据唯一标识符
	private String signDataJobID;
	// BASE64编码,根据算法策略进行哈希运算得到的数据.
	private String data;
	// 签名相关参数,具体算法决定.采用BASE64编码
	private String signParame;
	
	/**
	 * The same serialNum and businessId names appear in ServerSignDataDetail, where serialNum is
	 * described as a record's unique mark.
	 */
	private String serialNum;
	
	private String businessId;

	/**
	 * @return the signDataJobID
	 */
	public String getSignDataJobID() {
		return signDataJobID;
	}

	/**
	 * @param signDataJobID the signDataJobID to set
	 */
	public void setSignDataJobID(String signDataJobID) {
		this.signDataJobID = signDataJobID;
	}

	/**
	 * @return the data
	 */
	public String getData() {
		return data;
	}

	/**
	 * @param data the data to set
	 */
	public void setData(String data) {
		this.data = data;
	}

	/**
	 * @return the signParame
	 */
	public String getSignParame() {
		return signParame;
	}

	/**
	 * @param signParame the signParame to set
	 */
	public void setSignParame(String signParame) {
		this.signParame = signParame;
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

	
	
}
