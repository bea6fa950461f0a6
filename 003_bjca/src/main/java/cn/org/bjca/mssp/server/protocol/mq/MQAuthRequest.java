/*
 * Request extending MSSPRequestBase with a client id, a client auth code and a timestamp, all kept
 * as strings.
 */
package cn.org.bjca.mssp.server.protocol.mq;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestBase;

public class MQAuthRequest extends MSSPRequestBase {
	private String clientId;
	private String clientAuthCode;
	/**
	 * Stored as text, and no format or range is checked here, so any parsing is left to whoever
	 * reads it.
	 */
	private String timestamp;

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public String getClientAuthCode() {
		return clientAuthCode;
	}

	public void setClientAuthCode(String clientAuthCode) {
		this.clientAuthCode = clientAuthCode;
	}

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
