/*
 * Result of certificate activation, handed to ICertActive callbacks. The two-argument constructor
 * covers outcomes that carry only status and message. The full constructor chains to it and adds
 * the identity values and the stamp picture; CertActiveCallback stores these locally on success.
 */
package cn.org.bjca.sdk.core.inner.bean;

import java.io.Serializable;

/**
 * 证书激活结果
 */
public class CertActiveBean implements Serializable {

    private String status;
    private String message;
    /**
     * CertActiveCallback saves this value under the key msspId, not appId.
     */
    private String appId;
    private String phoneNum;
    /**
     * CertActiveCallback saves this value under the key appId.
     */
    private String msspAppId;
    private String userId;
    private String stampPic;

    public CertActiveBean(String status, String message) {
        this.status = status;
        this.message = message;
    }

    public CertActiveBean(String status, String message, String appId, String phoneNum, String msspAppId,
                          String userId, String stampPic) {
        // Chaining keeps the status and message assignment in one place for both constructors.
        this(status, message);
        this.appId = appId;
        this.phoneNum = phoneNum;
        this.msspAppId = msspAppId;
        this.userId = userId;
        this.stampPic = stampPic;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getStampPic() {
        return stampPic;
    }

    public void setStampPic(String stampPic) {
        this.stampPic = stampPic;
    }
}
