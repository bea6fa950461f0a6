/*
 * Request message on MSSPRequestSignBase that adds a single RequestAuthKeyTbs payload, stored and
 * returned by reference and null until set.
 */
package cn.org.bjca.mssp.server.protocol.pdfserver;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

public class RequestAuthKeyRequest extends MSSPRequestSignBase {

    private RequestAuthKeyTbs requestAuthKeyTbs;

    public RequestAuthKeyTbs getRequestAuthKeyTbs() {
        return requestAuthKeyTbs;
    }

    public void setRequestAuthKeyTbs(RequestAuthKeyTbs requestAuthKeyTbs) {
        this.requestAuthKeyTbs = requestAuthKeyTbs;
    }
}
