/*
 * Adds nothing; everything sent comes from MSSPRequestAuthBase's own fields.
 */
package cn.org.bjca.mssp.server.protocol.mobile2;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestAuthBase;

public class GetEnterpriseSealRequest extends MSSPRequestAuthBase {

}
