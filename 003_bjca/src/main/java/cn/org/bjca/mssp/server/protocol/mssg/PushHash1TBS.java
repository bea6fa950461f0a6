/*
 * Payload of PushHash1Request: the document id, its hash as a String, the app id and an expiry
 * time kept as a long.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

/**
 * 推送PDF Hash1 TBS
 */
public class PushHash1TBS {

    /** 原文ID */
    private String docuId;

    /** 原文hash */
    private String hash1;

    /** 注册应用标识 */
    private String appId;

    /** 失效时间 */
    private long lastDate;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getDocuId() {
        return docuId;
    }

    public void setDocuId(String docuId) {
        this.docuId = docuId;
    }

    public String getHash1() {
        return hash1;
    }

    public void setHash1(String hash1) {
        this.hash1 = hash1;
    }

    /**
     * Returns 0 if setLastDate was never called, because the field is a primitive long rather than
     * a nullable wrapper.
     */
    public long getLastDate() {
        return lastDate;
    }

    public void setLastDate(long lastDate) {
        this.lastDate = lastDate;
    }
}
