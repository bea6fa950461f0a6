/*
 * Holds nine values for an anonymous-user share: account type and user account, app and channel
 * IDs, mobile, nickname, a timestamp, an extra DN string and an extension map. Each value has a
 * plain getter and setter with no validation, so required fields, formats and lengths are not
 * enforced here.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import java.util.Map;

public class ShareAnonymousUserTbs {
    private String appId;
    private String accountType;
    private String channelId;
    private String extDn;
    /**
     * The caller's map is stored by reference, so entries added to it after setExtMap show up
     * through getExtMap.
     */
    private Map<String, String> extMap;
    private String mobile;
    private String nickname;
    /**
     * timestamp is kept as a string rather than a number or date type, so its format is whatever
     * the caller supplies, and no parsing happens here.
     */
    private String timestamp;
    private String userAccount;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getExtDn() {
        return extDn;
    }

    public void setExtDn(String extDn) {
        this.extDn = extDn;
    }

    public Map<String, String> getExtMap() {
        return extMap;
    }

    public void setExtMap(Map<String, String> extMap) {
        this.extMap = extMap;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }
}
