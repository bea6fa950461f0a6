/*
 * A reply with no fields of its own, so it carries only what MSSPResponseBase defines.
 */
package cn.org.bjca.mssp.server.protocol.mobile;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

public class UserSignDataFinishResponse extends MSSPResponseBase
{
	
}
