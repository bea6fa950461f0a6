/*
 * Carries one mssgId string on top of the MSSPRequestSignBase fields; it stays null until set.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

public class UpdataConfigRequest extends MSSPRequestSignBase {
    private String mssgId;

    public String getMssgId() {
        return mssgId;
    }

    public void setMssgId(String mssgId) {
        this.mssgId = mssgId;
    }
}
