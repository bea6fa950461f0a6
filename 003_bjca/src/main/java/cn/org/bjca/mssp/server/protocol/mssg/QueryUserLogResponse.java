/*
 * Adds a count and a list of UserAuditInfo entries to MSSPResponseBase.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;
import java.util.List;

public class QueryUserLogResponse extends MSSPResponseBase {
    /**
     * count is set independently of logInfos, so it may differ from the list size, and an unset
     * count reads as 0.
     */
    private int count;
    private List<UserAuditInfo> logInfos;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<UserAuditInfo> getLogInfos() {
        return logInfos;
    }

    public void setLogInfos(List<UserAuditInfo> logInfos) {
        this.logInfos = logInfos;
    }
}
