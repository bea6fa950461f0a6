/*
 * Reuses the conditions map of QueryTrustUserTbs and adds nothing.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

public class QueryUserLogTbs extends QueryTrustUserTbs {
}
