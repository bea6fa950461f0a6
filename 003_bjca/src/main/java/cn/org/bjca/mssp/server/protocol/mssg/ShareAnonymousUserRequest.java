/*
 * Request to create a shared anonymous user, made of the signed-request base plus one
 * ShareAnonymousUserTbs parameter object that is null until its setter is called.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

/**
 * 创建共享匿名用户请求Request实体
 */
public class ShareAnonymousUserRequest extends MSSPRequestSignBase {

    private ShareAnonymousUserTbs shareAnonymousUserTbs;

    public ShareAnonymousUserTbs getShareAnonymousUserTbs() {
        return shareAnonymousUserTbs;
    }

    public void setShareAnonymousUserTbs(ShareAnonymousUserTbs shareAnonymousUserTbs) {
        this.shareAnonymousUserTbs = shareAnonymousUserTbs;
    }
}
