/*
 * Payload for signing one or more data items under a user's authorization. It names the user and
 * the application, the algorithm, the list of SignDataGroupDetailInfo items and an authorization
 * string. dataType starts as "CLEAR_DATA" and signType as "AUTH"; the other strings start null and
 * the list starts empty.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

import java.util.ArrayList;
import java.util.List;

public class UserAuthSignDataRequestTbs {
    /**
     * 默认为明文数据签名：CLEAR_DATA
     */
    private String dataType = "CLEAR_DATA";

    /**
     * 默认为带授权签名：AUTH
     */
    private String signType = "AUTH";

    public String getDataType() {
        return dataType;
    }

    /**
     * Overrides the "CLEAR_DATA" default; any string is accepted, including null.
     */
    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getSignType() {
        return signType;
    }

    /**
     * Overrides the "AUTH" default without checking the value.
     */
    public void setSignType(String signType) {
        this.signType = signType;
    }
    /**
     * 默认值：SHA1WithRSA，SHA256WithRSA,SM2,ECDSA
     */
    private String signAlgo;

    /**
     * 用于标识用户的msspId
     */
    private String msspId;

    /**
     * 平台应用唯一标识
     */
    private String appId;

    /**
     * Declared above the dataInfo field it returns; it hands back the live ArrayList, so items can
     * be appended directly.
     */
    public List<SignDataGroupDetailInfo> getDataInfo() {
        return dataInfo;
    }

    /**
     * Passing null drops the empty default list, and later getDataInfo calls return null.
     */
    public void setDataInfo(List<SignDataGroupDetailInfo> dataInfo) {
        this.dataInfo = dataInfo;
    }

    /**
     * 数据信息集合
     */
    private List<SignDataGroupDetailInfo> dataInfo = new ArrayList<SignDataGroupDetailInfo>();



    /**
     * 授权信息
     */
    private String authInfo;

    public String getSignAlgo() {
        return signAlgo;
    }

    public void setSignAlgo(String signAlgo) {
        this.signAlgo = signAlgo;
    }

    public String getMsspId() {
        return msspId;
    }

    public void setMsspId(String msspId) {
        this.msspId = msspId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * Free-form authorization text, null until set; this class does not parse it.
     */
    public String getAuthInfo() {
        return authInfo;
    }

    public void setAuthInfo(String authInfo) {
        this.authInfo = authInfo;
    }
}
