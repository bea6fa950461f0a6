/*
 * Holds five strings with plain getters and setters: appId, enterpriseId, mobile, mssgId and
 * userId. It has the same shape as UpdateEnUserLockStateTbs, with mobile in place of lockState.
 */
package cn.org.bjca.mssp.server.protocol.pdfserver;

public class UpdateEnUserMobileTbs {
    private String appId;
    private String enterpriseId;
    /**
     * The number is stored as given, with no format or length check.
     */
    private String mobile;
    private String mssgId;
    private String userId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(String enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMssgId() {
        return mssgId;
    }

    public void setMssgId(String mssgId) {
        this.mssgId = mssgId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
