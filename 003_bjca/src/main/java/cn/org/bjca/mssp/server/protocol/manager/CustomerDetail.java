/*
 * Customer record with an id and a name plus three lists, of MssgDetail, KeyDetail and AppDetail;
 * each list getter creates an empty ArrayList when its field is null, so callers can add to it
 * without a null check.
 */
package cn.org.bjca.mssp.server.protocol.manager;

import java.util.ArrayList;
import java.util.List;

public class CustomerDetail {
	private String customerId;
	private String customerName;
	private List<MssgDetail> mssgList;
	private List<KeyDetail> keyList;
	private List<AppDetail> appList;

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public List<MssgDetail> getMssgList() {
		// The first read on a new object stores a new list, so getMssgList().add(x) followed by
		// getMssgList().size() gives 1.
		if (mssgList == null) {
			mssgList = new ArrayList<MssgDetail>();
		}
		return mssgList;
	}

	public void setMssgList(List<MssgDetail> mssgList) {
		// Stored as passed; passing null makes the next getMssgList create an empty list again,
		// and the same holds for the other two lists.
		this.mssgList = mssgList;
	}

	public List<KeyDetail> getKeyList() {
		if (keyList == null) {
			keyList = new ArrayList<KeyDetail>();
		}
		return keyList;
	}

	public void setKeyList(List<KeyDetail> keyList) {
		this.keyList = keyList;
	}

	public List<AppDetail> getAppList() {
		if (appList == null) {
			appList = new ArrayList<AppDetail>();
		}
		return appList;
	}

	public void setAppList(List<AppDetail> appList) {
		this.appList = appList;
	}
}
