/*
 * Result bean with three string fields (stamp image, certificate and document hash signature),
 * each set and read through plain accessors.
 */
package cn.org.bjca.mssp.mssg.pess;

public class SignResponse {

    // 印章图片base64数据
    private String stamp;
    // 单位证书base64数据
    private String cert;
    // 签名信息
    private String docHashSign;

    public String getStamp() {
        return stamp;
    }

    public void setStamp(String stamp) {
        this.stamp = stamp;
    }

    public String getCert() {
        return cert;
    }

    public void setCert(String cert) {
        this.cert = cert;
    }

    public String getDocHashSign() {
        return docHashSign;
    }

    /**
     * Stores the value as given; no decoding or verification happens here.
     */
    public void setDocHashSign(String docHashSign) {
        this.docHashSign = docHashSign;
    }

}
