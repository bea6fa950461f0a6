/*
 * Request message that extends MSSPRequestSignBase and carries one VerifyTSSTbs payload, held by
 * reference and null until the setter is called.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

public class VerifyTSSRequest extends MSSPRequestSignBase {

    private VerifyTSSTbs verifyTSSTbs;

    public VerifyTSSTbs getVerifyTSSTbs() {
        return verifyTSSTbs;
    }

    public void setVerifyTSSTbs(VerifyTSSTbs verifyTSSTbs) {
        this.verifyTSSTbs = verifyTSSTbs;
    }
}
