/*
 * Adds a list of TrustedUserInfo entries to MSSPResponseBase. The list is stored by reference,
 * with no copy and no conversion of null to empty.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;
import java.util.List;

public class QueryAppUserResponse extends MSSPResponseBase {
    private List<TrustedUserInfo> userInfos;

    public List<TrustedUserInfo> getUserInfos() {
        return userInfos;
    }

    public void setUserInfos(List<TrustedUserInfo> userInfos) {
        this.userInfos = userInfos;
    }
}
