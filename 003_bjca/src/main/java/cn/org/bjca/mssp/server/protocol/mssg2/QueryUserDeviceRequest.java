/*
 * Request that wraps one QueryUserDeviceTbs payload, which supplies the app id and the msspId for
 * the device query.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

public class QueryUserDeviceRequest extends MSSPRequestSignBase {

    private QueryUserDeviceTbs queryUserDeviceTbs;

    public QueryUserDeviceTbs getQueryUserDeviceTbs() {
        return queryUserDeviceTbs;
    }

    public void setQueryUserDeviceTbs(QueryUserDeviceTbs queryUserDeviceTbs) {
        this.queryUserDeviceTbs = queryUserDeviceTbs;
    }
}
