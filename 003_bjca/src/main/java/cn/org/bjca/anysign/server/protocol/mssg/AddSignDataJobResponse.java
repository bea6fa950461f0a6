package cn.org.bjca.anysign.server.protocol.mssg;

import cn.org.bjca.anysign.server.protocol.base.AnySignResponseBase;

/**
 * Response bean that adds a certificate and a signature, both strings, to the inherited error code
 * and message; accessors store and return the values unchanged.
 */
public class AddSignDataJobResponse extends AnySignResponseBase {
    private String cert;
    private String signature;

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
