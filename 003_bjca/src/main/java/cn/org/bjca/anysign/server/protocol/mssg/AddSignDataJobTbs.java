/*
 * Payload for adding a data-signing job: encrypted package, key id, app id and channel id. These
 * are the same four fields as AddSignJobTbs, with no expiry field.
 */
package cn.org.bjca.anysign.server.protocol.mssg;

/**
 * 待签名原始报文
 */

public class AddSignDataJobTbs {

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
     * 应用编号
     */
    public String getAppId() {
        return appId;
    }

    /**
     * 应用编号
     */
    public void setAppId(String appId) {
        // Null or empty values are stored unchanged, since no accessor here validates.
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
        // The encrypted package is kept as the exact string passed in.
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
        // The key id is stored as given; nothing here checks it against the package.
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
        this.channelId = channelId;
    }

}
