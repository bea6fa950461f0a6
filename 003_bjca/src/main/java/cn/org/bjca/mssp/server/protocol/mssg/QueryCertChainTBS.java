/*
 * Carries only an app ID string, which is stored and returned unchanged.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

public class QueryCertChainTBS {
    private String appId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
