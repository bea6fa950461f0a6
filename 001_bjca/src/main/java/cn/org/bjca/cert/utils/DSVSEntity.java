/*
 * Plain holder for an authentication and device-binding result: a numeric result code, a message,
 * the user name and the device ID, each read and written through its own accessor pair.
 */
package cn.org.bjca.cert.utils;

/**
 * 身份认证与设备绑定的结果
 */
public class DSVSEntity {

	/**
	 * A primitive int, so it reads as 0 until setResultCode is called.
	 */
	private int resultCode;
	private String message;
	private String userName;
	private String deviceID;

	public int getResultCode() {
		return resultCode;
	}

	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getDeviceID() {
		return deviceID;
	}

	public void setDeviceID(String deviceID) {
		this.deviceID = deviceID;
	}
}
