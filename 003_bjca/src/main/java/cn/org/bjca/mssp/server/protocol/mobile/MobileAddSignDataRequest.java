/*
 * Authenticated request whose only payload is a SignDataJobInfo in signData, which stays null
 * until setSignData is called.
 */
package cn.org.bjca.mssp.server.protocol.mobile;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestAuthBase;

public class MobileAddSignDataRequest extends MSSPRequestAuthBase {
    private SignDataJobInfo signData;

    public SignDataJobInfo getSignData() {
        return signData;
    }

    public void setSignData(SignDataJobInfo signData) {
        this.signData = signData;
    }
}
