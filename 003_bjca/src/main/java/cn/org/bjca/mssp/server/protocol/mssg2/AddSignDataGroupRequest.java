/*
 * Request for adding a sign data group. It wraps one SignDataGroupRequestTbs payload, which is
 * null until it is set.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

/**
 * mssg2新增原文组接口
 *
 */
public class AddSignDataGroupRequest extends MSSPRequestSignBase {
    private SignDataGroupRequestTbs signDataGroupRequestTbs;

    public SignDataGroupRequestTbs getSignDataGroupRequestTbs() {
        return signDataGroupRequestTbs;
    }

    public void setSignDataGroupRequestTbs(SignDataGroupRequestTbs signDataGroupRequestTbs) {
        this.signDataGroupRequestTbs = signDataGroupRequestTbs;
    }
}
