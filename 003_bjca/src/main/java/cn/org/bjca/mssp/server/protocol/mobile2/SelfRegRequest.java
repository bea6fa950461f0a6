package cn.org.bjca.mssp.server.protocol.mobile2;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestBase;

import java.util.HashMap;
import java.util.Map;

/**
 * C端用户独立自主注册
 */
public class SelfRegRequest extends MSSPRequestBase {
    /**
     * 应用ID
     */
    private String appId;

    /**
     * 通道ID号
     */
    private String channelId;

    /**
     * 证书模板类型
     */
    private String extDn;

    /**
     * 业务参数, 固定字段包括: 2.16.840.1.113732.2-身份证号码（对应输入userinfo中的certNo）
     */
    private Map<String, String> extMap = new HashMap<String, String>();

    /**
     * 具体申请证书或者终端用户的详细信息
     */
    private UserSelfRegInfo userInfo;

    /**
     * @return the appId
     */
    public String getAppId() {
        return appId;
    }

    /**
     * @param appId
     *            the appId to set
     */
    public void setAppId(String appId) {
        this.appId = appId;
    }

   


    /**
     * @return the extMap
     */
    @Override
    public Map<String, String> getExtMap() {
        // This overrides the superclass accessor, so code that works through the MSSPRequestBase
        // type reads this map. The map starts empty rather than null.
        return extMap;
    }

    /**
     * @param extMap
     *            the extMap to set
     */
    @Override
    public void setExtMap(Map<String, String> extMap) {
        this.extMap = extMap;
    }

    /**
     * @return the channelId
     */
    public String getChannelId() {
        return channelId;
    }

    /**
     * @param channelId
     *            the channelId to set
     */
    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    /**
     * @return the extDn
     */
    public String getExtDn() {
        return extDn;
    }

    /**
     * @param extDn
     *            the extDn to set
     */
    public void setExtDn(String extDn) {
        this.extDn = extDn;
    }

    /**
     * @return the userInfo
     */
    public UserSelfRegInfo getUserInfo() {
        // Creates an empty UserSelfRegInfo on first access, so this getter never returns null.
        // Callers can fill in user fields without calling setUserInfo first, and a
        // setUserInfo(null) is replaced by a new empty object on the next get.
        if (userInfo == null) {
            userInfo = new UserSelfRegInfo();
        }

        return userInfo;
    }

    /**
     * @param userInfo
     *            the userInfo to set
     */
    public void setUserInfo(UserSelfRegInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * This is the extMap key for the ID-number entry named in the extMap comment above.
     */
    public static final String PAPERNUM_OID = "2.16.840.1.113732.2";
}
