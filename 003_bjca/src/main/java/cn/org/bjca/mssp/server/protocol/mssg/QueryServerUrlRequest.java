/*
 * Request for a connection server address, carrying one QueryServerUrlTBS parameter on top of the
 * signed-request base; the field is null until its setter runs.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

/**
 * 查询链接服务器地址
 */
public class QueryServerUrlRequest extends MSSPRequestSignBase {
    /**
     * 请求TBS数据
     */
    private QueryServerUrlTBS queryServerUrlTBS;

    public QueryServerUrlTBS getQueryServerUrlTBS() {
        return queryServerUrlTBS;
    }

    public void setQueryServerUrlTBS(QueryServerUrlTBS queryServerUrlTBS) {
        this.queryServerUrlTBS = queryServerUrlTBS;
    }
}
