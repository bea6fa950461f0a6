package cn.org.bjca.mssp.manager.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Bean for one customer: an id, a name, and lists of MssgInfo, KeyInfo and AppInfo entries.
 */
public class CustomerInfo {
	private String customerId;
	private String customerName;
	/**
	 * Each list starts empty, so its getter returns null only after a setter assigns null; getters
	 * hand out the live list, so adding to it changes this object.
	 */
	private List<MssgInfo> mssgList = new ArrayList<MssgInfo>();
	private List<KeyInfo> keyList = new ArrayList<KeyInfo>();
	private List<AppInfo> appList = new ArrayList<AppInfo>();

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

	public List<MssgInfo> getMssgList() {
		return mssgList;
	}

	public void setMssgList(List<MssgInfo> mssgList) {
		this.mssgList = mssgList;
	}

	public List<KeyInfo> getKeyList() {
		return keyList;
	}

	public void setKeyList(List<KeyInfo> keyList) {
		this.keyList = keyList;
	}

	public List<AppInfo> getAppList() {
		return appList;
	}

	public void setAppList(List<AppInfo> appList) {
		this.appList = appList;
	}
}
