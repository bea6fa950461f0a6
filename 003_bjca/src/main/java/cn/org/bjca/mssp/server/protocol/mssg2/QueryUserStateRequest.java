/*
 * Request for a user-state query. It pairs the inherited MSSPRequestSignBase fields with a
 * QueryUserStateTbs payload.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

/**
 * 请求用户状态查询
 */
public class QueryUserStateRequest extends MSSPRequestSignBase{

	/**
	 * Null on a new instance; the getter returns whatever object the setter last stored.
	 */
	private QueryUserStateTbs queryUserStateTbs;

	public QueryUserStateTbs getQueryUserStateTbs() {
		return queryUserStateTbs;
	}

	public void setQueryUserStateTbs(QueryUserStateTbs queryUserStateTbs) {
		this.queryUserStateTbs = queryUserStateTbs;
	}
}
