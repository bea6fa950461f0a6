/*
 * App ID and policy info, both plain strings passed through without parsing or checks.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

public class UpdateAppPolicyTbs {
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
