/*
 * Describes a single piece of data to sign: the raw bytes along with data type, app id, user id,
 * operation type, algorithm, memo and an expiry string.
 */
package cn.org.bjca.mssp.sdk.bean;

public class SignDataInfo {

    /**
     * The setter keeps the caller's array and the getter returns that same array. So any change
     * made to it after setSignData is seen by whoever reads it later.
     */
    private byte[] signData; // 签名数据

    private String dataType; // 数据类型

    private String appId;

    private String userMsspId;

    private String operType; // 操作类型

    private String signAlgo; // 算法

    private String memo; // 元数据

    /**
     * A string here, as in SignDataGroup, while the certificate request beans use an int expiry.
     */
    private String expDate; // 签名任务过期时间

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

    public String getUserMsspId() {
        return userMsspId;
    }

    public void setUserMsspId(String userMsspId) {
        this.userMsspId = userMsspId;
    }

    public String getOperType() {
        return operType;
    }

    public void setOperType(String operType) {
        this.operType = operType;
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
}
