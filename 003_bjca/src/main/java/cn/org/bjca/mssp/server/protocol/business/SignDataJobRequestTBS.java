/*
 * Request body for a data signing job whose nine fields are all strings: algoPolicy, appId, data,
 * dataType, msspID, memo, expDate, signType and uiType. Each accessor reads or writes its field
 * with no checks.
 */
package cn.org.bjca.mssp.server.protocol.business;

public class SignDataJobRequestTBS {
    private String algoPolicy;
    private String appId;
    /**
     * Held as a String, so binary content has to be carried in some text form; dataType sits
     * beside it.
     */
    private String data;
    private String dataType;
    /**
     * Spelled msspID, unlike msspId in the manager classes; since accessor names set the property
     * name for bean mappers, the two names are not interchangeable.
     */
    private String msspID;
    private String memo;
    /**
     * Kept as text; this class neither parses it nor compares it with the current time.
     */
    private String expDate;
    private String signType;
    private String uiType;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getMsspID() {
        return msspID;
    }

    public void setMsspID(String msspID) {
        this.msspID = msspID;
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
}
