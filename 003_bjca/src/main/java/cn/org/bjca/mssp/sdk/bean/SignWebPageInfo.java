/*
 * Describes a web page to sign: the raw bytes plus data type, app id, an MSSP id, sign type,
 * algorithm, memo, expiry, a view URL, and seal image and seal info strings.
 */
package cn.org.bjca.mssp.sdk.bean;

public class SignWebPageInfo {

    /**
     * The array is stored and returned as the same reference, with no copy made on either side, so
     * later changes by the caller show up on read.
     */
    private byte[] signData; // 签名数据

    private String dataType; // 数据类型

    private String appId;

    /**
     * Called msspId here, whereas SignDataInfo names its matching field userMsspId.
     */
    private String msspId;

    private String signType; // 操作类型

    private String signAlgo; // 算法

    private String memo; // 元数据

    /**
     * A string, as in SignDataInfo, with no format check here.
     */
    private String expDate; // 签名任务过期时间

    private String viewURL;

    /**
     * sealImage and sealInfo are plain strings; nothing in this class encodes, decodes or checks
     * them.
     */
    private String sealImage;

    private String sealInfo;

    public byte[] getSignData() {
        return signData;
    }

    public void setSignData(byte[] signData) {
        this.signData = signData;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getMsspId() {
        return msspId;
    }

    public void setMsspId(String msspId) {
        this.msspId = msspId;
    }

    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public String getSignAlgo() {
        return signAlgo;
    }

    public void setSignAlgo(String signAlgo) {
        this.signAlgo = signAlgo;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getExpDate() {
        return expDate;
    }

    public void setExpDate(String expDate) {
        this.expDate = expDate;
    }

    public String getViewURL() {
        return viewURL;
    }

    public void setViewURL(String viewURL) {
        this.viewURL = viewURL;
    }

    public String getSealImage() {
        return sealImage;
    }

    public void setSealImage(String sealImage) {
        this.sealImage = sealImage;
    }

    public String getSealInfo() {
        return sealInfo;
    }

    public void setSealInfo(String sealInfo) {
        this.sealInfo = sealInfo;
    }
}
