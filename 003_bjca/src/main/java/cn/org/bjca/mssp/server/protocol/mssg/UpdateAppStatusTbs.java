/*
 * Pairs an app ID with a status string. The status is free text, so no allowed set of values is
 * enforced here.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

public class UpdateAppStatusTbs {
    private String appId;
    private String status;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
