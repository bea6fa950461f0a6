/*
 * Holds four authentication strings, challengeOpt, encPin, challengeSign and faceData, each with a
 * plain getter and setter. Every field starts null, each setter stores its value exactly as given,
 * and nothing here checks or transforms the values.
 */
package cn.org.bjca.mssp.mssg.platform.sdk.message;

/**
 * 签名认证信息
 */
public class SignAuthInfo {
	
	private String challengeOpt;

	private String encPin;

	private String challengeSign;
	
	private String faceData;

	public String getChallengeOpt() {
		return challengeOpt;
	}

	public void setChallengeOpt(String challengeOpt) {
		this.challengeOpt = challengeOpt;
	}

	public String getEncPin() {
		return encPin;
	}

	public void setEncPin(String encPin) {
		this.encPin = encPin;
	}

	public String getChallengeSign() {
		return challengeSign;
	}

	public void setChallengeSign(String challengeSign) {
		this.challengeSign = challengeSign;
	}

	public String getFaceData() {
		return faceData;
	}

	public void setFaceData(String faceData) {
		this.faceData = faceData;
	}
	
}
