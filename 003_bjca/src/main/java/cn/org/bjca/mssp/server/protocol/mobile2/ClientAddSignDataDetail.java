/*
 * Bundles one data string with its serial number and business ID. The three fields are
 * independent, unchecked strings that stay null until their setters are called.
 */
package cn.org.bjca.mssp.server.protocol.mobile2;

public class ClientAddSignDataDetail {
	private String data;
	private String serialNum;
	private String businessId;

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getSerialNum() {
		return serialNum;
	}

	public void setSerialNum(String serialNum) {
		this.serialNum = serialNum;
	}

	public String getBusinessId() {
		return businessId;
	}

	public void setBusinessId(String businessId) {
		this.businessId = businessId;
	}
}
