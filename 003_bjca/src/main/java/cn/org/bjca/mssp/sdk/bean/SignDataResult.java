/*
 * Signing result bean: the signed bytes as an array, and the signAlgo, cert and signature as
 * strings.
 */
package cn.org.bjca.mssp.sdk.bean;

public class SignDataResult {
    private byte[] signData;
    private String signAlgo;
    private String cert;
    private String signature;

    public byte[] getSignData() {
        // Hands out the internal array rather than a copy, so a caller's changes show up in this
        // bean.
        return signData;
    }

    public void setSignData(byte[] signData) {
        // Stores the given array by reference, with no copy.
        this.signData = signData;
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
