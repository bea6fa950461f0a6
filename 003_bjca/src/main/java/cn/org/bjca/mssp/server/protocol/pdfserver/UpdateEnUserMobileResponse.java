/*
 * Empty subclass of MSSPResponseBase, so all of its state comes from the base class.
 */
package cn.org.bjca.mssp.server.protocol.pdfserver;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

public class UpdateEnUserMobileResponse extends MSSPResponseBase{
}
