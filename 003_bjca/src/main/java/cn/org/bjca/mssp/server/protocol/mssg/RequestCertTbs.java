/*
 * Parameters for requesting a certificate: the applicant's name, mobile number, identity document
 * and its type, the app and CA channel ids, an extra DN, the key algorithm, a Base64 P10 string,
 * extension info and a validity period. Every value except the validity is a String that the
 * setters store unchecked; the validity is a primitive int.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

public class RequestCertTbs {

    /**
     * Shared constant that callers read as RequestCertTbs.PAPERNUM_OID without creating an
     * instance; being final, it cannot be reassigned.
     */
    public static final String PAPERNUM_OID = "1.2.156.112562.2.1.9.1";

    /** 姓名 */
    private String name;

    /** 手机号 */
    private String mobile;

    /** 证件号码 */
    private String idCard;

    /** 证件类型，详见数据字典 */
    private String idCardType;

    /** 应用Id，聚合平台下发 */
    private String appId;

    /** CA渠道号,CAKey Id */
    private String caChannel;

    /** 扩展国密证书DN */
    private String extDn;

    /** 算法 RSA 301 SM2 204 */
    private String algo;

    /** p10Base64串 */
    private String p10;

    /** 扩展项信息 */
    private String extInfo;

    /** 有效期 */
    private int expDate;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getIdCardType() {
        return idCardType;
    }

    public void setIdCardType(String idCardType) {
        this.idCardType = idCardType;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public String getCaChannel() {
        return caChannel;
    }

    public void setCaChannel(String caChannel) {
        this.caChannel = caChannel;
    }

    public String getExtDn() {
        return extDn;
    }

    public void setExtDn(String extDn) {
        this.extDn = extDn;
    }

    public String getAlgo() {
        return algo;
    }

    public void setAlgo(String algo) {
        this.algo = algo;
    }

    public String getP10() {
        return p10;
    }

    public void setP10(String p10) {
        this.p10 = p10;
    }

    /**
     * Returns 0 when setExpDate was never called, since the int field has no null state; this
     * class does not fix the unit.
     */
    public int getExpDate() {
        return expDate;
    }

    public void setExpDate(int expDate) {
        this.expDate = expDate;
    }
}
