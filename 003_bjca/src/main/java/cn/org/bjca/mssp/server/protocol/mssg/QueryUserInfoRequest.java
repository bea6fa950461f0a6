/*
 * User-information request whose QueryUserInfoTBS parameter has package access, so classes in this
 * package can read it with or without the getter and setter.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

/**
 * 查询用户信息接口
 */
public class QueryUserInfoRequest extends MSSPRequestSignBase {

    /**
     * 请求TBS内容
     */
    QueryUserInfoTBS queryUserInfoTBS;

    public QueryUserInfoTBS getQueryUserInfoTBS() {
        return queryUserInfoTBS;
    }

    public void setQueryUserInfoTBS(QueryUserInfoTBS queryUserInfoTBS) {
        this.queryUserInfoTBS = queryUserInfoTBS;
    }
}
