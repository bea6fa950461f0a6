/*
 * Response message that extends MSSPResponseBase with two plain string fields. Both stay null
 * until their setters run, and no value is checked or transformed.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

/**
 * 用户共享响应
 */
public class ShareUserResponse extends MSSPResponseBase {
    private String authCode    ; //放权认证码
    private String msspID      ; //MSSP托管ID

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getMsspID() {
        return msspID;
    }

    public void setMsspID(String msspID) {
        this.msspID = msspID;
    }
}
