/*
 * Request holding one UpdateAppPolicyTbs (an app ID and a policy string) alongside the
 * MSSPRequestSignBase fields. The payload is null until set.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

/**
 * 业务系统策略修改接口
 */
public class UpdateAppPolicyRequest extends MSSPRequestSignBase {

    private UpdateAppPolicyTbs updateAppPolicyTbs;

    public UpdateAppPolicyTbs getUpdateAppPolicyTbs() {
        return updateAppPolicyTbs;
    }

    public void setUpdateAppPolicyTbs(UpdateAppPolicyTbs updateAppPolicyTbs) {
        this.updateAppPolicyTbs = updateAppPolicyTbs;
    }
}
