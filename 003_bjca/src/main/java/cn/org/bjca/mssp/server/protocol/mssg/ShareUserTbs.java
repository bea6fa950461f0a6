/*
 * Holds a user share: app and channel IDs, name, mobile, ID card number and type, three picture
 * strings, an extra DN and an extension map. There are only plain accessors with no validation.
 * GenUserColocationKeyTbs extends this class, so any field added or renamed here changes that type
 * too.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import java.util.Map;

public class ShareUserTbs {
    private String appId;
    private String channelId;
    private String extDn;
    /**
     * The caller's map is kept by reference, and a null map stays null.
     */
    private Map<String, String> extMap;
    private String idCard;
    private String idCardType;
    /**
     * The three picture fields are plain strings, and their content is not decoded, sized or
     * checked here.
     */
    private String idCardPositivePicture;
    /**
     * The field, getter and setter share this exact spelling, so the property name seen by
     * name-based mapping is idCardNegtivePicture.
     */
    private String idCardNegtivePicture;
    private String selfWithidCardPicture;
    private String mobile;
    private String name;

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
}
