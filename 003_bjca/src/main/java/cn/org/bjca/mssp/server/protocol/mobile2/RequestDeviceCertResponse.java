package cn.org.bjca.mssp.server.protocol.mobile2;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

public class RequestDeviceCertResponse extends MSSPResponseBase {

    // base64编码
    private String cert;

    // base64编码, pkcs10Req || devAuthSign
    private String deviceData;

    /**
     * @return the cert
     */
    public String getCert() {
        return cert;
    }

    /**
     * @param cert
     *            the cert to set
     */
    public void setCert(String cert) {
        this.cert = cert;
    }

    /**
     * @return the deviceData
     */
    public String getDeviceData() {
        // deviceData is one Base64 string holding both parts joined together. This class does not
        // split them, so the reader must know where pkcs10Req ends.
        return deviceData;
    }

    /**
     * @param deviceData
     *            the deviceData to set
     */
    public void setDeviceData(String deviceData) {
        this.deviceData = deviceData;
    }
}
