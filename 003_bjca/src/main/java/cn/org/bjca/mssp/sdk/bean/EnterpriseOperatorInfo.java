/*
 * Data bean for an enterprise operator: appId, caId and channelId, a creditCode with its
 * creditType and a creditMap, email, enterpriseId and enterpriseName, extDN with an extMap,
 * mobilePhone, mssgId and userName. Every accessor only reads or writes its field.
 */
package cn.org.bjca.mssp.sdk.bean;

import java.util.Map;

public class EnterpriseOperatorInfo {
    private String appId;
    private String caId;
    private String channelId;
    private String creditCode;
    /**
     * Unlike the extMap in UserInfo, neither map here is created lazily, so both getters return
     * null until a map is set.
     */
    private Map<String, String> creditMap;
    /**
     * Held next to creditCode, but nothing in this class ties the two values together or checks
     * them.
     */
    private String creditType;
    private String email;
    private String enterpriseId;
    private String enterpriseName;
    private String extDN;
    private Map<String, String> extMap;
    private String mobilePhone;
    private String mssgId;
    private String userName;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getCaId() {
        return caId;
    }

    public void setCaId(String caId) {
        this.caId = caId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public Map<String, String> getCreditMap() {
        // Returns the stored map itself, so callers must allow for null and any change they make
        // alters this bean.
        return creditMap;
    }

    public void setCreditMap(Map<String, String> creditMap) {
        // Keeps the caller's map by reference and makes no copy.
        this.creditMap = creditMap;
    }

    public String getCreditType() {
        return creditType;
    }

    public void setCreditType(String creditType) {
        this.creditType = creditType;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(String enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getExtDN() {
        return extDN;
    }

    public void setExtDN(String extDN) {
        this.extDN = extDN;
    }

    public Map<String, String> getExtMap() {
        // Same as creditMap: null until set, and returned by reference with no copy.
        return extMap;
    }

    public void setExtMap(Map<String, String> extMap) {
        this.extMap = extMap;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getMssgId() {
        return mssgId;
    }

    public void setMssgId(String mssgId) {
        this.mssgId = mssgId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
