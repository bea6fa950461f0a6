/*
 * Request base that adds an access token to MSSPRequestBase; the token can be set through the
 * constructor or the setter.
 */
package cn.org.bjca.mssp.server.protocol.base;

public class MSSPRequestAuthBase extends MSSPRequestBase {
    private String accessToken;

    /**
     * Leaves accessToken null until setAccessToken fills it.
     */
    public MSSPRequestAuthBase() {
    }

    public MSSPRequestAuthBase(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
