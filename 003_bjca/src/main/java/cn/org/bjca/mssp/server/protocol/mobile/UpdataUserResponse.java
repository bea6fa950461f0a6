/*
 * Response type with no fields beyond MSSPResponseBase.
 */
package cn.org.bjca.mssp.server.protocol.mobile;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

public class UpdataUserResponse extends MSSPResponseBase {
}
