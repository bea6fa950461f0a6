/*
 * Bean for one item of a signing group: an id, the raw data bytes, a serialNum and a businessId.
 */
package cn.org.bjca.mssp.sdk.bean;

public class SignDataGroupDetail {
    private String id;
    private byte[] data;
    private String serialNum;
    private String businessId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public byte[] getData() {
        // Returns the internal array rather than a copy, so a caller's edits change this bean's
        // data.
        return data;
    }

    public void setData(byte[] data) {
        // Keeps the caller's array by reference, so later changes to it show up here.
        this.data = data;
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
}
