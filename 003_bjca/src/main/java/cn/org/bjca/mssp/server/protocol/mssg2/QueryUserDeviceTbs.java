/*
 * Payload for QueryUserDeviceRequest, holding the app id and msspId strings. Both default to null.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

public class QueryUserDeviceTbs {
    private String appId;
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
