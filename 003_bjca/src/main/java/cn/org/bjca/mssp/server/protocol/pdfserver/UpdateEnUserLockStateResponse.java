/*
 * Subclass of MSSPResponseBase that adds no fields or methods, only a distinct type name.
 */
package cn.org.bjca.mssp.server.protocol.pdfserver;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

public class UpdateEnUserLockStateResponse extends MSSPResponseBase {
}
