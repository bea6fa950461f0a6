/*
 * Holds a registration reply with an access token, an SM2 public factor, an identifier and a map
 * of challenges. The map starts empty, and the other fields start null.
 */
package cn.org.bjca.mssp.server.protocol.mobile;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

import java.util.HashMap;
import java.util.Map;

public class UserRegistResponse extends MSSPResponseBase
{
    private String accessToken;
    private String sm2PubFactor;
	private String msspID;
	
	/**
	 * Initialized empty so the getter is non-null by default; the setter keeps whatever reference
	 * it is given, including null.
	 */
	private Map<String, String> challengesMap = new HashMap<String, String>();

	public Map<String, String> getChallengesMap() {
		return challengesMap;
	}

	public void setChallengesMap(Map<String, String> challengesMap) {
		this.challengesMap = challengesMap;
	}

	public String getSm2PubFactor() {
		return sm2PubFactor;
	}

	public void setSm2PubFactor(String sm2PubFactor) {
		this.sm2PubFactor = sm2PubFactor;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public String getMsspID() {
		return msspID;
	}

	public void setMsspID(String msspID) {
		this.msspID = msspID;
	}

}
