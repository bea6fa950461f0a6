/*
 * Request to sign data under a user's authorization. It wraps a UserAuthSignDataRequestTbs payload
 * with the inherited MSSPRequestSignBase fields.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

public class UserAuthSignDataRequest extends MSSPRequestSignBase {

    /**
     * Null until setUserAuthSignDataRequestTbs is called.
     */
    private UserAuthSignDataRequestTbs userAuthSignDataRequestTbs;

    public UserAuthSignDataRequestTbs getUserAuthSignDataRequestTbs() {
        return userAuthSignDataRequestTbs;
    }

    public void setUserAuthSignDataRequestTbs(UserAuthSignDataRequestTbs userAuthSignDataRequestTbs) {
        this.userAuthSignDataRequestTbs = userAuthSignDataRequestTbs;
    }


}
