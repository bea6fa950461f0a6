package cn.org.bjca.mssp.server.protocol.mobile2;

/**
 * Every field holds a Base64 string. Nothing here encodes, decodes or checks these values, so
 * callers must pass values that are already encoded. rsaSignAlg takes an algorithm name such as
 * "SHA1withRSA".
 */
public class CertGenParamRSA {

    // base64(tbsCertReq)
    private String rsaTBSCertReq;
    // base64(sign)
    private String rsaServerSign;
    // 签名算法, 例如"SHA1withRSA"
    private String rsaSignAlg;
    // base64(PubKey)
    private String rsaPubKey;

    /**
     * @return the rsaTBSCertReq
     */
    public String getRsaTBSCertReq() {
        return rsaTBSCertReq;
    }

    /**
     * @param rsaTBSCertReq
     *            the rsaTBSCertReq to set
     */
    public void setRsaTBSCertReq(String rsaTBSCertReq) {
        this.rsaTBSCertReq = rsaTBSCertReq;
    }

    /**
     * @return the rsaServerSign
     */
    public String getRsaServerSign() {
        return rsaServerSign;
    }

    /**
     * @param rsaServerSign
     *            the rsaServerSign to set
     */
    public void setRsaServerSign(String rsaServerSign) {
        this.rsaServerSign = rsaServerSign;
    }

    /**
     * @return the rsaSignAlg
     */
    public String getRsaSignAlg() {
        return rsaSignAlg;
    }

    /**
     * @param rsaSignAlg
     *            the rsaSignAlg to set
     */
    public void setRsaSignAlg(String rsaSignAlg) {
        this.rsaSignAlg = rsaSignAlg;
    }

    /**
     * @return the rsaPubKey
     */
    public String getRsaPubKey() {
        return rsaPubKey;
    }

    /**
     * @param rsaPubKey
     *            the rsaPubKey to set
     */
    public void setRsaPubKey(String rsaPubKey) {
        this.rsaPubKey = rsaPubKey;
    }
}
