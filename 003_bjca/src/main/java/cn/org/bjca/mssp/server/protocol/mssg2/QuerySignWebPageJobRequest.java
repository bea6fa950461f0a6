/*
 * Request that identifies a sign web page job by a single signId string rather than by a payload
 * object.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

public class QuerySignWebPageJobRequest extends MSSPRequestSignBase {

    private String signId;

    public String getSignId() {
        return signId;
    }

    public void setSignId(String signId) {
        this.signId = signId;
    }
}
