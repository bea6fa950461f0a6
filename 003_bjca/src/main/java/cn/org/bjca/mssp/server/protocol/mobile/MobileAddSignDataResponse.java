/*
 * Response that adds one string, signtoken, to MSSPResponseBase; the lowercase t carries into the
 * accessors, so the bean property is signtoken.
 */
package cn.org.bjca.mssp.server.protocol.mobile;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

public class MobileAddSignDataResponse extends MSSPResponseBase {
    private String signtoken;

    public String getSigntoken() {
        return signtoken;
    }

    public void setSigntoken(String signtoken) {
        this.signtoken = signtoken;
    }

}
