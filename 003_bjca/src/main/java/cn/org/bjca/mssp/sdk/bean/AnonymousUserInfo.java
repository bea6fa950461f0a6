/*
 * Data bean for an anonymous user: accountType and userAccount, appId and channelId, mobile,
 * nickname, timestamp, an extDN string, a string map of extra values, and the strings signAlgo,
 * signature and signerSN. Only the extMap getter does more than return its field.
 */
package cn.org.bjca.mssp.sdk.bean;

import java.util.HashMap;
import java.util.Map;

public class AnonymousUserInfo {
    private String accountType;
    private String appId;
    private String channelId;
    private String extDN;
    /**
     * Stays null until getExtMap first runs or setExtMap stores a map.
     */
    private Map<String, String> extMap;
    private String mobile;
    private String nickname;
    /**
     * Kept as plain text; nothing in this class parses it or checks its format.
     */
    private String timestamp;
    private String userAccount;
    private String signAlgo;
    private String signature;
    /**
     * signAlgo, signature and signerSN are stored as given; this class neither computes nor checks
     * them.
     */
    private String signerSN;

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getExtDN() {
        return extDN;
    }

    public void setExtDN(String extDN) {
        this.extDN = extDN;
    }

    public Map<String, String> getExtMap() {
        // Creates an empty HashMap on first read so callers can add entries at once:
        // getExtMap().put(k, v) on a new bean fills the map that later calls return.
        if (extMap == null) {
            extMap = new HashMap<String, String>();
        }
        return extMap;
    }

    public void setExtMap(Map<String, String> extMap) {
        // Stores the caller's map itself, so later changes to it show through this bean; passing
        // null makes the next getExtMap create a new empty map.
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

    public String getSignAlgo() {
        return signAlgo;
    }

    public void setSignAlgo(String signAlgo) {
        this.signAlgo = signAlgo;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getSignerSN() {
        return signerSN;
    }

    public void setSignerSN(String signerSN) {
        this.signerSN = signerSN;
    }
}
