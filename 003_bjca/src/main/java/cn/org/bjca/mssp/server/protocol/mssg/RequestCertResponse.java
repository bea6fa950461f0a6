/*
 * Reply to a certificate request, carrying the certificate text and the user's id on top of the
 * inherited response base.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

public class RequestCertResponse extends MSSPResponseBase {

    private String cert;

    /** 免证书Id */
    private String msspId;

    public String getMsspId() {
        return msspId;
    }

    public void setMsspId(String msspId) {
        this.msspId = msspId;
    }

    public String getCert() {
        return cert;
    }

    public void setCert(String cert) {
        this.cert = cert;
    }
}
