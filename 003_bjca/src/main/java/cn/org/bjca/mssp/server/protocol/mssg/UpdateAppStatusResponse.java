package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

/**
 * 业务系统状态修改接口
 */
public class UpdateAppStatusResponse extends MSSPResponseBase {

}
