/*
 * Payload of an add-challenge-sign-job request: an encrypted package, a key id, an app id, a
 * channel id and an expiry in milliseconds. It holds the same fields as AddSignJobTbs plus
 * expTime. The accessors store and return values as given, with no checks.
 */
package cn.org.bjca.anysign.server.protocol.mssg;

/**
 * 待签名原始报文
 */

public class AddChallengeSignJobTbs {

    /**
     * 待签名加密包数据
     */
    private String encPackage;

    /**
     * 密钥ID
     */
    private String keyId;

    /**
     * 应用编号
     */
    private String appId;

    /**
     * 渠道号
     */
    private String channelId;

    /**
     * 任务过期时间（时间毫秒数）
     */
    private long expTime;

    /**
     * 应用编号
     */
    public String getAppId() {
        return appId;
    }

    /**
     * 应用编号
     */
    public void setAppId(String appId) {
        this.appId = appId;
    }


    /**
     * 待签名加密包数据
     */
    public String getEncPackage() {
        return encPackage;
    }

    /**
     * 待签名加密包数据
     */
    public void setEncPackage(String encPackage) {
        // Stored as given, with no decoding or length check here.
        this.encPackage = encPackage;
    }

    /**
     * 密钥ID
     */
    public String getKeyId() {
        return keyId;
    }

    /**
     * 密钥ID
     */
    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    /**
     * 渠道号
     */
    public String getChannelId() {
        return channelId;
    }

    /**
     * 渠道号
     */
    public void setChannelId(String channelId) {
        // Null or empty values are accepted and kept unchanged.
        this.channelId = channelId;
    }

    /**
     * 任务过期时间（时间毫秒数）
     */
    public long getExpTime() {
        // Returns 0 when never set, because a long field defaults to zero.
        return expTime;
    }

    /**
     * 任务过期时间（时间毫秒数）
     */
    public void setExpTime(long expTime) {
        // Takes milliseconds, so a value meant as 600 seconds must be passed as 600000; passing
        // 600 gives 600 ms.
        this.expTime = expTime;
    }

}
