/*
 * Serializable holder of a user's identifiers: a channel id, two key ids, a map from credit type
 * to credit code, and an AuthTokenInfo. Every accessor is a plain read or write. addCreditCode is
 * the only method that changes the map's contents rather than replacing a field.
 */
package cn.org.bjca.mssp.mssg.platform.sdk.message;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class BaseUserInfo implements Serializable {

	private static final long serialVersionUID = 4070526478316333185L;
	private String channelId;
	private String enterpriseKeyID;
	private String keyID;
	/**
	 * Starts as an empty HashMap, so addCreditCode works without any setup call.
	 */
	private Map<String, String> creditCodes = new HashMap<String, String>();
	private AuthTokenInfo  authToken;
	
	/**
	 * Puts into the current map, so a second call with the same type replaces the earlier code.
	 * After setCreditCodes(null), this throws NullPointerException.
	 */
	public void addCreditCode(String creditType, String creditCode) {
		creditCodes.put(creditType, creditCode);
	}	

	public String getChannelId() {
		return channelId;
	}
	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}
	public String getEnterpriseKeyID() {
		return enterpriseKeyID;
	}
	public void setEnterpriseKeyID(String enterpriseKeyID) {
		this.enterpriseKeyID = enterpriseKeyID;
	}
	public String getKeyID() {
		return keyID;
	}
	public void setKeyID(String keyID) {
		this.keyID = keyID;
	}
	public Map<String, String> getCreditCodes() {
		return creditCodes;
	}
	public void setCreditCodes(Map<String, String> creditCodes) {
		this.creditCodes = creditCodes;
	}
	public AuthTokenInfo getAuthToken() {
		return authToken;
	}
	public void setAuthToken(AuthTokenInfo authToken) {
		this.authToken = authToken;
	}
	
	
	
}
