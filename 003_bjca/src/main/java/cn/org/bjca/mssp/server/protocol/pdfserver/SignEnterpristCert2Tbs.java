/*
 * Payload of twelve string fields for SignEnterpristCert2Request and RequestEnterpristKeyRequest.
 * The first nine are the fields of SignEnterpristCertTbs: enterpriseName, certDn, certType, algo,
 * keyLen, uniqueNum, icRegistrationNum, organizationCode and texationNum. After them come appId,
 * mssgId and channelId. The two classes share no base type, so a field added to one must be added
 * to the other by hand.
 */
package cn.org.bjca.mssp.server.protocol.pdfserver;

public class SignEnterpristCert2Tbs {

    private String enterpriseName;

    private String certDn;

    private String certType;

    private String algo;

    /**
     * keyLen is a String, not a number, so any length check or parse happens outside this class,
     * and a non-numeric value is stored as is.
     */
    private String keyLen;

    private String uniqueNum;

    private String icRegistrationNum;

    private String organizationCode;

    private String texationNum;

    /**
     * appId, mssgId and channelId are what this type adds over SignEnterpristCertTbs; they have no
     * defaults and stay null unless set.
     */
    private String appId;

    private String mssgId;

    private String channelId;

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getCertDn() {
        return certDn;
    }

    public void setCertDn(String certDn) {
        this.certDn = certDn;
    }

    public String getCertType() {
        return certType;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }

    public String getAlgo() {
        return algo;
    }

    public void setAlgo(String algo) {
        this.algo = algo;
    }

    public String getKeyLen() {
        return keyLen;
    }

    public void setKeyLen(String keyLen) {
        this.keyLen = keyLen;
    }

    public String getUniqueNum() {
        return uniqueNum;
    }

    public void setUniqueNum(String uniqueNum) {
        this.uniqueNum = uniqueNum;
    }

    public String getIcRegistrationNum() {
        return icRegistrationNum;
    }

    public void setIcRegistrationNum(String icRegistrationNum) {
        this.icRegistrationNum = icRegistrationNum;
    }

    public String getOrganizationCode() {
        return organizationCode;
    }

    public void setOrganizationCode(String organizationCode) {
        this.organizationCode = organizationCode;
    }

    public String getTexationNum() {
        return texationNum;
    }

    public void setTexationNum(String texationNum) {
        this.texationNum = texationNum;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getMssgId() {
        return mssgId;
    }

    public void setMssgId(String mssgId) {
        this.mssgId = mssgId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }
}
