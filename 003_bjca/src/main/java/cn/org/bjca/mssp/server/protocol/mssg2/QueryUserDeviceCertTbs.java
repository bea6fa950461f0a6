/*
 * Holds appId, msspId and deviceId strings with plain accessors and no checks.
 * DeleteUserDeviceCertTbs and QuerySignDocuInfoTbs extend it without adding anything.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

public class QueryUserDeviceCertTbs {
    private String appId;
    private String msspId;
    private String deviceId;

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

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
