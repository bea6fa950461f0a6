/*
 * Adds only a signature string, stored unchecked, to whatever MSSPResponseBase carries.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

public class AuthorizeSignResponse extends MSSPResponseBase {
    private String signature;

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
