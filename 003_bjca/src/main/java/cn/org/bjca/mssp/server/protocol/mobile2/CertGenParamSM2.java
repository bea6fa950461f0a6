package cn.org.bjca.mssp.server.protocol.mobile2;

/**
 * SM2 counterpart of CertGenParamRSA, with no algorithm-name field. All three values are Base64
 * strings stored exactly as given.
 */
public class CertGenParamSM2 {

    // base64(tbsCertReq)
    private String sm2TBSCertReq;

    // base64(ServerPubKey)
    private String sm2ServerPubKey;

    // base64(ServerSign)
    private String sm2ServerSign;

    /**
     * @return the sm2TBSCertReq
     */
    public String getSm2TBSCertReq() {
        return sm2TBSCertReq;
    }

    /**
     * @param sm2tbsCertReq
     *            the sm2TBSCertReq to set
     */
    public void setSm2TBSCertReq(String sm2tbsCertReq) {
        // The parameter differs from the field only in case, which is why no this. prefix is
        // needed. Renaming the parameter to sm2TBSCertReq would turn this line into a
        // self-assignment.
        sm2TBSCertReq = sm2tbsCertReq;
    }

    /**
     * @return the sm2ServerPubKey
     */
    public String getSm2ServerPubKey() {
        return sm2ServerPubKey;
    }

    /**
     * @param sm2ServerPubKey
     *            the sm2ServerPubKey to set
     */
    public void setSm2ServerPubKey(String sm2ServerPubKey) {
        this.sm2ServerPubKey = sm2ServerPubKey;
    }

    /**
     * @return the sm2ServerSign
     */
    public String getSm2ServerSign() {
        return sm2ServerSign;
    }

    /**
     * @param sm2ServerSign
     *            the sm2ServerSign to set
     */
    public void setSm2ServerSign(String sm2ServerSign) {
        this.sm2ServerSign = sm2ServerSign;
    }
}
