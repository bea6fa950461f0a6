/*
 * Request for querying sign document info. It wraps one QuerySignDocuInfoTbs payload, which is
 * null until set.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

public class QuerySignDocuInfoRequest extends MSSPRequestSignBase {
    private QuerySignDocuInfoTbs querySignDocuInfoTbs;

    public QuerySignDocuInfoTbs getQuerySignDocuInfoTbs() {
        return querySignDocuInfoTbs;
    }

    public void setQuerySignDocuInfoTbs(QuerySignDocuInfoTbs querySignDocuInfoTbs) {
        this.querySignDocuInfoTbs = querySignDocuInfoTbs;
    }
}
