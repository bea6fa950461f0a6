package cn.org.bjca.mssp.server.protocol.mobile2;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

/**
 * 记录本地签名消息返回
 * 
 */
public class RecordLocalSignDataResponse extends MSSPResponseBase {

}
