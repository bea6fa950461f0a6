/*
 * Data-signing job query carrying its one parameter, signId, directly as a String rather than in a
 * separate parameter object.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

public class QuerySignDataJobRequest extends MSSPRequestSignBase {

    private String signId;

    public String getSignId() {
        return signId;
    }

    public void setSignId(String signId) {
        this.signId = signId;
    }
}
