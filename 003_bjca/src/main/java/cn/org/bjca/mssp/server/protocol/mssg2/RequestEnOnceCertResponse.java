/*
 * Adds no members to the mssg-package RequestCertResponse it extends.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

import cn.org.bjca.mssp.server.protocol.mssg.RequestCertResponse;

public class RequestEnOnceCertResponse extends RequestCertResponse {
}
