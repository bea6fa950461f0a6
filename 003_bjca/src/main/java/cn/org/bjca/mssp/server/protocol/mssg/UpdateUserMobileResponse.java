package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

/**
 * 用户绑定修改响应
 */
public class UpdateUserMobileResponse extends MSSPResponseBase {

}
