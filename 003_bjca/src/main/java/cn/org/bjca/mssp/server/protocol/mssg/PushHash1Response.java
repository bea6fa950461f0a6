/*
 * Reply to a pushed PDF hash; it adds to the inherited response base only the returned token
 * String.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

/**
 * 推送PDF Hash请求Response
 */
public class PushHash1Response extends MSSPResponseBase {

    /** 认证凭证 */
    private String signtoken;

    public String getSigntoken() {
        return signtoken;
    }

    public void setSigntoken(String signtoken) {
        this.signtoken = signtoken;
    }
}
