/*
 * Process-wide singleton holding the QR center URL; getQrContentUrl returns that URL without its
 * query string.
 */
package cn.org.bjca.sdk.core.inner.model;

/**
 * 中台服务地址：中台二维码的链接地址（不含参数），二维码内容按id从该地址获取
 */
public class ServiceUrlModel {

    private static final ServiceUrlModel instance = new ServiceUrlModel();
    private String qrCenterUrl;

    public static ServiceUrlModel getInstance() {
        return instance;
    }

    public void setQrCenterUrl(String qrCenterUrl) {
        this.qrCenterUrl = qrCenterUrl;
    }

    public String getQrContentUrl() {
        // Cuts at the first '?', so "a/b?id=1" gives "a/b". The URL must be set before this call.
        return qrCenterUrl.split("\\?")[0];
    }
}
