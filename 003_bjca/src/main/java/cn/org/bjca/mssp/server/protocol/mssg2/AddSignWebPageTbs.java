/*
 * Holds eleven string fields, each with a plain getter and setter that read or replace it as
 * given. Nothing is checked, trimmed, parsed or converted, so a field stays null until set, and
 * values such as the expiry date, data type, seal image and view URL keep whatever text format the
 * caller put in.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

public class AddSignWebPageTbs {
    /**
     * Every field starts null, and setters accept null or empty strings without complaint, so
     * readers of this bean must handle unset values themselves.
     */
    private String algoPolicy;
    private String appId;
    private String data;
    private String dataType;
    private String expDate;
    private String memo;
    private String msspId;
    private String sealImage;
    private String sealInfo;
    private String signType;
    private String viewURL;

    public String getAlgoPolicy() {
        return algoPolicy;
    }

    public void setAlgoPolicy(String algoPolicy) {
        this.algoPolicy = algoPolicy;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getExpDate() {
        return expDate;
    }

    public void setExpDate(String expDate) {
        this.expDate = expDate;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getMsspId() {
        return msspId;
    }

    public void setMsspId(String msspId) {
        this.msspId = msspId;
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

    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public String getViewURL() {
        return viewURL;
    }

    public void setViewURL(String viewURL) {
        this.viewURL = viewURL;
    }
}
