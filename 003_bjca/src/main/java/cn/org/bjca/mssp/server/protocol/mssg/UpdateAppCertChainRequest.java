/*
 * Request carrying an UpdateAppCertChainTbs, which pairs an app ID with a list of CertChain
 * entries. The payload is null until setUpdateAppCertChainTbs is called.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

public class UpdateAppCertChainRequest extends MSSPRequestSignBase {

    private UpdateAppCertChainTbs updateAppCertChainTbs;

    public UpdateAppCertChainTbs getUpdateAppCertChainTbs() {
        return updateAppCertChainTbs;
    }

    public void setUpdateAppCertChainTbs(UpdateAppCertChainTbs updateAppCertChainTbs) {
        this.updateAppCertChainTbs = updateAppCertChainTbs;
    }
}
