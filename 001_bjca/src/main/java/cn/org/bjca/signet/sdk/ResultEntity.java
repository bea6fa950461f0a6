package cn.org.bjca.signet.sdk;

import cn.org.bjca.signet.component.core.bean.params.EnterpriseResultInfo;
import cn.org.bjca.signet.component.core.bean.params.EnterpriseSeal;

import java.util.List;

/**
 * Base result passed to the SignetCallBack methods and extended by OCRInfoBean. Every field is
 * optional: references stay null and requestCode stays 0 until set.
 */
public class ResultEntity {

	/**
	 * A primitive, so an unset requestCode reads as 0 and cannot be told apart from an explicit 0.
	 */
	private int requestCode;
	private String status;//服务端返回码
	private String msg;//服务端返回描述
	private String signData;
	private String signId;
	private List<SignDataReturnInfo> signDatas;
	private EnterpriseResultInfo enterPriseResultInfo;
	private String enterpriseImage;
	private List<EnterpriseSeal> enterpriseSeal;
	public EnterpriseResultInfo getEnterPriseResultInfo() {
		return enterPriseResultInfo;
	}

	public void setEnterPriseResultInfo(
			EnterpriseResultInfo enterPriseResultInfo) {
		this.enterPriseResultInfo = enterPriseResultInfo;
	}

	/**
	 * @return the userPin
	 */
	public String getUserPin() {
		return userPin;
	}

	/**
	 * @param userPin the userPin to set
	 */
	public void setUserPin(String userPin) {
		this.userPin = userPin;
	}

	private String enterpriseName;

	private String userPin;
	
	/**
	 * @return the status
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * @param status the status to set
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * @return the msg
	 */
	public String getMsg() {
		return msg;
	}

	/**
	 * @param msg the msg to set
	 */
	public void setMsg(String msg) {
		this.msg = msg;
	}

	/**
	 * @return the signData
	 */
	public String getSignData() {
		return signData;
	}

	/**
	 * @param signData the signData to set
	 */
	public void setSignData(String signData) {
		this.signData = signData;
	}

	/**
	 * @return the signId
	 */
	public String getSignId() {
		return signId;
	}

	/**
	 * @param signId the signId to set
	 */
	public void setSignId(String signId) {
		this.signId = signId;
	}

	private String cert;
	private String msspID;

	/**
	 * @return the msspID
	 */
	public String getMsspID() {
		return msspID;
	}

	/**
	 * @param msspID the msspID to set
	 */
	public void setMsspID(String msspID) {
		this.msspID = msspID;
	}

	/**
	 * @return the cert
	 */
	public String getCert() {
		return cert;
	}

	/**
	 * @param cert the cert to set
	 */
	public void setCert(String cert) {
		this.cert = cert;
	}

	/**
	 * @return the requestCode
	 */
	public int getRequestCode() {
		return requestCode;
	}

	/**
	 * @param requestCode the requestCode to set
	 */
	public void setRequestCode(int requestCode) {
		this.requestCode = requestCode;
	}

	public List<SignDataReturnInfo> getSignDatas() {
		return signDatas;
	}

	/**
	 * Stores the caller's list itself, not a copy, so later changes to that list show through
	 * getSignDatas.
	 */
	public void setSignDatas(List<SignDataReturnInfo> signDatas) {
		this.signDatas = signDatas;
	}

	public String getEnterpriseName() {
		return enterpriseName;
	}

	public void setEnterpriseName(String enterpriseName) {
		this.enterpriseName = enterpriseName;
	}

	public String getEnterpriseImage() {
		return enterpriseImage;
	}

	public void setEnterpriseImage(String enterpriseImage) {
		this.enterpriseImage = enterpriseImage;
	}

	public List<EnterpriseSeal> getEnterpriseSeal() {
		return enterpriseSeal;
	}

	/**
	 * Keeps the given list by reference, not a copy.
	 */
	public void setEnterpriseSeal(List<EnterpriseSeal> enterpriseSeal) {
		this.enterpriseSeal = enterpriseSeal;
	}
}
