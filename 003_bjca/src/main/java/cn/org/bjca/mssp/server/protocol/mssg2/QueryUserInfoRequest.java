/*
 * Request for looking up a user's information. It carries a QueryUserInfoTBS payload next to the
 * fields it inherits from MSSPRequestSignBase.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

/**
 *  用户信息查询请求
 */
public class QueryUserInfoRequest extends MSSPRequestSignBase{

	/**
	 * Package-private, so code in the same package can read it directly; it is null until
	 * setQueryUserInfoTBS runs.
	 */
	QueryUserInfoTBS queryUserInfoTBS;

	public QueryUserInfoTBS getQueryUserInfoTBS() {
		return queryUserInfoTBS;
	}

	public void setQueryUserInfoTBS(QueryUserInfoTBS queryUserInfoTBS) {
		this.queryUserInfoTBS = queryUserInfoTBS;
	}
}
