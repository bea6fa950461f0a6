/*
 * Payload for RequestAuthKeyRequest holding the enterpristId, appId and mssgId strings. These are
 * the same three fields EnterpristSignTbs carries, without its data, dataType and algo.
 */
package cn.org.bjca.mssp.server.protocol.pdfserver;

public class RequestAuthKeyTbs {

    private String enterpristId;

    private String appId;

    private String mssgId;

    public String getEnterpristId() {
        return enterpristId;
    }

    public void setEnterpristId(String enterpristId) {
        this.enterpristId = enterpristId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getMssgId() {
        return mssgId;
    }

    public void setMssgId(String mssgId) {
        this.mssgId = mssgId;
    }
}
