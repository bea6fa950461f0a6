/*
 * Request that wraps a RequestCertTbs payload over the signed-request base. The payload is null
 * until setRequestCertTbs runs.
 */
package cn.org.bjca.anysign.server.protocol.mssg;

import cn.org.bjca.anysign.server.protocol.base.AnySignRequestSignBase;

public class RequestCertRequest extends AnySignRequestSignBase {

    private RequestCertTbs requestCertTbs;

    public RequestCertTbs getRequestCertTbs() {
        return requestCertTbs;
    }

    public void setRequestCertTbs(RequestCertTbs requestCertTbs) {
        this.requestCertTbs = requestCertTbs;
    }

}
