/*
 * Holds an app's policy settings: the certificate policies, a live-check action value, whether
 * mobile live check is on, and a maximum device count. Accessors are plain with no checks, so
 * unset fields stay null, false or 0.
 */
package cn.org.bjca.signet.component.core.bean.params;

import cn.org.bjca.mssp.server.protocol.mssg.CertPolicy;
import java.util.List;

public class AppPolicy {

	private List<CertPolicy> certPolicys;
	private String liveCheckAction;
	private boolean mobileLiveCheck;
	private int maxDeviceCount;

	public List<CertPolicy> getCertPolicys() {
		return certPolicys;
	}

	public void setCertPolicys(List<CertPolicy> certPolicys) {
		this.certPolicys = certPolicys;
	}

	public String getLiveCheckAction() {
		return liveCheckAction;
	}

	public void setLiveCheckAction(String liveCheckAction) {
		this.liveCheckAction = liveCheckAction;
	}

	public boolean isMobileLiveCheck() {
		return mobileLiveCheck;
	}

	public void setMobileLiveCheck(boolean mobileLiveCheck) {
		this.mobileLiveCheck = mobileLiveCheck;
	}

	public int getMaxDeviceCount() {
		return maxDeviceCount;
	}

	public void setMaxDeviceCount(int maxDeviceCount) {
		this.maxDeviceCount = maxDeviceCount;
	}
}
