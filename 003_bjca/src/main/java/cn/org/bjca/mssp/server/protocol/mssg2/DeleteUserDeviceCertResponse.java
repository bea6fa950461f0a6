/*
 * Response with no fields of its own; it returns only the inherited base fields.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

public class DeleteUserDeviceCertResponse extends MSSPResponseBase {
}
