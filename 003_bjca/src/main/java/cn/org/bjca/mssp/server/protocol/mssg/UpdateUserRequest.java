/*
 * Request carrying an UpdateUserTbs with user fields, on top of MSSPRequestSignBase. The payload
 * is null until setUpdateUserTbs is called.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

/**
 * 用户信息更新请求
 */
public class UpdateUserRequest extends MSSPRequestSignBase {

    private UpdateUserTbs updateUserTbs;

    public UpdateUserTbs getUpdateUserTbs() {
        return updateUserTbs;
    }

    public void setUpdateUserTbs(UpdateUserTbs updateUserTbs) {
        this.updateUserTbs = updateUserTbs;
    }
}
