/*
 * Empty MSSPResponseBase subclass that declares no fields or methods of its own.
 */
package cn.org.bjca.mssp.server.protocol.pdfserver;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

public class UpdateEnterpristCertStateResponse extends MSSPResponseBase {
}
