/*
 * Holds appId, data and signAlgo strings with plain accessors. VerifyTSSTbs extends it with a cert
 * and a signature, so both request types share these three fields.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

public class SignTSSTbs {
    private String appId;
    private String data;
    private String signAlgo;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getSignAlgo() {
        return signAlgo;
    }

    public void setSignAlgo(String signAlgo) {
        this.signAlgo = signAlgo;
    }
}
