package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

/**
 * 删除用户
 */
public class DeleteUserResponse extends MSSPResponseBase {

}
