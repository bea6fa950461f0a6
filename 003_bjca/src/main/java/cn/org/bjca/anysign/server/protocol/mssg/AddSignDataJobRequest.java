/*
 * Request that wraps an AddSignDataJobTbs payload over the signed-request base. The payload getter
 * returns null until the setter runs.
 */
package cn.org.bjca.anysign.server.protocol.mssg;

import cn.org.bjca.anysign.server.protocol.base.AnySignRequestSignBase;

public class AddSignDataJobRequest extends AnySignRequestSignBase {

    private AddSignDataJobTbs addSignDataJobTbs;

    public AddSignDataJobTbs getAddSignDataJobTbs() {
        return addSignDataJobTbs;
    }

    public void setAddSignDataJobTbs(AddSignDataJobTbs addSignDataJobTbs) {
        this.addSignDataJobTbs = addSignDataJobTbs;
    }

}
