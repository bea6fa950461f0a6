/*
 * Result holder for a batch of signatures: a list of MSSPSignResult entries plus a business id,
 * group id, data type, certificate and signing algorithm stored once beside the list. It has only
 * plain getters and setters. The list is held by reference, so changes made to it after
 * setSignResultList show through getSignResultList.
 */
package cn.org.bjca.mssp.mssg.base;

import cn.org.bjca.mssp.mssg.client.MSSPSignResult;

import java.io.Serializable;
import java.util.List;

/**
 * 封装签名结果列表
 * 
 */
public class MSSPSignGroupResult implements Serializable {

	private static final long serialVersionUID = 8955356697267879473L;

	private List<MSSPSignResult> signResultList;

	private String businessId;

	private String signGroupId;

	private String dataType;

	private String cert;

	private String signAlgo;

	public List<MSSPSignResult> getSignResultList() {
		return signResultList;
	}

	public void setSignResultList(List<MSSPSignResult> signResultList) {
		this.signResultList = signResultList;
	}

	public String getBusinessId() {
		return businessId;
	}

	public void setBusinessId(String businessId) {
		this.businessId = businessId;
	}

	public String getSignGroupId() {
		return signGroupId;
	}

	public void setSignGroupId(String signGroupId) {
		this.signGroupId = signGroupId;
	}

	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public String getCert() {
		return cert;
	}

	public void setCert(String cert) {
		this.cert = cert;
	}

	public String getSignAlgo() {
		return signAlgo;
	}

	public void setSignAlgo(String signAlgo) {
		this.signAlgo = signAlgo;
	}

}
