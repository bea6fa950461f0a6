/*
 * Request message for sharing a user: the MSSPRequestSignBase fields plus one ShareUserTbs payload
 * held by reference.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

/**
 * 用户共享请求
 */
public class ShareUserRequest extends MSSPRequestSignBase {

    /**
     * Null until setShareUserTbs is called.
     */
    private ShareUserTbs shareUserTbs;

    public ShareUserTbs getShareUserTbs() {
        return shareUserTbs;
    }

    public void setShareUserTbs(ShareUserTbs shareUserTbs) {
        this.shareUserTbs = shareUserTbs;
    }
}
