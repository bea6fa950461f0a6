/*
 * One signing job entry: job ID, the data, a sign parameter string, the signature and a business
 * ID. LoginResult returns a list of these, and AddSignDataJobCallBack hands its list to the core
 * activity through SignetResultFactory.resultMap under SIGN_DATA_LIST.
 */
package cn.org.bjca.signet.component.core.bean.params;

public class SignDataInfos {

	private String signDataJobID;
	private String data;
	private String signParame;
	private String signature;
	private String businessId;

	public String getSignDataJobID() {
		return signDataJobID;
	}

	public void setSignDataJobID(String signDataJobID) {
		this.signDataJobID = signDataJobID;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getSignParame() {
		return signParame;
	}

	public void setSignParame(String signParame) {
		this.signParame = signParame;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public String getBusinessId() {
		return businessId;
	}

	public void setBusinessId(String businessId) {
		this.businessId = businessId;
	}
}
