/*
 * Adds a count and a list of TrustedUserForOpenPlatform entries to MSSPResponseBase.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;
import java.util.List;

public class QueryTrustUserResponse extends MSSPResponseBase {
    /**
     * count is set separately from userInfos, so it need not equal the list size, and an unset
     * count reads as 0.
     */
    private int count;
    private List<TrustedUserForOpenPlatform> userInfos;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<TrustedUserForOpenPlatform> getUserInfos() {
        return userInfos;
    }

    public void setUserInfos(List<TrustedUserForOpenPlatform> userInfos) {
        this.userInfos = userInfos;
    }
}
