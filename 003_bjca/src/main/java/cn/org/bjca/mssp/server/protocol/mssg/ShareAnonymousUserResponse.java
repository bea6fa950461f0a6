/*
 * Reply to creating a shared anonymous user; it adds an auth code and the new user's id to the
 * inherited response base, and both stay null until set.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

/**
 * 共享匿名用户的Response
 */
public class ShareAnonymousUserResponse extends MSSPResponseBase {

    private String authCode;

    private String userID;

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
