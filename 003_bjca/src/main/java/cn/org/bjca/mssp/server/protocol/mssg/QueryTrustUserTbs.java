/*
 * Carries a single string-to-string conditions map, stored by reference. QueryUserLogTbs extends
 * this class.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import java.util.Map;

public class QueryTrustUserTbs {
    private Map<String, String> conditions;

    public Map<String, String> getConditions() {
        return conditions;
    }

    public void setConditions(Map<String, String> conditions) {
        this.conditions = conditions;
    }
}
