/*
 * Request to add a data-signing job: it wraps one SignDataJobRequestTBS payload and inherits from
 * MSSPRequestSignBase.
 */
package cn.org.bjca.mssp.server.protocol.business;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

public class AddSignDataJobRequest extends MSSPRequestSignBase{
    /**
     * Stays null until it is set; the accessors neither create it nor check it.
     */
    private SignDataJobRequestTBS signDataJobRequestTBS;

    public SignDataJobRequestTBS getSignDataJobRequestTBS() {
        return signDataJobRequestTBS;
    }

    public void setSignDataJobRequestTBS(SignDataJobRequestTBS signDataJobRequestTBS) {
        this.signDataJobRequestTBS = signDataJobRequestTBS;
    }
}
