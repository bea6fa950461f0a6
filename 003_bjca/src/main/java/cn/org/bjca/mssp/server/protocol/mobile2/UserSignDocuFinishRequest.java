/*
 * Authenticated request that reports a document signing task as finished, carrying the task ID and
 * the raw signature bytes.
 */
package cn.org.bjca.mssp.server.protocol.mobile2;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestAuthBase;

public class UserSignDocuFinishRequest extends MSSPRequestAuthBase {

	/**
	 * 任务id
	 */
	private String taskID;
	/** 签名结果，只包括签名的eContent(P7格式结构中的eContent) 服务器端返回的签名值 
	 * eContent为签名数据的字符串编码，统一按照UTF-8进行解码，即所签数据为new String(eContent,"UTF-8")形式。
	 */
	private byte [] signData;
	
	/**
	 * Leaves taskID and signData null and builds the base through its no-argument constructor.
	 */
	public UserSignDocuFinishRequest(){}
	
	/**
	 * Passes the token string straight to the base constructor; taskID and signData still need
	 * their setters.
	 */
	public UserSignDocuFinishRequest(String accessToken) {
		super(accessToken);
	}

	public String getTaskID() {
		return taskID;
	}

	public void setTaskID(String taskID) {
		this.taskID = taskID;
	}

	public byte[] getSignData() {
		return signData;
	}

	/**
	 * Stores the array reference itself, so later changes to the caller's array show through this
	 * request.
	 */
	public void setSignData(byte[] signData) {
		this.signData = signData;
	}


}
