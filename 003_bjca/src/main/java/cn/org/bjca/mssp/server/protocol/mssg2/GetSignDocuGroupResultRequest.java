/*
 * Request that wraps one GetSignDocuGroupResultTbs payload, which names the document group whose
 * result is queried and gives the app id.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

public class GetSignDocuGroupResultRequest extends MSSPRequestSignBase {
    private GetSignDocuGroupResultTbs getSignDocuGroupResultTbs;

    public GetSignDocuGroupResultTbs getGetSignDocuGroupResultTbs() {
        return getSignDocuGroupResultTbs;
    }

    public void setGetSignDocuGroupResultTbs(GetSignDocuGroupResultTbs getSignDocuGroupResultTbs) {
        this.getSignDocuGroupResultTbs = getSignDocuGroupResultTbs;
    }
}
