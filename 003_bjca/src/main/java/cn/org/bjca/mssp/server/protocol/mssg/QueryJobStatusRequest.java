/*
 * Job status query: the signed-request base plus one QueryJobTBS parameter, null until
 * setQueryJobTBS stores it.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

public class QueryJobStatusRequest extends MSSPRequestSignBase {

    private QueryJobTBS queryJobTBS;

    public QueryJobTBS getQueryJobTBS() {
        return queryJobTBS;
    }

    public void setQueryJobTBS(QueryJobTBS queryJobTBS) {
        this.queryJobTBS = queryJobTBS;
    }
}
