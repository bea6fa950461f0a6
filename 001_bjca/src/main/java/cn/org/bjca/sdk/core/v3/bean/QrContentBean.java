/*
 * Holds the fields decoded from a scanned QR code, with a getter and setter for each.
 * SignManager.dispose branches on scene and passes clientId on as the firm id. For auth-type
 * scenes it also sends uniqueId as the item to sign.
 */
package cn.org.bjca.sdk.core.v3.bean;

import java.io.Serializable;

/**
 * 二维码内容
 */
public class QrContentBean implements Serializable {

    /**
     * Compared against GRANT_SIGN, SELF_SIGN, AUTH_SIGN, OAUTH and PC_QRCODE in
     * SignManager.dispose; any other value, or null, is rejected as a bad QR format.
     */
    private String scene;
    private String clientId;
    private String clientName;
    private String userId;
    private String sysTag;
    private String timestamp;
    private String uniqueId;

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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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
