/*
 * Request holding one UpdateUserSealTbs payload in addition to the MSSPRequestSignBase fields. It
 * stays null until setUpdateUserSealTbs runs.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

/**
 * 用户图片章修改
 */
public class UpdateUserSealRequest extends MSSPRequestSignBase {

    private UpdateUserSealTbs updateUserSealTbs;

    public UpdateUserSealTbs getUpdateUserSealTbs() {
        return updateUserSealTbs;
    }

    public void setUpdateUserSealTbs(UpdateUserSealTbs updateUserSealTbs) {
        this.updateUserSealTbs = updateUserSealTbs;
    }
}
