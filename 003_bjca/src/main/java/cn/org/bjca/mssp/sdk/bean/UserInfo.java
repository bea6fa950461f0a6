/*
 * Data bean for a user record: appId and channelId, extDN with a string map extMap, idCard and
 * idCardType, three picture id strings, mobile, name, and the strings signAlgo, signature and
 * signerSN. AddUserRequest carries one as its payload. Only getExtMap does more than read a field.
 */
package cn.org.bjca.mssp.sdk.bean;

import java.util.HashMap;
import java.util.Map;

public class UserInfo {
    private String appId;
    private String channelId;
    private String extDN;
    /**
     * Null until getExtMap first runs or setExtMap is called.
     */
    private Map<String, String> extMap;
    private String idCard;
    private String idCardType;
    private String idCardPositivePictureID;
    private String idCardNegtivePictureID;
    /**
     * The three picture ids are plain strings; this class neither loads the pictures nor checks
     * that the ids exist.
     */
    private String selfWithidCardPictureID;
    private String mobile;
    private String name;
    private String signAlgo;
    /**
     * signature, signerSN and signAlgo are stored as given; nothing in this class computes or
     * checks them.
     */
    private String signature;
    private String signerSN;

    /**
     * Accessor names decide the bean property names, so renaming a getter or setter changes the
     * name that property-based mappers such as Jackson read or write.
     */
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
        // Creates an empty HashMap on first read so callers can add entries directly; two calls on
        // a new bean return the same map.
        if (extMap == null) {
            extMap = new HashMap<String, String>();
        }
        return extMap;
    }

    public void setExtMap(Map<String, String> extMap) {
        // Keeps the given map by reference; passing null makes the next getExtMap create a new
        // empty map.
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

    public String getIdCardPositivePictureID() {
        return idCardPositivePictureID;
    }

    public void setIdCardPositivePictureID(String idCardPositivePictureID) {
        this.idCardPositivePictureID = idCardPositivePictureID;
    }

    public String getIdCardNegtivePictureID() {
        return idCardNegtivePictureID;
    }

    public void setIdCardNegtivePictureID(String idCardNegtivePictureID) {
        this.idCardNegtivePictureID = idCardNegtivePictureID;
    }

    public String getSelfWithidCardPictureID() {
        return selfWithidCardPictureID;
    }

    public void setSelfWithidCardPictureID(String selfWithidCardPictureID) {
        this.selfWithidCardPictureID = selfWithidCardPictureID;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
