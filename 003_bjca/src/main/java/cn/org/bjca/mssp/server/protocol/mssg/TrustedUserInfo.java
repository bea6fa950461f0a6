/*
 * Record of a hosted user held as a flat bean. It has personal data (name, mobile, create date),
 * links to an app and channel, an auth code, MSSP ID and key ID, state and lock flags, extension
 * data, and three ID card picture fields. Every field except userDefExt is a string that stays
 * null until set. No getter or setter checks or converts values, so formats such as the create
 * date or the lock flag are whatever the producer supplied.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import java.util.HashMap;
import java.util.Map;

public class TrustedUserInfo {
    private String               id                     ;
    private String               name                   ;
    private String               mobile                 ;
    private String               createDate             ;
    private String               appId                  ;
    /**
     * userState and locked are separate strings, and nothing here ties one to the other, so
     * updating one leaves the other unchanged.
     */
    private String               userState              ;
    /**
     * These two fields match the authCode and msspID fields of ShareUserResponse by name and type.
     */
    private String               authCode               ;
    private String               msspID                 ;
    private String               keyID                  ;
    private String               channelId              ;
    private String               extDn                  ;
    /**
     * Starts as an empty HashMap, so getUserDefExt returns a live, mutable map. setUserDefExt
     * replaces it and may set it to null.
     */
    private Map<String, String>  userDefExt              = new HashMap<String, String>();
    /**
     * The three picture fields are opaque strings. Nothing here decodes them or checks their size.
     */
    private String               idCardPositivePicture  ;
    private String               idCardNegtivePicture   ;
    private String               selfWithidCardPicture  ;
    /**
     * This is a string rather than a boolean, so besides the producer's values it can also be
     * null, meaning unset.
     */
    private String               locked                 ;

    public String getIdCardPositivePicture() {
        return idCardPositivePicture;
    }

    public void setIdCardPositivePicture(String idCardPositivePicture) {
        this.idCardPositivePicture = idCardPositivePicture;
    }

    public String getIdCardNegtivePicture() {
        return idCardNegtivePicture;
    }

    public void setIdCardNegtivePicture(String idCardNegtivePicture) {
        this.idCardNegtivePicture = idCardNegtivePicture;
    }

    public String getSelfWithidCardPicture() {
        return selfWithidCardPicture;
    }

    public void setSelfWithidCardPicture(String selfWithidCardPicture) {
        this.selfWithidCardPicture = selfWithidCardPicture;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getUserState() {
        return userState;
    }

    public void setUserState(String userState) {
        this.userState = userState;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public Map<String, String> getUserDefExt() {
        return userDefExt;
    }

    public void setUserDefExt(Map<String, String> userDefExt) {
        this.userDefExt = userDefExt;
    }

    public String getMsspID() {
        return msspID;
    }

    public void setMsspID(String msspID) {
        this.msspID = msspID;
    }

    public String getKeyID() {
        return keyID;
    }

    public void setKeyID(String keyID) {
        this.keyID = keyID;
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

    public String getLocked() {
        return locked;
    }

    public void setLocked(String locked) {
        this.locked = locked;
    }
}
