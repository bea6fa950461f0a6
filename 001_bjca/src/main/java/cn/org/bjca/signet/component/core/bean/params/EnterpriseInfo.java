/*
 * Wraps one ORG value for ActiveDeviceRequest's enterprise info.
 */
package cn.org.bjca.signet.component.core.bean.params;

public class EnterpriseInfo {

	private String ORG;

	public String getORG() {
		return ORG;
	}

	public void setORG(String ORG) {
		this.ORG = ORG;
	}
}
