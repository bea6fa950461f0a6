/*
 * Request to mark a document job's sync as finished: the signed-request base carrying one
 * SetDocuSyncFinishTBS, which holds the job id and the app id.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

/**
 * 设置更新关系已被读取KS
 */
public class SetDocuSyncFinishRequest extends MSSPRequestSignBase {

    private SetDocuSyncFinishTBS setDocuSyncFinishTBS;

    public SetDocuSyncFinishTBS getSetDocuSyncFinishTBS() {
        return setDocuSyncFinishTBS;
    }

    public void setSetDocuSyncFinishTBS(SetDocuSyncFinishTBS setDocuSyncFinishTBS) {
        this.setDocuSyncFinishTBS = setDocuSyncFinishTBS;
    }
}
