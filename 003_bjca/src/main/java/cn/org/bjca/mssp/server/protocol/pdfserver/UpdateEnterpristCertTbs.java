/*
 * Holds appId, cert and enterpristId strings with plain accessors. The certificate is kept as text
 * and is never decoded or checked.
 */
package cn.org.bjca.mssp.server.protocol.pdfserver;

public class UpdateEnterpristCertTbs {
    private String appId;
    private String cert;
    private String enterpristId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getCert() {
        return cert;
    }

    public void setCert(String cert) {
        this.cert = cert;
    }

    public String getEnterpristId() {
        return enterpristId;
    }

    public void setEnterpristId(String enterpristId) {
        this.enterpristId = enterpristId;
    }
}
