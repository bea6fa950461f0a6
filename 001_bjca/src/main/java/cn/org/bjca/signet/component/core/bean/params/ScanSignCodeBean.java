/*
 * Holds one data string; no parsing is done here.
 */
package cn.org.bjca.signet.component.core.bean.params;

public class ScanSignCodeBean {

	private String data;

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}
}
