/*
 * Authenticated request with no fields; only a constructor taking accessToken is declared, so
 * there is no no-arg constructor.
 */
package cn.org.bjca.mssp.server.protocol.mobile;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestAuthBase;

public class UpdataUserRequest extends MSSPRequestAuthBase {

    public UpdataUserRequest(String accessToken) {
        super(accessToken);
    }

}
