/*
 * Request holding one UpdateAppStatusTbs payload in addition to the MSSPRequestSignBase fields.
 * The field stays null until setUpdateAppStatusTbs runs.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

/**
 * 业务系统状态修改接口
 */
public class UpdateAppStatusRequest extends MSSPRequestSignBase {

    private UpdateAppStatusTbs updateAppStatusTbs;

    public UpdateAppStatusTbs getUpdateAppStatusTbs() {
        return updateAppStatusTbs;
    }

    public void setUpdateAppStatusTbs(UpdateAppStatusTbs updateAppStatusTbs) {
        this.updateAppStatusTbs = updateAppStatusTbs;
    }
}
