/*
 * Response type that adds no fields to MSSPResponseBase and only names the reply.
 */
package cn.org.bjca.mssp.server.protocol.dsvs;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

public class DSVSUpdataStatusResponse extends MSSPResponseBase {
}
