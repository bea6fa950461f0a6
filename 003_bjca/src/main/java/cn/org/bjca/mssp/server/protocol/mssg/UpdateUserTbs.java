/*
 * Payload for a user update: the user's MSSP ID and app ID, a mobile number, an extension DN,
 * three ID card picture strings and an extension map, with a public constant OID kept alongside.
 * The fields are plain strings that stay null until set, and nothing here checks them.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import java.util.HashMap;
import java.util.Map;

public class UpdateUserTbs {
    //证件类型扩展OID(不可修改)
    public static final String PAPERNUM_OID = "2.16.840.1.113732.2";

    //用户唯一标识
    private String msspId;

    //应用ID
    private String appId;

    //手机号码
    private String mobile;

    //扩展信息
    private String extDn;

    //身份证正面照
    private String idCardPositivePicture;

    //身份证反面照
    private String idCardNegtivePicture;

    //手持身份证照
    private String selfWithidCardPicture;

    //d端扩展信息
    private Map<String, String> extMap = new HashMap<String, String>();

    /**
     * This property is named msspId, while TrustedUserInfo and ShareUserResponse use msspID. The
     * names differ in case, so a name-based copy between these classes would not match them.
     */
    public String getMsspId() {
        return msspId;
    }

    public void setMsspId(String msspId) {
        this.msspId = msspId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getExtDn() {
        return extDn;
    }

    public void setExtDn(String extDn) {
        this.extDn = extDn;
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

    /**
     * Starts as an empty HashMap, so callers can put entries through this getter. setExtMap
     * replaces it and can leave it null.
     */
    public Map<String, String> getExtMap() {
        return extMap;
    }

    public void setExtMap(Map<String, String> extMap) {
        this.extMap = extMap;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
