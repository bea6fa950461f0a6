package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

/**
 * 通知用户已同步完成请求 RESPONSE
 */
public class SetDocuGroupSyncFinishResponse extends MSSPResponseBase {
}
