/*
 * Adds an appId string to UpdateEnterpristCertStateTbs, which has only state and keyIdList.
 */
package cn.org.bjca.mssp.server.protocol.pdfserver;

public class UpdateEnterpristCertState2Tbs extends UpdateEnterpristCertStateTbs {
    private String appId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
