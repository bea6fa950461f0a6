/*
 * Request message on MSSPRequestSignBase that carries one UpdateEnUserMobileTbs payload, stored
 * and returned by reference and null until set.
 */
package cn.org.bjca.mssp.server.protocol.pdfserver;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

public class UpdateEnUserMobileRequest extends MSSPRequestSignBase{

    private UpdateEnUserMobileTbs updateEnUserMobileTbs;

    public UpdateEnUserMobileTbs getUpdateEnUserMobileTbs() {
        return updateEnUserMobileTbs;
    }

    public void setUpdateEnUserMobileTbs(UpdateEnUserMobileTbs updateEnUserMobileTbs) {
        this.updateEnUserMobileTbs = updateEnUserMobileTbs;
    }
}
