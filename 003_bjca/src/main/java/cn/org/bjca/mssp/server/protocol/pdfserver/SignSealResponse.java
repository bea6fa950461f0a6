/*
 * Adds no members to the mssg-package AuthorizeSignResponse it extends.
 */
package cn.org.bjca.mssp.server.protocol.pdfserver;

import cn.org.bjca.mssp.server.protocol.mssg.AuthorizeSignResponse;

public class SignSealResponse extends AuthorizeSignResponse {
}
