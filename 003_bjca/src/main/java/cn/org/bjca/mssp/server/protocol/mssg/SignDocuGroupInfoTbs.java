/*
 * Holds the data for signing a group of documents in one request. It has shared settings such as
 * the signing algorithm, deadline, channel, seal image and app ID, an identity map, and a list of
 * SignDocuHashInfo entries, one per document. It is a plain bean that validates nothing, so
 * callers fill in and read the fields directly.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignDocuGroupInfoTbs {
    private String ruleNum         ;
    private String signAlgo        ;
    /**
     * Primitive long, so it reads 0 rather than null when never set.
     */
    private long   lastDate        ;
    private String customerChannel ;
    private String sealImage       ;
    private String appId           ;
    /**
     * Both collections start empty, and the getters return these live objects, so callers can add
     * entries in place. The setters replace them and can leave them null.
     */
    private Map<String, String> identityInfo = new HashMap<String, String>();
    private List<SignDocuHashInfo> signDocuInfo = new ArrayList<SignDocuHashInfo>();

    public String getRuleNum() {
        return ruleNum;
    }

    public void setRuleNum(String ruleNum) {
        this.ruleNum = ruleNum;
    }

    public String getSignAlgo() {
        return signAlgo;
    }

    public void setSignAlgo(String signAlgo) {
        this.signAlgo = signAlgo;
    }

    public long getLastDate() {
        return lastDate;
    }

    public void setLastDate(long lastDate) {
        this.lastDate = lastDate;
    }

    public String getCustomerChannel() {
        return customerChannel;
    }

    public void setCustomerChannel(String customerChannel) {
        this.customerChannel = customerChannel;
    }

    public String getSealImage() {
        return sealImage;
    }

    public void setSealImage(String sealImage) {
        this.sealImage = sealImage;
    }

    public Map<String, String> getIdentityInfo() {
        return identityInfo;
    }

    public void setIdentityInfo(Map<String, String> identityInfo) {
        this.identityInfo = identityInfo;
    }

    public List<SignDocuHashInfo> getSignDocuInfo() {
        return signDocuInfo;
    }

    public void setSignDocuInfo(List<SignDocuHashInfo> signDocuInfo) {
        this.signDocuInfo = signDocuInfo;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
