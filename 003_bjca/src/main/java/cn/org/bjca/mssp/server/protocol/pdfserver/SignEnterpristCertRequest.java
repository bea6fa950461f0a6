/*
 * Request message on MSSPRequestSignBase carrying one SignEnterpristCertTbs payload, the
 * nine-field variant without appId, mssgId and channelId; the field is null until set.
 */
package cn.org.bjca.mssp.server.protocol.pdfserver;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

public class SignEnterpristCertRequest extends MSSPRequestSignBase{

    private SignEnterpristCertTbs signEnterpristCertTbs;


    public SignEnterpristCertTbs getSignEnterpristCertTbs() {
        return signEnterpristCertTbs;
    }

    public void setSignEnterpristCertTbs(SignEnterpristCertTbs signEnterpristCertTbs) {
        this.signEnterpristCertTbs = signEnterpristCertTbs;
    }
}
