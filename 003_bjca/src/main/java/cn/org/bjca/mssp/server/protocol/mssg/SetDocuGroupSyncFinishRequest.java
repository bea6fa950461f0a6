/*
 * Request saying a user has finished syncing a document group: the signed-request base plus one
 * SetDocuGroupSyncFinishTbs parameter, null until set.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

/**
 * 通知用户已同步完成请求 REQUEST
 */
public class SetDocuGroupSyncFinishRequest extends MSSPRequestSignBase {

    /** 通知用户已同步完成请求 TBS */
    private SetDocuGroupSyncFinishTbs setDocuGroupSyncFinishTbs;

    public SetDocuGroupSyncFinishTbs getSetDocuGroupSyncFinishTbs() {
        return setDocuGroupSyncFinishTbs;
    }

    public void setSetDocuGroupSyncFinishTbs(SetDocuGroupSyncFinishTbs setDocuGroupSyncFinishTbs) {
        this.setDocuGroupSyncFinishTbs = setDocuGroupSyncFinishTbs;
    }
}
