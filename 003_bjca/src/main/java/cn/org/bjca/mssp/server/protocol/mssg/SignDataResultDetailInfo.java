/*
 * Holds one signed entry as an id, a serial number, a business ID, a signature and the data, all
 * plain strings.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

public class SignDataResultDetailInfo {
    /**
     * serialNum and businessId mirror the same-named fields of SignDataGroupDetailInfo, but this
     * type has id where that one has signDataJobId.
     */
    private String id;
    private String serialNum;
    private String businessId;
    private String signature;
    private String data;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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
