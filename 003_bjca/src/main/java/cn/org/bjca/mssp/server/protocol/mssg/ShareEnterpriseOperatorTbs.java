/*
 * Collects the fields of an enterprise-operator share: app and mssg IDs, certificate and customer
 * channels, enterprise ID and name, and the operator's name, ID card number, ID card type, mobile
 * and email. It also holds two string maps and an extra DN string. Every accessor is a plain get
 * or set with no validation, so empty, null or malformed values pass through untouched.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import java.util.Map;

public class ShareEnterpriseOperatorTbs {
    private String appId;
    private String certChannel;
    private String customerChannel;
    private String email;
    /**
     * enCodeMap is stored by reference, like extMap. The two maps are independent, so a key in one
     * is never looked up in the other.
     */
    private Map<String, String> enCodeMap;
    private String enterpriseId;
    private String enterpriseName;
    /**
     * This class spells the field extDN, while ShareUserTbs and ShareAnonymousUserTbs spell it
     * extDn, so name-based field mapping sees a different property name for each.
     */
    private String extDN;
    private Map<String, String> extMap;
    /**
     * idCard and idCardType are set separately, and nothing here checks that the number fits the
     * declared type.
     */
    private String idCard;
    private String idCardType;
    private String mobile;
    private String mssgId;
    private String name;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getCertChannel() {
        return certChannel;
    }

    public void setCertChannel(String certChannel) {
        this.certChannel = certChannel;
    }

    public String getCustomerChannel() {
        return customerChannel;
    }

    public void setCustomerChannel(String customerChannel) {
        this.customerChannel = customerChannel;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Map<String, String> getEnCodeMap() {
        return enCodeMap;
    }

    public void setEnCodeMap(Map<String, String> enCodeMap) {
        this.enCodeMap = enCodeMap;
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
        return extMap;
    }

    public void setExtMap(Map<String, String> extMap) {
        this.extMap = extMap;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getIdCardType() {
        return idCardType;
    }

    public void setIdCardType(String idCardType) {
        this.idCardType = idCardType;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMssgId() {
        return mssgId;
    }

    public void setMssgId(String mssgId) {
        this.mssgId = mssgId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
