/*
 * Holds five strings with plain getters and setters: appId, enterpriseId, lockState, mssgId and
 * userId. The lock state is free text and is never checked against a set of allowed values.
 */
package cn.org.bjca.mssp.server.protocol.pdfserver;

public class UpdateEnUserLockStateTbs {
    private String appId;
    private String enterpriseId;
    /**
     * Only a string is stored, so "1", "true" and "locked" are all accepted unchanged.
     */
    private String lockState;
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

    public String getLockState() {
        return lockState;
    }

    public void setLockState(String lockState) {
        this.lockState = lockState;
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
