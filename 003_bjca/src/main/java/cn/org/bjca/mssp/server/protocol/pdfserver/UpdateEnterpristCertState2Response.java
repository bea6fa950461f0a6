/*
 * Empty MSSPResponseBase subclass whose state comes only from the base class.
 */
package cn.org.bjca.mssp.server.protocol.pdfserver;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

public class UpdateEnterpristCertState2Response  extends MSSPResponseBase {
}
