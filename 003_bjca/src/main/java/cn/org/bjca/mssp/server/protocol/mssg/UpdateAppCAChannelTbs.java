/*
 * App ID plus a policy info string. It has the same shape as UpdateAppPolicyTbs but is a separate
 * type.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

public class UpdateAppCAChannelTbs {
    private String appId;

    private String policyInfo;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPolicyInfo() {
        return policyInfo;
    }

    public void setPolicyInfo(String policyInfo) {
        this.policyInfo = policyInfo;
    }
}
