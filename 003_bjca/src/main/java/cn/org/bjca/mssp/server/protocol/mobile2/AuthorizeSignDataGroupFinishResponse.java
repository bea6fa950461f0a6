/*
 * Adds no fields; the reply carries only what MSSPResponseBase defines.
 */
package cn.org.bjca.mssp.server.protocol.mobile2;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

public class AuthorizeSignDataGroupFinishResponse extends MSSPResponseBase {
	
	
}
