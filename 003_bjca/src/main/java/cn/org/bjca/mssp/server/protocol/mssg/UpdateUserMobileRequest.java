/*
 * Request holding one UpdateUserMobileTbs payload on top of the MSSPRequestSignBase fields. The
 * payload is held by reference and is null until set.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

/**
 * 用户绑定修改
 */
public class UpdateUserMobileRequest extends MSSPRequestSignBase {

    private UpdateUserMobileTbs updateUserMobileTbs;

    public UpdateUserMobileTbs getUpdateUserMobileTbs() {
        return updateUserMobileTbs;
    }

    public void setUpdateUserMobileTbs(UpdateUserMobileTbs updateUserMobileTbs) {
        this.updateUserMobileTbs = updateUserMobileTbs;
    }
}
