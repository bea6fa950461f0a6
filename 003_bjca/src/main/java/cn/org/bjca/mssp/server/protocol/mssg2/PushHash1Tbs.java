/*
 * Payload for PushHash1Request. It holds the document id, the hash1 value, the app id, a numeric
 * lastDate and a sign location string.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

public class PushHash1Tbs {

	private String docuId;
	private String hash1;
	private String appId;
	/**
	 * A primitive long, so an unset value reads as 0 rather than null. This class does not fix its
	 * unit.
	 */
	private long lastDate;
	private String signLocation;

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getDocuId() {
		return docuId;
	}

	public void setDocuId(String docuId) {
		this.docuId = docuId;
	}

	public String getHash1() {
		return hash1;
	}

	public void setHash1(String hash1) {
		this.hash1 = hash1;
	}

	public long getLastDate() {
		return lastDate;
	}

	public void setLastDate(long lastDate) {
		this.lastDate = lastDate;
	}

	public String getSignLocation() {
		return signLocation;
	}

	public void setSignLocation(String signLocation) {
		this.signLocation = signLocation;
	}
}
