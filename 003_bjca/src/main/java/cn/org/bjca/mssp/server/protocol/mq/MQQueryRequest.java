/*
 * Adds no members; it only names a distinct request type over MSSPRequestAuthBase.
 */
package cn.org.bjca.mssp.server.protocol.mq;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestAuthBase;

public class MQQueryRequest extends MSSPRequestAuthBase {

}
