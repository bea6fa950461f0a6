/*
 * Variant of the request for adding a document. It wraps a SignDocuWithLocationTbs payload instead
 * of SignDocuInfoTBS, and that payload is null until set.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

public class AddSignDocuWithLocationRequest extends MSSPRequestSignBase {
    private SignDocuWithLocationTbs signDocuWithLocationTbs;

    public SignDocuWithLocationTbs getSignDocuWithLocationTbs() {
        return signDocuWithLocationTbs;
    }

    public void setSignDocuWithLocationTbs(SignDocuWithLocationTbs signDocuWithLocationTbs) {
        this.signDocuWithLocationTbs = signDocuWithLocationTbs;
    }
}
