/*
 * Authenticated certificate request whose only payload is a map from key type to P10 string. The
 * map is stored by reference, starts null, and its keys are not checked here.
 */
package cn.org.bjca.mssp.server.protocol.mobile2;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestAuthBase;

import java.util.Map;

public class UserReqCertRequest extends MSSPRequestAuthBase {
	
	/**
	 * 证书申请需要的p10，默认只支持一本一密，key为ENC(rsa)、SIG(rsa)、SIGSM2(sm2)、ENCSM2(sm2)
	 */
	private Map<String, String> p10Map;

	public Map<String, String> getP10Map() {
		return p10Map;
	}

	public void setP10Map(Map<String, String> p10Map) {
		this.p10Map = p10Map;
	}
}
