/*
 * Adds nothing to MSSPResponseBase; the type alone marks a check reply.
 */
package cn.org.bjca.mssp.server.protocol.mq;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

public class MQCheckResponse extends MSSPResponseBase {

}
