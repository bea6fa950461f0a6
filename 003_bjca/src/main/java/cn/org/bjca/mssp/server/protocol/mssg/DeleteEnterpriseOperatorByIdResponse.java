/*
 * Adds no members to MSSPResponseBase; the type alone marks this reply.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

public class DeleteEnterpriseOperatorByIdResponse extends MSSPResponseBase {

}
