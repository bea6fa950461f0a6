package cn.org.bjca.mssp.server.protocol.mobile2;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

/**
 * 用户证件信息与人脸比对检测结果查询 response
 */
public class UserIDCardAndLiveCheckResponse extends MSSPResponseBase {

}
