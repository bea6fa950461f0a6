/*
 * Adds no members; it only names a distinct request type over MSSPRequestBase.
 */
package cn.org.bjca.mssp.server.protocol.mq;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestBase;

public class MQCheckRequest extends MSSPRequestBase{
}
