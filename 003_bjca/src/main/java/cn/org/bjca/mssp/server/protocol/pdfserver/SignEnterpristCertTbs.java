/*
 * Payload for SignEnterpristCertRequest holding nine string fields: enterpriseName, certDn,
 * certType, algo, keyLen, uniqueNum, icRegistrationNum, organizationCode and texationNum.
 * SignEnterpristCert2Tbs repeats these nine and adds appId, mssgId and channelId, with no shared
 * base class.
 */
package cn.org.bjca.mssp.server.protocol.pdfserver;

public class SignEnterpristCertTbs {

    /**
     * Every accessor is a plain read or write of its field, with no trimming, validation or
     * copying.
     */
    private String enterpriseName;

    private String certDn;

    private String certType;

    /**
     * algo and keyLen are free-form strings; nothing here limits them to known values or checks
     * that they agree with each other or with certType.
     */
    private String algo;

    private String keyLen;

    private String uniqueNum;

    private String icRegistrationNum;

    private String organizationCode;

    private String texationNum;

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
}
