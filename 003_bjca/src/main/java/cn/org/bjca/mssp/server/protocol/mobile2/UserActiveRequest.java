/*
 * Carries a certParams map of String pairs and an encPin4Back String, beside MSSPRequestAuthBase's
 * fields.
 */
package cn.org.bjca.mssp.server.protocol.mobile2;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestAuthBase;

import java.util.Map;

/**
 * 用户激活请求信息
 * 
 */
public class UserActiveRequest extends MSSPRequestAuthBase {
    
    /**
     * Unlike keyMap in GenP10UtilRequest, this map starts null until setCertParams runs.
     */
    private Map<String, String> certParams;

    private String encPin4Back;

    /**
     * @return the encPin4Back
     */
    public String getEncPin4Back() {
        return encPin4Back;
    }

	public Map<String, String> getCertParams() {
		return certParams;
	}

	public void setCertParams(Map<String, String> certParams) {
		this.certParams = certParams;
	}

	public void setEncPin4Back(String encPin4Back) {
		this.encPin4Back = encPin4Back;
	}
    
}
