/*
 * Pairs a certificate string with an algorithm policy string. The certificate is kept as text and
 * is never decoded here.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

public class CertInfo {
    private String cert;
    private String algoPolicy;

    public String getCert() {
        return cert;
    }

    public void setCert(String cert) {
        this.cert = cert;
    }

    public String getAlgoPolicy() {
        return algoPolicy;
    }

    public void setAlgoPolicy(String algoPolicy) {
        this.algoPolicy = algoPolicy;
    }
}
