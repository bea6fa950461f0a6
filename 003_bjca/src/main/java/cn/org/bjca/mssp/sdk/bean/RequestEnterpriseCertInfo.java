/*
 * Carries the fields of an enterprise certificate request: name and id, a string map of credit
 * entries, algorithm, app id, CA channel, extra DN, extra info, a P10 string and an int expiry. It
 * has plain accessors and no validation.
 */
package cn.org.bjca.mssp.sdk.bean;

import java.util.HashMap;
import java.util.Map;

public class RequestEnterpriseCertInfo {

    private String enterpriseName;

    private String enterpriseId;

    /**
     * The constructor creates this as an empty HashMap, so entries can be added through
     * getCreditMap right away. setCreditMap replaces the whole map, and if it is given null the
     * getter then returns null.
     */
    private Map<String, String> creditMap;
    private String algo;

    private String appId;

    private String caChannel;
    private String extDn;

    private String extInfo;

    private String p10;

    /**
     * Stays 0 until setExpDate is called, since the constructor fills only the map.
     */
    private int expDate;

    public RequestEnterpriseCertInfo() {
        this.creditMap = new HashMap<String, String>();
    }

    /**
     * This getter sits apart from setAlgo further down, but the two still read and write the same
     * field.
     */
    public String getAlgo() {
        return algo;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(String enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public Map<String, String> getCreditMap() {
        return creditMap;
    }

    public void setCreditMap(Map<String, String> creditMap) {
        this.creditMap = creditMap;
    }

    public void setAlgo(String algo) {
        this.algo = algo;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getCaChannel() {
        return caChannel;
    }

    public void setCaChannel(String caChannel) {
        this.caChannel = caChannel;
    }

    public String getExtDn() {
        return extDn;
    }

    public void setExtDn(String extDn) {
        this.extDn = extDn;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public String getP10() {
        return p10;
    }

    public void setP10(String p10) {
        this.p10 = p10;
    }

    public int getExpDate() {
        return expDate;
    }

    public void setExpDate(int expDate) {
        this.expDate = expDate;
    }
}
