/*
 * Response with a single job id string. It has the same shape as AddSignDocuResponse but is the
 * reply to the location variant.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

public class AddSignDocuWithLocationResponse extends MSSPResponseBase {

    private String signDocuJobID;

    public String getSignDocuJobID() {
        return signDocuJobID;
    }

    public void setSignDocuJobID(String signDocuJobID) {
        this.signDocuJobID = signDocuJobID;
    }
}
