/*
 * Authenticated request with no fields beyond MSSPRequestAuthBase.
 */
package cn.org.bjca.mssp.server.protocol.mobile;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestAuthBase;

public class LogoutRequest extends MSSPRequestAuthBase {
}
