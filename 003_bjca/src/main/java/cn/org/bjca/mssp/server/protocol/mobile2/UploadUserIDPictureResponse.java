package cn.org.bjca.mssp.server.protocol.mobile2;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

/**
 * app上传用户证件图片返回
 * 
 */
public class UploadUserIDPictureResponse extends MSSPResponseBase {

}
