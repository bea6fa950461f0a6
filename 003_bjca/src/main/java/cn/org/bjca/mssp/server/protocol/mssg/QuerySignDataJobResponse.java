/*
 * Adds data, signAlgo, cert and signature strings to MSSPResponseBase, and all four are stored
 * unchecked.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

public class QuerySignDataJobResponse extends MSSPResponseBase {
    /**
     * Nothing here checks that signature matches data under signAlgo and cert. The four fields are
     * set and read independently of each other.
     */
    private String data;
    private String signAlgo;
    private String cert;
    private String signature;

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

    public String getCert() {
        return cert;
    }

    public void setCert(String cert) {
        this.cert = cert;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
