/*
 * Request for querying a user's device certificates. It wraps one QueryUserDeviceCertTbs payload,
 * which is null until set.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

public class QueryUserDeviceCertRequest extends MSSPRequestSignBase {
    private QueryUserDeviceCertTbs queryUserDeviceCertTbs;

    public QueryUserDeviceCertTbs getQueryUserDeviceCertTbs() {
        return queryUserDeviceCertTbs;
    }

    public void setQueryUserDeviceCertTbs(QueryUserDeviceCertTbs queryUserDeviceCertTbs) {
        this.queryUserDeviceCertTbs = queryUserDeviceCertTbs;
    }
}
