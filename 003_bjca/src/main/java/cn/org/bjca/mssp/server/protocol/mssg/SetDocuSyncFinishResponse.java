/*
 * Reply to that request, adding no fields to the inherited response base.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

/**
 * 设置更新关系已被读取KS
 */
public class SetDocuSyncFinishResponse extends MSSPResponseBase {
    public SetDocuSyncFinishResponse() {
    }
}
