/*
 * Certificate-chain reply that adds one String, the chains, to the inherited response base; it is
 * null until set.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

public class QueryCertChainResponse extends MSSPResponseBase {

    private String certchains;

    public String getCertchains() {
        return certchains;
    }

    public void setCertchains(String certchains) {
        this.certchains = certchains;
    }
}
