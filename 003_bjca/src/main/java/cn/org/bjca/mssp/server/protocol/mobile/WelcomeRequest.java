/*
 * Authenticated request with no own fields; it can be built empty or with an access token passed
 * to the base.
 */
package cn.org.bjca.mssp.server.protocol.mobile;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestAuthBase;

public class WelcomeRequest extends MSSPRequestAuthBase
{
	public WelcomeRequest()
	{
		
	}

    public WelcomeRequest(String accessToken) {
        super(accessToken);
    }
}
