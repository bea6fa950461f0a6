/*
 * Serializable request body for a PDF signing call: a policy type, a list of MssgPDFSignMessage
 * entries, a client address, a BaseUserInfo, an extension map, a group id, an operation time and a
 * SignRequest. Each field is read and written only through its accessor pair, and no accessor
 * checks or converts its input. policyType starts as "1" and the sign-message list starts as an
 * empty ArrayList. The other references start null, and operateTime starts at 0.
 */
package cn.org.bjca.mssp.mssg.platform.sdk.message;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/*
 * 签名请求报文
 * */
public class MssgPDFRequest implements Serializable {

	private static final long serialVersionUID = -5384854908550856921L;
	/**
	 * 策略编号
	 */
	private String policyType = "1";
	/**
	 * 盖章信息
	 */
	private List<MssgPDFSignMessage> clientSignMessages = new ArrayList<>();
	/**
	 * 终端IP
	 */
	private String	clientAddress;
	/**
	 * 用户信息
	 */
	private BaseUserInfo userinfo;
	/**
	 * 扩展域
	 */
	private Map<String,String> extendMap;
	/**
	 * Group id with no default; it stays null until setSignGroupId is called.
	 */
	private String signGroupId;
	/**
	 * 操作时间
	 */
	private long operateTime;
	/**
	 * 签名请求信息
	 */
	private SignRequest signDataRequest;

	/***
	 * 签署策略，后台会根据该字段晓示使用哪种签署策略，当前取值：1, 2。
	 * @return
	 */
	public String getPolicyType() {
		return policyType;
	}
	/**
	 * 签署策略，后台会根据该字段晓示使用哪种签署策略，当前取值：1, 2。
	 * @param policyType
	 */
	public void setPolicyType(String policyType) {
		this.policyType = policyType;
	}

	public String getClientAddress() {
		return clientAddress;
	}

	/**
	 * 用户终端的IP地址
	 * @param clientAddress
	 */
	public void setClientAddress(String clientAddress) {
		this.clientAddress = clientAddress;
	}

	public Map<String, String> getExtendMap() {
		return extendMap;
	}

	/**
	 *  扩展域
	 * @param extendMap
	 */
	public void setExtendMap(Map<String, String> extendMap) {
		this.extendMap = extendMap;
	}

	public String getSignGroupId() {
		return signGroupId;
	}

	/**
	 *  业务订单号，由业务方生成，保证业务方内唯一
	 * @param signGroupId
	 */
	public void setSignGroupId(String signGroupId) {
		this.signGroupId = signGroupId;
	}

	public SignRequest getSignDataRequest() {
		return signDataRequest;
	}

	/**
	 * 待签文档信息列表对象
	 * @param signDataRequest
	 */
	public void setSignDataRequest(SignRequest signDataRequest) {
		this.signDataRequest = signDataRequest;
	}

	public BaseUserInfo getUserinfo() {
		return userinfo;
	}

	public void setUserinfo(BaseUserInfo userinfo) {
		this.userinfo = userinfo;
	}
	
	public long getOperateTime() {
		return operateTime;
	}

	/**
	 * 请求发起时间，从1970-01-01 00:00:00 到当前业务发起时间的毫秒数
	 * @param operateTime
	 */
	public void setOperateTime(long operateTime) {
		// Stored as given with no check; 0 means it was never set.
		this.operateTime = operateTime;
	}

	public List<MssgPDFSignMessage> getClientSignMessages() {
		// Returns the live list, so callers can add entries to it directly; it is null only if
		// setClientSignMessages was given null.
		return clientSignMessages;
	}

	public void setClientSignMessages(List<MssgPDFSignMessage> clientSignMessages) {
		this.clientSignMessages = clientSignMessages;
	}
	
}
