/*
 * Response to a certificate request. It returns the issued certificate as a string and an msspId,
 * and both stay null until set.
 */
package cn.org.bjca.anysign.server.protocol.mssg;

import cn.org.bjca.anysign.server.protocol.base.AnySignResponseBase;

public class RequestCertResponse extends AnySignResponseBase {

    private String cert;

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

    /**
     * Stored as the exact string given, with no parsing or format check here.
     */
    public void setCert(String cert) {
        this.cert = cert;
    }

}
