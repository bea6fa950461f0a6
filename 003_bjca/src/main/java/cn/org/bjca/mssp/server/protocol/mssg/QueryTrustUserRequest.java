/*
 * Request to query trusted users; its QueryTrustUserTbs field has package access, so code in this
 * package can reach it directly as well as through the accessors.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

/**
 * 查询可信用户
 */
public class QueryTrustUserRequest extends MSSPRequestSignBase {

    /**
     * 请求TBS内容
     */
    QueryTrustUserTbs queryTrustUserTbs;

    public QueryTrustUserTbs getQueryTrustUserTbs() {
        return queryTrustUserTbs;
    }

    public void setQueryTrustUserTbs(QueryTrustUserTbs queryTrustUserTbs) {
        this.queryTrustUserTbs = queryTrustUserTbs;
    }
}
