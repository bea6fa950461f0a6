/*
 * Response payload that adds one string-to-string map to the shared response base. The map starts
 * null, and the setter stores the given reference as is, with no copy.
 */
package cn.org.bjca.mssp.server.protocol.mobile2;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

import java.util.Map;

public class UserActiveResponse extends MSSPResponseBase {
    private Map<String, String> userActiveResult;

    public Map<String, String> getUserActiveResult() {
        return userActiveResult;
    }

    public void setUserActiveResult(Map<String, String> userActiveResult) {
        this.userActiveResult = userActiveResult;
    }
}
