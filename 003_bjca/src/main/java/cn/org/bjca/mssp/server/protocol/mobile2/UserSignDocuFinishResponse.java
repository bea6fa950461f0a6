package cn.org.bjca.mssp.server.protocol.mobile2;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

/**
 * 用户签名文档确认完成 response
 */
public class UserSignDocuFinishResponse extends MSSPResponseBase {

}
