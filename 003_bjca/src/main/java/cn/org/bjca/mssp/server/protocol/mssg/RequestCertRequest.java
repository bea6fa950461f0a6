/*
 * Certificate request: the signed-request base plus one RequestCertTbs holding the applicant's
 * identity, the key algorithm and the P10 data.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

public class RequestCertRequest extends MSSPRequestSignBase {

    private RequestCertTbs requestCertTbs;

    public RequestCertTbs getRequestCertTbs() {
        return requestCertTbs;
    }

    public void setRequestCertTbs(RequestCertTbs requestCertTbs) {
        this.requestCertTbs = requestCertTbs;
    }
}
