/*
 * Holds an app ID plus a name and a mobile number as plain strings. No field is required or
 * checked here, so any of them may be null or empty when read.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

public class QueryAppUserTBS {
    private String appId;
    private String name;
    private String mobile;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
