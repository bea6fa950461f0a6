/*
 * Authenticated request with no fields of its own; the one-argument constructor hands accessToken
 * to the base.
 */
package cn.org.bjca.mssp.server.protocol.mobile;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestAuthBase;

public class GetDeviceRequest extends MSSPRequestAuthBase {
    public GetDeviceRequest() {
    }

    public GetDeviceRequest(String accessToken) {
        super(accessToken);
    }
}
