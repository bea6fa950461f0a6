/*
 * Reuses AuthorizeSignResponse and its signature field and adds nothing.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

public class UserAuthorizeSignResponse extends AuthorizeSignResponse {
}
