/*
 * Response adding two strings, authCode and msspID; msspID uses a capital ID where
 * UpdateUserMobileResponse uses msspId, so the two bean property names differ.
 */
package cn.org.bjca.mssp.server.protocol.mobile;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

public class SelfRegResponse extends MSSPResponseBase {

    private String authCode; // 授权码
    private String msspID;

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
