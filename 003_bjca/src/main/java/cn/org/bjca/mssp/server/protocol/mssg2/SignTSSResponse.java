/*
 * Adds no members to the mssg-package AuthorizeSignResponse it extends.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

import cn.org.bjca.mssp.server.protocol.mssg.AuthorizeSignResponse;

public class SignTSSResponse extends AuthorizeSignResponse {
}
