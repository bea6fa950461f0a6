package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

/**
 * 用户图片章修改响应
 */
public class UpdateUserSealResponse extends MSSPResponseBase {

}
