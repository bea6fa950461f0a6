/*
 * Adds no members to the mssg-package QueryUserInfoResponse it extends, which has the same simple
 * name.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

public class QueryUserInfoResponse extends cn.org.bjca.mssp.server.protocol.mssg.QueryUserInfoResponse {
}
