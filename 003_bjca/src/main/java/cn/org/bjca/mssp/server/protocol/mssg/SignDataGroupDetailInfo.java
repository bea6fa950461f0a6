/*
 * Describes one entry of a sign-data group: a job ID, a business ID, a serial number and data, all
 * as unchecked strings. Nothing here keeps serial numbers or business IDs unique.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

public class SignDataGroupDetailInfo {
    /**
     * SignDataGroupRequestTbs carries a list of these entries in its dataInfo field.
     */
    private String signDataJobId;
    private String businessId;
    private String serialNum;
    private String data;

    public String getSignDataJobId() {
        return signDataJobId;
    }

    public void setSignDataJobId(String signDataJobId) {
        this.signDataJobId = signDataJobId;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
