/*
 * Holds one item's signing result as strings: serial number, business id, sign-data job id, the
 * signature and the data.
 */
package cn.org.bjca.mssp.sdk.bean;

public class SignDataResultDetail {

    /**
     * Each field starts null and is filled only through its setter. This type is the element of
     * the detail lists in the sign-data group result beans.
     */
    private String serialNum; // 顺序号

    private String businessId;

    private String signDataJobId;

    private String signature;

    private String data;

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getSignDataJobId() {
        return signDataJobId;
    }

    public void setSignDataJobId(String signDataJobId) {
        this.signDataJobId = signDataJobId;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

}
