/*
 * Extends SignTSSTbs, so its appId, data and signAlgo fields are inherited, and adds cert and
 * signture strings.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

public class VerifyTSSTbs extends SignTSSTbs {
    private String cert;
    private String signture;

    public String getCert() {
        return cert;
    }

    public void setCert(String cert) {
        this.cert = cert;
    }

    public String getSignture() {
        return signture;
    }

    public void setSignture(String signture) {
        this.signture = signture;
    }
}
