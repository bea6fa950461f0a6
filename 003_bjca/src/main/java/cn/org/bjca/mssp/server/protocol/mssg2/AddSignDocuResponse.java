/*
 * Response holding only the job id string that is returned after a document to sign is added.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

public class AddSignDocuResponse extends MSSPResponseBase {

    private String signDocuJobID;

    public String getSignDocuJobID() {
        return signDocuJobID;
    }
    public void setSignDocuJobID(String signDocuJobID) {
        this.signDocuJobID = signDocuJobID;
    }
}
