/*
 * Request that wraps a GetSignJobTbs payload over the signed-request base. The payload getter
 * returns null until the setter runs.
 */
package cn.org.bjca.anysign.server.protocol.mssg;

import cn.org.bjca.anysign.server.protocol.base.AnySignRequestSignBase;

public class GetSignJobRequest extends AnySignRequestSignBase {

    private GetSignJobTbs getSignJobTbs;

    public GetSignJobTbs getGetSignJobTbs() {
        return getSignJobTbs;
    }

    public void setGetSignJobTbs(GetSignJobTbs getSignJobTbs) {
        this.getSignJobTbs = getSignJobTbs;
    }

}
