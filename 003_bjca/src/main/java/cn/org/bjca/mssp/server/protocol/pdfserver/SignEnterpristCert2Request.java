/*
 * Request message on MSSPRequestSignBase carrying one SignEnterpristCert2Tbs payload by reference,
 * a payload type it shares with RequestEnterpristKeyRequest; the field is null until set.
 */
package cn.org.bjca.mssp.server.protocol.pdfserver;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

public class SignEnterpristCert2Request extends MSSPRequestSignBase {

    private SignEnterpristCert2Tbs signEnterpristCert2Tbs;

    public SignEnterpristCert2Tbs getSignEnterpristCert2Tbs() {
        return signEnterpristCert2Tbs;
    }

    public void setSignEnterpristCert2Tbs(SignEnterpristCert2Tbs signEnterpristCert2Tbs) {
        this.signEnterpristCert2Tbs = signEnterpristCert2Tbs;
    }
}
