/*
 * Request to freeze or unfreeze a user: the signed-request base plus one LockUserTBS parameter,
 * null until setLockUserTBS is called.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

public class LockUserRequest extends MSSPRequestSignBase {
    /** 请求参数 */
    private LockUserTBS lockUserTBS;

    public LockUserTBS getLockUserTBS() {
        return lockUserTBS;
    }

    public void setLockUserTBS(LockUserTBS lockUserTBS) {
        this.lockUserTBS = lockUserTBS;
    }
}
