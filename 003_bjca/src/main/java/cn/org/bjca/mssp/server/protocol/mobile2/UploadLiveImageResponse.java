package cn.org.bjca.mssp.server.protocol.mobile2;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

/**
 * app上传活体校验动作图片返回
 * 
 */
public class UploadLiveImageResponse extends MSSPResponseBase {

}
