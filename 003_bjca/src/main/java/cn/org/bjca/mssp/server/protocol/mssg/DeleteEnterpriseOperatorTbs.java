/*
 * Holds appId, enterpriseId and mssgId as unchecked strings. DeleteEnterpriseOperatorByIdTbs
 * extends this class, so renaming or removing a field here also changes that subclass.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

public class DeleteEnterpriseOperatorTbs {
    private String appId;
    private String enterpriseId;
    private String mssgId;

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

    public String getMssgId() {
        return mssgId;
    }

    public void setMssgId(String mssgId) {
        this.mssgId = mssgId;
    }
}
