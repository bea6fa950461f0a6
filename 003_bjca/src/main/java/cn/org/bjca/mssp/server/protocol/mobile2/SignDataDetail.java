package cn.org.bjca.mssp.server.protocol.mobile2;

/**
 * This is the item type of the signDataInfos lists in MobileAddDataGroupResponse and
 * ReqChallengSignResponse. data and signParame are Base64 strings stored as given, and docuName
 * and docuUrl default to null.
 */
public class SignDataDetail {
	// 签名数据唯一标识符
	private String signDataJobID;
	// BASE64编码
	private String data;
	// 签名相关参数,具体算法决定.采用BASE64编码
	private String signParame;
	
	private String docuName;
	
	private String docuUrl;
	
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
	 * @return the docuName
	 */
	public String getDocuName() {
		return docuName;
	}

	/**
	 * @param docuName the docuName to set
	 */
	public void setDocuName(String docuName) {
		this.docuName = docuName;
	}

	/**
	 * @return the docuUrl
	 */
	public String getDocuUrl() {
		return docuUrl;
	}

	/**
	 * @param docuUrl the docuUrl to set
	 */
	public void setDocuUrl(String docuUrl) {
		this.docuUrl = docuUrl;
	}
	
	
	
}
