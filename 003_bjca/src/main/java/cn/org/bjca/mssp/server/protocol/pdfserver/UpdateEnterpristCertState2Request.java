/*
 * Request message on MSSPRequestSignBase carrying one UpdateEnterpristCertState2Tbs payload. It
 * parallels UpdateEnterpristCertStateRequest but uses a separate payload type, so the two requests
 * are not interchangeable.
 */
package cn.org.bjca.mssp.server.protocol.pdfserver;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

public class UpdateEnterpristCertState2Request extends MSSPRequestSignBase {

    private UpdateEnterpristCertState2Tbs updateEnterpristCertState2Tbs;

    public UpdateEnterpristCertState2Tbs getUpdateEnterpristCertState2Tbs() {
        return updateEnterpristCertState2Tbs;
    }

    public void setUpdateEnterpristCertState2Tbs(UpdateEnterpristCertState2Tbs updateEnterpristCertState2Tbs) {
        this.updateEnterpristCertState2Tbs = updateEnterpristCertState2Tbs;
    }
}
