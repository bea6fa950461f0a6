/*
 * Signing request that extends SignRequest with a key type, operation type, MSSP id, key id,
 * customer extension map, business id, a list of ClientSignBean entries and two expiry fields.
 * createRequest is a factory that fills the inherited data type, data, algorithm, description and
 * certificate fields together with the four added identifiers. The remaining added fields stay
 * null until their setters are called.
 */
package cn.org.bjca.mssp.mssg.base;

import cn.org.bjca.mssp.mssg.platform.sdk.message.ClientSignBean;
import cn.org.bjca.mssp.mssg.platform.sdk.message.SignRequest;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 移动签名请求类，在SignRequest基础上扩充keyType、operType、msspID、keyID、extendMap等参数
 * 
 */
public class MSSGSignRequest extends SignRequest {

	private static final long serialVersionUID = 8234040078666788096L;

	/** 签署类型 **/
	private String keyType;
	/** 操作类型 **/
	private String operType;
	/** MSSPID **/
	private String msspID;
	/** 密钥标识 **/
	private String keyID;

	/** 客户扩展参数 */
	private Map<String, String> extendMap;

	/** 业务id **/
	private String businessId;
	/** 签署列表 **/
	private List<ClientSignBean> signDataList;
	/** 有效期 **/
	private Date expDate;

	/**
	 * Kept apart from expDate: one is a String and the other a Date. Nothing here keeps the two in
	 * step, so a caller may set either one or both.
	 */
	private String expiryDate;
	public String getExpiryDate() {
		return expiryDate;
	}

	public void setExpiryDate(String expiryDate) {
		this.expiryDate = expiryDate;
	}

	/**
	 * 创建签名请求
	 * 
	 * @param dataType
	 *            数据类型
	 * @param data
	 *            签名数据
	 * @param signAlgo
	 *            签名算法
	 * @param keyID
	 *            密钥标识
	 * @param description
	 *            描述信息
	 * @param keyType
	 *            签署类型
	 * @param operType
	 *            操作类型
	 * @param msspID
	 *            MSSPID
	 * @param signCert
	 *            签名证书
	 * @return 签名请求
	 */
	public static MSSGSignRequest createRequest(String dataType, String data, String signAlgo, String keyID,
			String description, String keyType, String operType, String msspID, String signCert) {
		// The parameter order differs from the order of assignment: keyID is the fourth argument
		// but is set alongside keyType, operType and msspID. extendMap, businessId, signDataList,
		// expDate and expiryDate are not touched, so they remain null on the returned request.
		MSSGSignRequest req = new MSSGSignRequest();
		req.setDataType(dataType);
		req.setData(data);
		req.setSignAlgo(signAlgo);
		req.setDescription(description);

		req.setKeyType(keyType);
		req.setOperType(operType);
		req.setMsspID(msspID);
		req.setKeyID(keyID);

		req.setSignCert(signCert);

		return req;
	}

	public String getKeyType() {
		return keyType;
	}

	public void setKeyType(String keyType) {
		this.keyType = keyType;
	}

	public String getOperType() {
		return operType;
	}

	public void setOperType(String operType) {
		this.operType = operType;
	}

	public String getMsspID() {
		return msspID;
	}

	public void setMsspID(String msspID) {
		this.msspID = msspID;
	}

	public String getKeyID() {
		return keyID;
	}

	public void setKeyID(String keyID) {
		this.keyID = keyID;
	}

	public Map<String, String> getExtendMap() {
		return extendMap;
	}

	public void setExtendMap(Map<String, String> extendMap) {
		this.extendMap = extendMap;
	}

	public String getBusinessId() {
		return businessId;
	}

	public void setBusinessId(String businessId) {
		this.businessId = businessId;
	}

	public List<ClientSignBean> getSignDataList() {
		return signDataList;
	}

	public void setSignDataList(List<ClientSignBean> signDataList) {
		this.signDataList = signDataList;
	}

	public Date getExpDate() {
		return expDate;
	}

	public void setExpDate(Date expDate) {
		this.expDate = expDate;
	}
}
