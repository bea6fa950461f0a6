/*
 * Authenticated request naming an msspId and an appId, both plain strings that stay null until
 * their setters run.
 */
package cn.org.bjca.mssp.server.protocol.mobile;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestAuthBase;

public class NewTestDocByUserRequest extends MSSPRequestAuthBase {

    private String msspId;
    private String appId;

    public String getMsspId() {
	return msspId;
    }

    public void setMsspId(String msspId) {
	this.msspId = msspId;
    }

    public String getAppId() {
	return appId;
    }

    public void setAppId(String appId) {
	this.appId = appId;
    }

}
