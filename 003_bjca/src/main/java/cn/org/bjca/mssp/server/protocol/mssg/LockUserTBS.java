/*
 * Parameters of a lock request: the user id, the app id and the wanted lock state.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

public class LockUserTBS {

    /** 用户Id */
    private String msspID;

    /** 接入Id，入参为用户认证的appId */
    private String appId;

    /** 用户锁定状态，0表示解冻，1表示冻结 */
    private String lockState;

    public String getMsspID() {
        return msspID;
    }

    public void setMsspID(String msspID) {
        this.msspID = msspID;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getLockState() {
        return lockState;
    }

    /**
     * Stores any String as given; the setter does not restrict it to the two documented values.
     */
    public void setLockState(String lockState) {
        this.lockState = lockState;
    }
}
