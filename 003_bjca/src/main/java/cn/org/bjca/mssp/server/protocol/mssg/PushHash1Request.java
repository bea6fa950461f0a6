/*
 * Request that pushes a PDF hash: the signed-request base plus one PushHash1TBS object holding the
 * document id, the hash, the app id and an expiry.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

/**
 * 推送PDF Hash请求Request
 */
public class PushHash1Request extends MSSPRequestSignBase {

    /** 推送信息 */
    private PushHash1TBS pushHash1TBS;

    public PushHash1TBS getPushHash1TBS() {
        return pushHash1TBS;
    }

    public void setPushHash1TBS(PushHash1TBS pushHash1TBS) {
        this.pushHash1TBS = pushHash1TBS;
    }
}
