/*
 * Holds the data for signing a single document: name, description, algorithm, deadline, view URL,
 * hash, app ID and identity map. It mirrors SignDocuGroupInfoTbs without the channel, seal image
 * and document list, and puts the document fields directly on this object.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import java.util.HashMap;
import java.util.Map;

public class SignDocuInfoTBS {
    private String               docuName     ;
    private String               fileDesc     ;
    private String               signAlgo     ;
    /**
     * Primitive long, so an unset deadline reads as 0.
     */
    private long                 lastDate     ;
    private String               viewURL      ;
    private String               hash1        ;
    private String               appId        ;
    /**
     * Starts as an empty HashMap, so getIdentityInfo returns a map callers can add to. This lasts
     * until setIdentityInfo replaces it, possibly with null.
     */
    private Map<String, String> identityInfo = new HashMap<String, String>();

    public Map<String, String> getIdentityInfo() {
        return identityInfo;
    }

    public void setIdentityInfo(Map<String, String> identityInfo) {
        this.identityInfo = identityInfo;
    }

    public String getFileDesc() {
        return fileDesc;
    }

    public void setFileDesc(String fileDesc) {
        this.fileDesc = fileDesc;
    }

    public String getSignAlgo() {
        return signAlgo;
    }

    public void setSignAlgo(String signAlgo) {
        this.signAlgo = signAlgo;
    }

    public String getViewURL() {
        return viewURL;
    }

    public void setViewURL(String viewURL) {
        this.viewURL = viewURL;
    }

    public String getHash1() {
        return hash1;
    }

    public void setHash1(String hash1) {
        this.hash1 = hash1;
    }

    public long getLastDate() {
        return lastDate;
    }

    public void setLastDate(long lastDate) {
        this.lastDate = lastDate;
    }

    public String getDocuName() {
        return docuName;
    }

    public void setDocuName(String docuName) {
        this.docuName = docuName;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
