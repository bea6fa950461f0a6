/*
 * Wraps an UpdateAppCAChannelTbs payload, which holds an app ID and a policy string, in an
 * MSSPRequestSignBase request. The payload is held by reference and is null until set.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

/**
 * 业务系统政策证书列表修改接口
 */
public class UpdateAppCAChannelRequest extends MSSPRequestSignBase {

    private UpdateAppCAChannelTbs updateAppCAChannelTbs;

    public UpdateAppCAChannelTbs getUpdateAppCAChannelTbs() {
        return updateAppCAChannelTbs;
    }

    public void setUpdateAppCAChannelTbs(UpdateAppCAChannelTbs updateAppCAChannelTbs) {
        this.updateAppCAChannelTbs = updateAppCAChannelTbs;
    }
}
