/*
 * Per-application policy settings: a device limit, a list of CertPolicy entries, channel ids, a
 * self-registration value kept as text, and an open string-to-string extension map.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import java.util.List;
import java.util.Map;

public class AppPolicy {

	/**
	 * A primitive int, so an unset value reads as 0, not null.
	 */
	private int maxDeviceCount;

	private List<CertPolicy> certPolicys;

	/**
	 * The field name starts with capitals while the accessors are getCAChannelIds and
	 * setCAChannelIds. The setter assigns without this because its parameter name differs.
	 */
	private List<String> CAChannelIds;

	private String selfReg;
	
	/**
	 * Has no default, so getExtMap returns null until setExtMap is called.
	 */
	private Map<String,String> extMap;

	public int getMaxDeviceCount() {
		return maxDeviceCount;
	}

	public void setMaxDeviceCount(int maxDeviceCount) {
		this.maxDeviceCount = maxDeviceCount;
	}

	public List<CertPolicy> getCertPolicys() {
		return certPolicys;
	}

	public void setCertPolicys(List<CertPolicy> certPolicys) {
		this.certPolicys = certPolicys;
	}

	public List<String> getCAChannelIds() {
		return CAChannelIds;
	}

	public void setCAChannelIds(List<String> cAChannelIds) {
		CAChannelIds = cAChannelIds;
	}

	public String getSelfReg() {
		return selfReg;
	}

	public void setSelfReg(String selfReg) {
		this.selfReg = selfReg;
	}

	public Map<String, String> getExtMap() {
		return extMap;
	}

	public void setExtMap(Map<String, String> extMap) {
		this.extMap = extMap;
	}
	
}
