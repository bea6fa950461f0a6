/*
 * Query result made of an int count, 0 until set, and a list of TrustedUserInfo that stays null
 * until set; nothing checks the count against the list size.
 */
package cn.org.bjca.mssp.sdk.bean;

import java.util.List;

public class QueryUserListResult {
    private int count;
    private List<TrustedUserInfo> userList;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<TrustedUserInfo> getUserList() {
        return userList;
    }

    public void setUserList(List<TrustedUserInfo> userList) {
        this.userList = userList;
    }
}
