/*
 * Adds no fields to MSSPResponseBase and only gives this reply its own type.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

public class UpdateMssgStatusResponse extends MSSPResponseBase {

}
