/*
 * Holds five strings, appId, msspId, userName, idCardType and idCard, with plain getters and
 * setters. Nothing checks that the fields agree with one another; for example, an idCard value is
 * stored even when idCardType is null.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

public class QueryUserStateTbs {
    private String appId;
    private String msspId;
    private String userName;
    private String idCardType;
    private String idCard;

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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIdCardType() {
        return idCardType;
    }

    public void setIdCardType(String idCardType) {
        this.idCardType = idCardType;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }
}
