/*
 * Describes a group of data to sign: group-level fields for data type, app id, user id, operation
 * type, algorithm, memo and expiry, alongside a list of detail entries.
 */
package cn.org.bjca.mssp.sdk.bean;

import java.util.ArrayList;
import java.util.List;

public class SignDataGroup {

    private String dataType; // 数据类型

    private String appId;

    private String userMsspId;

    private String operType; // 操作类型

    private String signAlgo; // 签名算法

    private String memo;

    /**
     * Kept as a string with no parsing here, so its format is whatever the caller supplies.
     */
    private String expDate; //签名任务过期时间

    private List<SignDataGroupDetail> detail;
    
    /**
     * The detail list starts empty, so items can be appended through getDetail before any
     * setDetail call. getDetail returns the live list, not a copy.
     */
    public SignDataGroup() {
        detail = new ArrayList<SignDataGroupDetail>();
    }

    public List<SignDataGroupDetail> getDetail() {
        return detail;
    }

    public void setDetail(List<SignDataGroupDetail> detail) {
        this.detail = detail;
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
