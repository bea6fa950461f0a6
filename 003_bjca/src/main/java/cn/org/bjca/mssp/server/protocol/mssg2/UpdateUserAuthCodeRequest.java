/*
 * Request to update a user's authorization code. It carries an UpdateUserAuthCodeTbs payload next
 * to the MSSPRequestSignBase fields.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

public class UpdateUserAuthCodeRequest extends MSSPRequestSignBase {

    /**
     * Null until setUpdateUserAuthCodeTbs stores a payload.
     */
    private UpdateUserAuthCodeTbs updateUserAuthCodeTbs;

    public UpdateUserAuthCodeTbs getUpdateUserAuthCodeTbs() {
        return updateUserAuthCodeTbs;
    }

    public void setUpdateUserAuthCodeTbs(UpdateUserAuthCodeTbs updateUserAuthCodeTbs) {
        this.updateUserAuthCodeTbs = updateUserAuthCodeTbs;
    }
}
