/*
 * Extends MSSPResponseBase with three strings, msspId, userName and state, each with a plain
 * getter and setter. The state is kept as raw text and never parsed, so callers compare it as a
 * string.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

public class QueryUserStateResponse extends MSSPResponseBase {
    private String msspId;
    private String userName;
    private String state;

    public String getMsspId() {
        return msspId;
    }

    public void setMsspId(String msspId) {
        this.msspId = msspId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
