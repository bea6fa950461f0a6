/*
 * Request message on MSSPRequestSignBase whose payload type is SignEnterpristCert2Tbs, the same
 * type SignEnterpristCert2Request carries, so one filled payload object can back either request.
 */
package cn.org.bjca.mssp.server.protocol.pdfserver;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

public class RequestEnterpristKeyRequest extends MSSPRequestSignBase{

    private SignEnterpristCert2Tbs signEnterpristCert2Tbs;

    public SignEnterpristCert2Tbs getSignEnterpristCert2Tbs() {
        return signEnterpristCert2Tbs;
    }

    public void setSignEnterpristCert2Tbs(SignEnterpristCert2Tbs signEnterpristCert2Tbs) {
        this.signEnterpristCert2Tbs = signEnterpristCert2Tbs;
    }
}
