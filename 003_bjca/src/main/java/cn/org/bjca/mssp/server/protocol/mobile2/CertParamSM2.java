package cn.org.bjca.mssp.server.protocol.mobile2;

public class CertParamSM2 {

    private String sm2PubKey;

    /**
     * sm2Parame is an opaque string. This class neither parses nor validates it, and both fields
     * default to null.
     */
    private String sm2Parame;

    /**
     * @return the sm2PubKey
     */
    public String getSm2PubKey() {
        return sm2PubKey;
    }

    /**
     * @param sm2PubKey
     *            the sm2PubKey to set
     */
    public void setSm2PubKey(String sm2PubKey) {
        this.sm2PubKey = sm2PubKey;
    }

    /**
     * @return the sm2Parame
     */
    public String getSm2Parame() {
        return sm2Parame;
    }

    /**
     * @param sm2Parame
     *            the sm2Parame to set
     */
    public void setSm2Parame(String sm2Parame) {
        this.sm2Parame = sm2Parame;
    }
}
