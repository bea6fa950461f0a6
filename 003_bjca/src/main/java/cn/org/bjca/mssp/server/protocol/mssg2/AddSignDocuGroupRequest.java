/*
 * Request for adding a document group. It wraps one SignDocuGroupInfoTbs payload, which is null
 * until set.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

public class AddSignDocuGroupRequest extends MSSPRequestSignBase {
    private SignDocuGroupInfoTbs signDocuGroupInfoTbs;

    public SignDocuGroupInfoTbs getSignDocuGroupInfoTbs() {
        return signDocuGroupInfoTbs;
    }

    public void setSignDocuGroupInfoTbs(SignDocuGroupInfoTbs signDocuGroupInfoTbs) {
        this.signDocuGroupInfoTbs = signDocuGroupInfoTbs;
    }
}
