/*
 * Request that carries one deviceId string alongside the signature fields it inherits from
 * MSSPRequestSignBase.
 */
package cn.org.bjca.mssp.server.protocol.manager;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

public class RequestDeviceCertRequest extends MSSPRequestSignBase {
	private String deviceId;

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
}
