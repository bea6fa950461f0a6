/*
 * Response to an add-signing-data-job request: it returns one string token next to the
 * MSSPResponseBase fields.
 */
package cn.org.bjca.mssp.server.protocol.business;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

public class AddSignDataJobResponse extends MSSPResponseBase {
    private String signtoken;

    public String getSigntoken() {
        return signtoken;
    }

    public void setSigntoken(String signtoken) {
        this.signtoken = signtoken;
    }
}
