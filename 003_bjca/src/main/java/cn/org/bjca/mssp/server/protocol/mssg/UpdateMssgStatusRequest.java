/*
 * Request wrapping an UpdateMssgStatusTbs, a mssgId and status pair, on top of
 * MSSPRequestSignBase. The payload is null until set.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

public class UpdateMssgStatusRequest extends MSSPRequestSignBase {

    private UpdateMssgStatusTbs updateMssgStatusTbs;

    public UpdateMssgStatusTbs getUpdateMssgStatusTbs() {
        return updateMssgStatusTbs;
    }

    public void setUpdateMssgStatusTbs(UpdateMssgStatusTbs updateMssgStatusTbs) {
        this.updateMssgStatusTbs = updateMssgStatusTbs;
    }
}
