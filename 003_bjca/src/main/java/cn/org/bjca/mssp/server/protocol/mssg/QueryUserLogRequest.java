/*
 * Request for a user's log list; the QueryUserLogTbs parameter is package-private, so code in this
 * package can reach it without the accessors.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

/**
 * 查询用户日志列表Request
 */
public class QueryUserLogRequest extends MSSPRequestSignBase {

    /** 请求参数 */
    QueryUserLogTbs queryUserLogTbs;

    public QueryUserLogTbs getQueryUserLogTbs() {
        return queryUserLogTbs;
    }

    public void setQueryUserLogTbs(QueryUserLogTbs queryUserLogTbs) {
        this.queryUserLogTbs = queryUserLogTbs;
    }
}
