/*
 * Serializable wrapper around one list of ServerDigestMessage entries. The list starts as an empty
 * ArrayList, and the getter returns that same list, so entries can be added through it directly.
 */
package cn.org.bjca.mssp.mssg.platform.sdk.message;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 需要签名的内容，摘要信息
 */
public class ServerDigestMessages implements Serializable 
{
	private static final long serialVersionUID = -187768061475849698L;
	
	private List<ServerDigestMessage> digestMessages = new ArrayList<ServerDigestMessage>();

	public List<ServerDigestMessage> getDigestMessages() {
		return digestMessages;
	}

	public void setDigestMessages(List<ServerDigestMessage> digestMessages) {
		this.digestMessages = digestMessages;
	}
}
