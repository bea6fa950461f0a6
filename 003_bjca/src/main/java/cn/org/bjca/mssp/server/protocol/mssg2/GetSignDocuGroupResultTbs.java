/*
 * Payload for GetSignDocuGroupResultRequest, holding the id of the document group to look up and
 * the calling app id.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

public class GetSignDocuGroupResultTbs {
    private String signDocuGroupId;
    private String appId;

    public String getSignDocuGroupId() {
        return signDocuGroupId;
    }

    public void setSignDocuGroupId(String signDocuGroupId) {
        this.signDocuGroupId = signDocuGroupId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
