/*
 * Request listing the current app's users; its parameter field has package access, so other
 * classes in this package can read it without the getter.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

/**
 * 查询当前APP的用户列表Request
 */
public class QueryAppUserRequest extends MSSPRequestSignBase {

    /** 请求参数 */
    QueryAppUserTBS queryAppUserTBS;

    public QueryAppUserTBS getQueryAppUserTBS() {
        return queryAppUserTBS;
    }

    public void setQueryAppUserTBS(QueryAppUserTBS queryAppUserTBS) {
        this.queryAppUserTBS = queryAppUserTBS;
    }
}
