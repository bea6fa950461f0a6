package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

/**
 * 用户信息更新响应
 */
public class UpdateUserResponse extends MSSPResponseBase {

}
