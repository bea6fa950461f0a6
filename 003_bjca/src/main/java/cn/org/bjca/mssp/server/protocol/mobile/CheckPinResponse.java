/*
 * Response with two int counters, signedDocuCount and newDocuCount.
 */
package cn.org.bjca.mssp.server.protocol.mobile;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

public class CheckPinResponse extends MSSPResponseBase {
    /**
     * Both counters are primitives, so a response that is never filled in reports 0 for each
     * rather than null.
     */
    private int signedDocuCount;
    private int newDocuCount;

    public int getSignedDocuCount() {
        return signedDocuCount;
    }

    public void setSignedDocuCount(int signedDocuCount) {
        this.signedDocuCount = signedDocuCount;
    }

    public int getNewDocuCount() {
        return newDocuCount;
    }

    public void setNewDocuCount(int newDocuCount) {
        this.newDocuCount = newDocuCount;
    }

}
