/*
 * Serializable response body carrying a group id, a list of ServerDigestMessage entries and an
 * extension map whose values are Objects rather than Strings. The digest list starts as an empty
 * ArrayList, and the other fields start null.
 */
package cn.org.bjca.mssp.mssg.platform.sdk.message;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/*
 *	电子签章服务响应报文
 */
public class MssgPDFResponse implements Serializable{

	private static final long serialVersionUID = -8401858263175125484L;
	private String signGroupId;
	/**
	 * 摘要信息
	 */
	private List<ServerDigestMessage> clientSignResMessages = new ArrayList<>();
	/**
	 * 扩展域
	 */
	private Map<String,Object> extendMap;


	public String getSignGroupId() {
		return signGroupId;
	}
	/**
	 * 业务订单号，由业务方生成，保证业务方内唯一
	 * @param signGroupId
	 */
	public void setSignGroupId(String signGroupId) {
		this.signGroupId = signGroupId;
	}
	public List<ServerDigestMessage> getClientSignResMessages() {
		// Returns the live list, so entries can be added to the response through it directly.
		return clientSignResMessages;
	}

	public void setClientSignResMessages(List<ServerDigestMessage> clientSignResMessages) {
		this.clientSignResMessages = clientSignResMessages;
	}

	public Map<String, Object> getExtendMap() {
		return extendMap;
	}

	/**
	 * 扩展域
	 * @param extendMap
	 */
	public void setExtendMap(Map<String, Object> extendMap) {
		this.extendMap = extendMap;
	}
}
