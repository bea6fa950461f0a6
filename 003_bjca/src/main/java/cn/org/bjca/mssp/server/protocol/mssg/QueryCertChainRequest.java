/*
 * Request for a certificate chain: the signed-request base with one QueryCertChainTBS parameter
 * object, null until setQueryCertChainTBS is called.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

public class QueryCertChainRequest extends MSSPRequestSignBase {

    private QueryCertChainTBS queryCertChainTBS;

    public QueryCertChainTBS getQueryCertChainTBS() {
        return queryCertChainTBS;
    }

    public void setQueryCertChainTBS(QueryCertChainTBS queryCertChainTBS) {
        this.queryCertChainTBS = queryCertChainTBS;
    }
}
