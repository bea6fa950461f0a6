/*
 * Request for deleting a user device certificate. It wraps one DeleteUserDeviceCertTbs payload,
 * which is null until the setter is called.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

public class DeleteUserDeviceCertRequest extends MSSPRequestSignBase {

    private DeleteUserDeviceCertTbs deleteUserDeviceCertTbs;

    public DeleteUserDeviceCertTbs getDeleteUserDeviceCertTbs() {
        return deleteUserDeviceCertTbs;
    }

    public void setDeleteUserDeviceCertTbs(DeleteUserDeviceCertTbs deleteUserDeviceCertTbs) {
        this.deleteUserDeviceCertTbs = deleteUserDeviceCertTbs;
    }
}
