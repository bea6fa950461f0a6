package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

/**
 * 业务系统政策证书列表修改响应
 */
public class UpdateAppCAChannelResponse extends MSSPResponseBase {

}
