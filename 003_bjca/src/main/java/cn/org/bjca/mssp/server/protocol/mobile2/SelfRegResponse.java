package cn.org.bjca.mssp.server.protocol.mobile2;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

public class SelfRegResponse extends MSSPResponseBase {

    /**
     * authCode and msspID have no defaults and remain null until set. The accessors use the
     * capital-ID spelling, as ActiveDeviceResponse does.
     */
    private String authCode;// 注册码

    private String msspID;// MSSP UUID

    /**
     * @return the authCode
     */
    public String getAuthCode() {
        return authCode;
    }

    /**
     * @param authCode
     *            the authCode to set
     */
    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    /**
     * @return the msspID
     */
    public String getMsspID() {
        return msspID;
    }

    /**
     * @param msspID
     *            the msspID to set
     */
    public void setMsspID(String msspID) {
        this.msspID = msspID;
    }

}
