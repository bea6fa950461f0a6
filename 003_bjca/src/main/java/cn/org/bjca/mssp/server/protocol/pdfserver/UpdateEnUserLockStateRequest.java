/*
 * Request message on MSSPRequestSignBase carrying one UpdateEnUserLockStateTbs payload;
 * UpdateEnUserLockStateResponse, the response type with the matching name, adds no fields of its
 * own.
 */
package cn.org.bjca.mssp.server.protocol.pdfserver;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

public class UpdateEnUserLockStateRequest extends MSSPRequestSignBase {

    private UpdateEnUserLockStateTbs updateEnUserLockStateTbs;

    public UpdateEnUserLockStateTbs getUpdateEnUserLockStateTbs() {
        return updateEnUserLockStateTbs;
    }

    public void setUpdateEnUserLockStateTbs(UpdateEnUserLockStateTbs updateEnUserLockStateTbs) {
        this.updateEnUserLockStateTbs = updateEnUserLockStateTbs;
    }
}
