/*
 * Request that wraps one AuthInfoSignDataTbs payload on top of the inherited request base. The
 * payload is null until set.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

public class AuthInfoSignDataRequest extends MSSPRequestSignBase {

    private AuthInfoSignDataTbs authInfoSignDataTbs;

    public AuthInfoSignDataTbs getAuthInfoSignDataTbs() {
        return authInfoSignDataTbs;
    }

    public void setAuthInfoSignDataTbs(AuthInfoSignDataTbs authInfoSignDataTbs) {
        this.authInfoSignDataTbs = authInfoSignDataTbs;
    }
}
