/*
 * Request message on MSSPRequestSignBase holding one UpdateEnterpristCertStateTbs payload by
 * reference, null until set; the State2 variant of this request takes
 * UpdateEnterpristCertState2Tbs instead.
 */
package cn.org.bjca.mssp.server.protocol.pdfserver;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

public class UpdateEnterpristCertStateRequest extends MSSPRequestSignBase{

    private UpdateEnterpristCertStateTbs updateEnterpristCertStateTbs;

    public UpdateEnterpristCertStateTbs getUpdateEnterpristCertStateTbs() {
        return updateEnterpristCertStateTbs;
    }

    public void setUpdateEnterpristCertStateTbs(UpdateEnterpristCertStateTbs updateEnterpristCertStateTbs) {
        this.updateEnterpristCertStateTbs = updateEnterpristCertStateTbs;
    }
}
