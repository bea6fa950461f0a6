/*
 * Response to a send that adds a message id and a status string to MSSPResponseBase.
 */
package cn.org.bjca.mssp.server.protocol.mq;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

public class MQSendResponse extends MSSPResponseBase {
	private String messageId;
	/**
	 * Free text that nothing here restricts to the ConstMessageStatus values; the accessors keep
	 * the messaggStatus spelling, so bean-based mapping sees that property name.
	 */
	private String messaggStatus;

	public String getMessageId() {
		return messageId;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	public String getMessaggStatus() {
		return messaggStatus;
	}

	public void setMessaggStatus(String messaggStatus) {
		this.messaggStatus = messaggStatus;
	}

}
