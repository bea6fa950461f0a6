/*
 * Payload pairing an app ID with a list of CertChain entries.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import java.util.List;

public class UpdateAppCertChainTbs {
    //B端应用ID
    private String appId;

    // 证书链列表
    private List<CertChain> chains;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * Returns null when no list was set, because there is no lazy creation as in the job-ID
     * classes.
     */
    public List<CertChain> getChains() {
        return chains;
    }

    public void setChains(List<CertChain> chains) {
        this.chains = chains;
    }
}
