/*
 * Request that wraps a QueryClientCertTbs payload over the signed-request base. The payload stays
 * null until setQueryClientCertTbs is called.
 */
package cn.org.bjca.anysign.server.protocol.mssg;

import cn.org.bjca.anysign.server.protocol.base.AnySignRequestSignBase;

public class QueryClientCertRequest extends AnySignRequestSignBase {

    private QueryClientCertTbs queryClientCertTbs;

    public QueryClientCertTbs getQueryClientCertTbs() {
        return queryClientCertTbs;
    }

    public void setQueryClientCertTbs(QueryClientCertTbs queryClientCertTbs) {
        this.queryClientCertTbs = queryClientCertTbs;
    }

}
