/*
 * Adds a single certificate string, stored unchecked, to what MSSPResponseBase already carries.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

public class GetEnOperatorCertResponse extends MSSPResponseBase {
    private String cert;

    public String getCert() {
        return cert;
    }

    public void setCert(String cert) {
        this.cert = cert;
    }
}
