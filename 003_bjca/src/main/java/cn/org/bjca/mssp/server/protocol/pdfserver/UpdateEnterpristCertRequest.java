/*
 * Request message on MSSPRequestSignBase carrying one UpdateEnterpristCertTbs payload; the getter
 * returns whatever object the setter last stored, or null.
 */
package cn.org.bjca.mssp.server.protocol.pdfserver;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

public class UpdateEnterpristCertRequest extends MSSPRequestSignBase {

    private UpdateEnterpristCertTbs updateEnterpristCertTbs;

    public UpdateEnterpristCertTbs getUpdateEnterpristCertTbs() {
        return updateEnterpristCertTbs;
    }

    public void setUpdateEnterpristCertTbs(UpdateEnterpristCertTbs updateEnterpristCertTbs) {
        this.updateEnterpristCertTbs = updateEnterpristCertTbs;
    }
}
