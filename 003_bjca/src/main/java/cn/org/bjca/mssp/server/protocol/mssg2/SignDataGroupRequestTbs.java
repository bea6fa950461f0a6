/*
 * Holds eight string settings and a list of SignDataGroupDetailInfo entries, each with a plain
 * getter and setter. The string fields include algoPolicy, dataType, expDate, signType and uiType.
 * None of the values is validated or converted, so every field stays null until it is set.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

import java.util.List;

public class SignDataGroupRequestTbs {
    private String algoPolicy;
    private String appId;
    private String dataType;
    private String msspId;
    private String memo;
    private String expDate;
    private String signType;
    private String uiType;
    /**
     * Has no default value, unlike deviceList in QueryUserDeviceResponse, so getDataInfo returns
     * null until setDataInfo is called. The list is kept by reference, not copied.
     */
    private List<SignDataGroupDetailInfo> dataInfo;

    public String getAlgoPolicy() {
        return algoPolicy;
    }

    public void setAlgoPolicy(String algoPolicy) {
        this.algoPolicy = algoPolicy;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getMsspId() {
        return msspId;
    }

    public void setMsspId(String msspId) {
        this.msspId = msspId;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getExpDate() {
        return expDate;
    }

    public void setExpDate(String expDate) {
        this.expDate = expDate;
    }

    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public String getUiType() {
        return uiType;
    }

    public void setUiType(String uiType) {
        this.uiType = uiType;
    }

    public List<SignDataGroupDetailInfo> getDataInfo() {
        return dataInfo;
    }

    public void setDataInfo(List<SignDataGroupDetailInfo> dataInfo) {
        this.dataInfo = dataInfo;
    }
}
