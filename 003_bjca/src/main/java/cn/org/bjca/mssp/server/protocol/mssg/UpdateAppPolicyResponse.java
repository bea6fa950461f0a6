package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

/**
 * 业务系统策略修改接口
 */
public class UpdateAppPolicyResponse extends MSSPResponseBase {

}
