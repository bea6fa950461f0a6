/*
 * Holds an app ID, an mssp ID and a mobile number as strings. The mobile string is stored as
 * given, with no format or length check.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

public class UpdateUserMobileTbs {
    private String appId;
    private String msspId;
    private String mobile;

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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
