/*
 * Certificate request for local signing that pairs a key-type-to-P10 map, like the plain
 * certificate request's, with a signing job ID. Neither field is checked or defaulted here, so a
 * request with a null map or job ID reaches its handler as is.
 */
package cn.org.bjca.mssp.server.protocol.mobile2;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestAuthBase;

import java.util.Map;

/**
 * localsign<br/>
 * 用户本地签名申请证书(需要验证请求方是否拥有签名私钥)<br/>
 */
public class UserReqLocalCertRequest extends MSSPRequestAuthBase {
	
	/**
	 * 证书申请需要的p10，默认只支持一本一密，key为ENC(rsa)、SIG(rsa)、SIGSM2(sm2)、ENCSM2(sm2)
	 */
	private Map<String, String> p10Map;
	
	/**
	 * 签名数据任务ID
	 */
	private String signDataJobID;

	public Map<String, String> getP10Map() {
		return p10Map;
	}

	public void setP10Map(Map<String, String> p10Map) {
		this.p10Map = p10Map;
	}

	public String getSignDataJobID() {
		return signDataJobID;
	}

	public void setSignDataJobID(String signDataJobID) {
		this.signDataJobID = signDataJobID;
	}
}
