/*
 * Carries the fields of a certificate request: name, id card and its type, mobile, algorithm, app
 * id, CA channel, extra DN, extra info, a P10 string and an int expiry. All are mutable fields
 * with plain accessors and no validation.
 */
package cn.org.bjca.mssp.sdk.bean;

public class RequestCertInfo {

    private String name;

    private String idCard;

    private String idCardType;

    private String mobile;

    private String algo;

    private String appId;

    /**
     * caChannel and extDn are stored exactly as set; nothing in this class parses or checks them.
     */
    private String caChannel;
    private String extDn;

    private String extInfo;

    private String p10;

    /**
     * Unlike the string expiry fields of the signing beans, this is an int, and it stays 0 until
     * setExpDate is called.
     */
    private int expDate;

    /**
     * The explicit no-argument constructor leaves every string field null; unlike the enterprise
     * variant, there is no map to set up.
     */
    public RequestCertInfo() {

    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAlgo() {
        return algo;
    }

    public void setAlgo(String algo) {
        this.algo = algo;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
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

    public String getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public String getP10() {
        return p10;
    }

    public void setP10(String p10) {
        this.p10 = p10;
    }

    public int getExpDate() {
        return expDate;
    }

    public void setExpDate(int expDate) {
        this.expDate = expDate;
    }
}
