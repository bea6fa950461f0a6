/*
 * Response type paired by name with RequestAuthKeyRequest, extending MSSPResponseBase with three
 * strings, pfx, pfxPwd and cert, each null until set.
 */
package cn.org.bjca.mssp.server.protocol.pdfserver;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

public class RequestAuthKeyResponse extends MSSPResponseBase {

    /**
     * The three fields are independent, and nothing here ties pfx, pfxPwd and cert together or
     * checks that they match.
     */
    private String pfx;

    private String pfxPwd;

    private String cert;

    public String getPfx() {
        return pfx;
    }

    public void setPfx(String pfx) {
        this.pfx = pfx;
    }

    public String getPfxPwd() {
        return pfxPwd;
    }

    public void setPfxPwd(String pfxPwd) {
        this.pfxPwd = pfxPwd;
    }

    public String getCert() {
        return cert;
    }

    public void setCert(String cert) {
        this.cert = cert;
    }
}
