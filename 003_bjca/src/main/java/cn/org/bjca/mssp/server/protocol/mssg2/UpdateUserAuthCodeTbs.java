/*
 * Payload for an authorization-code update: just the application identifier and the user's msspId,
 * both null until set.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

public class UpdateUserAuthCodeTbs {
    /**
     * 平台应用唯一标识
     */
    private String appId;

    /**
     * 用于标识用户的msspId
     */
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
