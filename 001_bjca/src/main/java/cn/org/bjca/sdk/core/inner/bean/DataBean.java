/*
 * Serializable data part of a network reply, held by NetBean. One flat class covers the fields of
 * every reply kind: user and app identity, certificate presence and validity dates, the stamp
 * picture, certificate holder details, and values such as scene, client, system tag, timestamp and
 * unique ID. A given reply fills only some of them. The rest stay null, false or 0, so readers
 * must check the fields they use. CertBean copies the holder and validity fields from here.
 */
package cn.org.bjca.sdk.core.inner.bean;

import java.io.Serializable;

/**
 * 网络请求返回的data部分
 */
public class DataBean implements Serializable {

    private String userId;
    private String openId;
    private String phoneNum;
    private String msspAppId;
    private String msspId;
    private String authCode;
    /**
     * A primitive boolean, so it reads as false when not set.
     */
    private boolean hasCert;
    private String stampPic;
    /**
     * Dates are kept as strings. CommUtils.getIntervalDay can turn two of them into a day count;
     * for example, now "2020-01-02" and end "2020-01-12" give 10.
     */
    private String startDate;
    private String endDate;
    private String nowDate;
    /**
     * A primitive int, so it reads as 0 when not supplied.
     */
    private int certUpdateTipDay;
    /**
     * Keep the spelling as it is: the field name is the JSON key Gson writes when NetBean.toJson
     * serializes this bean.
     */
    private String bussinessId;
    private String name;
    private String sex;
    private String idTypeDes;
    private String unit;
    /**
     * These times are separate from startDate and endDate; they are the values that CertBean
     * copies.
     */
    private String startTime;
    private String endTime;
    private String scene;
    private String clientId;
    private String clientName;
    private String sysTag;
    private String timestamp;
    private String uniqueId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getMsspAppId() {
        return msspAppId;
    }

    public void setMsspAppId(String msspAppId) {
        this.msspAppId = msspAppId;
    }

    public String getMsspId() {
        return msspId;
    }

    public void setMsspId(String msspId) {
        this.msspId = msspId;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public boolean isHasCert() {
        return hasCert;
    }

    public void setHasCert(boolean hasCert) {
        this.hasCert = hasCert;
    }

    public String getStampPic() {
        return stampPic;
    }

    public void setStampPic(String stampPic) {
        this.stampPic = stampPic;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getNowDate() {
        return nowDate;
    }

    public void setNowDate(String nowDate) {
        this.nowDate = nowDate;
    }

    public int getCertUpdateTipDay() {
        return certUpdateTipDay;
    }

    public void setCertUpdateTipDay(int certUpdateTipDay) {
        this.certUpdateTipDay = certUpdateTipDay;
    }

    public String getBussinessId() {
        return bussinessId;
    }

    public void setBussinessId(String bussinessId) {
        this.bussinessId = bussinessId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getIdTypeDes() {
        return idTypeDes;
    }

    public void setIdTypeDes(String idTypeDes) {
        this.idTypeDes = idTypeDes;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getSysTag() {
        return sysTag;
    }

    public void setSysTag(String sysTag) {
        this.sysTag = sysTag;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }
}
