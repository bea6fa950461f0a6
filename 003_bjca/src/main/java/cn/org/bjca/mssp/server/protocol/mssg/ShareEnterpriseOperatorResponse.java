/*
 * Response type that adds an authCode string and an msspId string to the fields inherited from
 * MSSPResponseBase, each read and written through plain getters and setters.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

public class ShareEnterpriseOperatorResponse extends MSSPResponseBase {
    private String authCode;
    private String msspId;

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getMsspId() {
        return msspId;
    }

    public void setMsspId(String msspId) {
        this.msspId = msspId;
    }
}
