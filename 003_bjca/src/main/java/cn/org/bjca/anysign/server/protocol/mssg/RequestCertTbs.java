/*
 * Payload for requesting a certificate. It describes the subject by name, mobile, ID number and ID
 * type, and carries app, channel and CA channel, an extra DN part, the algorithm, Base64 p10 text,
 * extension info and a validity value. Each accessor reads or writes one field directly, with no
 * validation, so null and empty strings pass through.
 */
package cn.org.bjca.anysign.server.protocol.mssg;

/**
 * 待签名原始报文
 */

public class RequestCertTbs {

    /**
     * A dotted-decimal object identifier kept as a public string constant, so it is compared as
     * text.
     */
    public static final String PAPERNUM_OID = "1.2.156.112562.2.1.9.1";

    private String name;

    // 手机号
    private String mobile;

    // 身份证
    private String idCard;

    // 身份证号类型
    private String idCardType;

    // App标识
    private String appId;

    // 申请时用的CA信息
    private String caChannel;

    // 扩展域
    private String extDn;

    // 算法
    private String algo;

    // base64的p10
    private String p10;

    // 证书拓展信息
    private String extInfo;

    // 证书有效期
    private int expDate;

    // 渠道号
    private String channelId;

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

    /**
     * Stored as plain text and meant to be read together with idCardType, which gives its kind.
     */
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
        // Stored as given; any DN syntax in it is not checked here.
        this.extDn = extDn;
    }

    public String getAlgo() {
        return algo;
    }

    public void setAlgo(String algo) {
        // A free-form string, since nothing here restricts it to a fixed set of names.
        this.algo = algo;
    }

    public String getP10() {
        return p10;
    }

    public void setP10(String p10) {
        // Expects Base64 text, as the field comment says, so raw bytes must be encoded before
        // calling.
        this.p10 = p10;
    }

    public int getExpDate() {
        // Returns 0 when never set, because an int field defaults to zero.
        return expDate;
    }

    public void setExpDate(int expDate) {
        // Accepts any int, including zero and negative values, without checking.
        this.expDate = expDate;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        // Stored as given, like the channel ids in the job payloads.
        this.channelId = channelId;
    }
}
