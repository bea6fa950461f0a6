/*
 * Request that wraps an AddSignJobTbs payload over the signed-request base. The payload is null
 * until set.
 */
package cn.org.bjca.anysign.server.protocol.mssg;

import cn.org.bjca.anysign.server.protocol.base.AnySignRequestSignBase;

public class AddSignJobRequest extends AnySignRequestSignBase {

    private AddSignJobTbs addSignJobTbs;

    public AddSignJobTbs getAddSignJobTbs() {
        return addSignJobTbs;
    }

    public void setAddSignJobTbs(AddSignJobTbs addSignJobTbs) {
        this.addSignJobTbs = addSignJobTbs;
    }

}
