/*
 * Authenticated request that carries a task identifier and the user's signature as raw bytes.
 */
package cn.org.bjca.mssp.server.protocol.mobile;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestAuthBase;

/**
 * 确认服务端返回的签名是用户签署过得
 */

public class UserSignDocuFinishRequest extends MSSPRequestAuthBase
{
    /**
     * 自建子票据
     */
    private String taskID;

    /**
     * 用户签名
     */
    private byte[] signData;

    public UserSignDocuFinishRequest()
    {
    	
    }
    
    /**
     * Passes the token to MSSPRequestAuthBase; the no-argument constructor above leaves that step
     * to whoever builds the object.
     */
    public UserSignDocuFinishRequest(String accessToken)
    {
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
	 * This keeps the caller's array itself, not a copy, so changes the caller makes to that array
	 * afterward also change this request.
	 */
	public void setSignData(byte[] signData) {
		this.signData = signData;
	}
}
