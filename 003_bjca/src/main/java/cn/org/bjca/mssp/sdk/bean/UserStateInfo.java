/*
 * Bean of three strings for a user's state, msspId, userName and userState, each null until set
 * and returned unchanged.
 */
package cn.org.bjca.mssp.sdk.bean;

public class UserStateInfo {
    private String msspId;
    private String userName;
    /**
     * Free text; no set of allowed values is enforced here.
     */
    private String userState;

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

    public String getUserState() {
        return userState;
    }

    public void setUserState(String userState) {
        this.userState = userState;
    }
}
