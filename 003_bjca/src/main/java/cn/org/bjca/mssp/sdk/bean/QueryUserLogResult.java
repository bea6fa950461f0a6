/*
 * Query result made of an int count and a list of UserLogInfo that stays null until set; the count
 * is stored apart from the list and is never checked against its size.
 */
package cn.org.bjca.mssp.sdk.bean;

import java.util.List;

public class QueryUserLogResult {
    private int count;
    private List<UserLogInfo> logInfos;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<UserLogInfo> getLogInfos() {
        return logInfos;
    }

    public void setLogInfos(List<UserLogInfo> logInfos) {
        this.logInfos = logInfos;
    }
}
