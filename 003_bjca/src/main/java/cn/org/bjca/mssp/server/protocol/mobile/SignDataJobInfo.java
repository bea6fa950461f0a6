/*
 * Holds five strings describing one signing job: algoPolicy, dataType, signType, memo and data.
 * Each has a plain getter and setter with no validation, defaulting or conversion, so every field
 * stays null until it is set and any string, including an empty one, is stored as given.
 */
package cn.org.bjca.mssp.server.protocol.mobile;

public class SignDataJobInfo {
    private String algoPolicy;
    private String dataType;
    private String signType;
    private String memo;
    /**
     * data is kept as an opaque string, and nothing here encodes or decodes it.
     */
    private String data;

    public String getAlgoPolicy() {
        return algoPolicy;
    }

    public void setAlgoPolicy(String algoPolicy) {
        this.algoPolicy = algoPolicy;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
