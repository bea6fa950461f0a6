/*
 * Three Strings returned on access: the long-connection service id, the access code and the device
 * certificate, each null until its setter runs.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

/**
 * 接入时返回的二维码信息实体
 */
public class MssgDetail {

    /** 长链接服务Id */
    private String mssgId;

    /** 接入码 */
    private String secureCode;

    /** 设备证书 */
    private String deviceCert;

    public String getMssgId() {
        return mssgId;
    }

    public void setMssgId(String mssgId) {
        this.mssgId = mssgId;
    }

    public String getSecureCode() {
        return secureCode;
    }

    public void setSecureCode(String secureCode) {
        this.secureCode = secureCode;
    }

    public String getDeviceCert() {
        return deviceCert;
    }

    /**
     * Stores the certificate text as passed, without parsing or checking it.
     */
    public void setDeviceCert(String deviceCert) {
        this.deviceCert = deviceCert;
    }
}
