/*
 * Request message on MSSPRequestSignBase holding one SignSealTbs payload by reference, null until
 * the setter runs.
 */
package cn.org.bjca.mssp.server.protocol.pdfserver;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

public class SignSealRequest extends MSSPRequestSignBase{

    private SignSealTbs signSealTbs;

    public SignSealTbs getSignSealTbs() {
        return signSealTbs;
    }

    public void setSignSealTbs(SignSealTbs signSealTbs) {
        this.signSealTbs = signSealTbs;
    }
}
