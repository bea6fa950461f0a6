/*
 * Response message that adds three string fields (random data, stream number and auth result) to
 * whatever BaseResMessage carries, and exposes each through a plain getter and setter.
 */
package cn.org.bjca.mssp.mssg.ctid;

import cn.org.bjca.mssp.mssg.base.BaseResMessage;

import java.io.Serializable;

public class CTIDResMessage extends BaseResMessage implements Serializable{

	/**
	 * Fixed serialization version id; changing it makes instances serialized under the old value
	 * fail to deserialize.
	 */
	private static final long serialVersionUID = -1638869896790367481L;
	private String randomData;
	private String streamNumber;
	private String authResult;
    public String getAuthResult() {
        return authResult;
    }

    public void setAuthResult(String authResult) {
        this.authResult = authResult;
    }
    public String getRandomData() {
		return randomData;
	}
	public void setRandomData(String randomData) {
		this.randomData = randomData;
	}
	public String getStreamNumber() {
		return streamNumber;
	}
	public void setStreamNumber(String streamNumber) {
		this.streamNumber = streamNumber;
	}
	
}
