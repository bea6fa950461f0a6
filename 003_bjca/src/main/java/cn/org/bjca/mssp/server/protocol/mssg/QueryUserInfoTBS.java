/*
 * Parameters of a user-information query: the app id and the user id, both plain Strings that stay
 * null until set.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

public class QueryUserInfoTBS {

    /** 接入Id */
    private String appId;

    /** 用户ID */
    private String msspId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getMsspId() {
        return msspId;
    }

    public void setMsspId(String msspId) {
        this.msspId = msspId;
    }
}
