/*
 * Holds an app id, a sign data group id and a string-to-string map with plain accessors.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

import java.util.Map;

public class AuthInfoSignDataTbs {
    private String appId;
    private String signDataGroupId;
    private Map<String, String> authInfo;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getSignDataGroupId() {
        return signDataGroupId;
    }

    public void setSignDataGroupId(String signDataGroupId) {
        this.signDataGroupId = signDataGroupId;
    }

    public Map<String, String> getAuthInfo() {
        return authInfo;
    }

    /**
     * The map is stored by reference and is not copied, so later changes to it by the caller show
     * through getAuthInfo.
     */
    public void setAuthInfo(Map<String, String> authInfo) {
        this.authInfo = authInfo;
    }
}
