/*
 * Holds the outcome of a sign-data group: group id, status, data type, a certificate string, the
 * signature algorithm and the per-item result details.
 */
package cn.org.bjca.mssp.sdk.bean;

import java.util.ArrayList;
import java.util.List;

public class SignDataGroupResult {

    private String signDataGroupId;

    private String status;

    private String dataType; // 数据类型

    /**
     * A single certificate string for the whole group, held next to the per-item details.
     */
    private String cert;
    private String signAlgo; // 签名算法

    private List<SignDataResultDetail> details;

    /**
     * The details list is created empty, so a result with no items still gives an empty list from
     * getDetails, unless setDetails is given null.
     */
    public SignDataGroupResult() {
        details = new ArrayList<SignDataResultDetail>();
    }

    public String getSignDataGroupId() {
        return signDataGroupId;
    }

    public void setSignDataGroupId(String signDataGroupId) {
        this.signDataGroupId = signDataGroupId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getCert() {
        return cert;
    }

    public void setCert(String cert) {
        this.cert = cert;
    }

    public String getSignAlgo() {
        return signAlgo;
    }

    public void setSignAlgo(String signAlgo) {
        this.signAlgo = signAlgo;
    }

    public List<SignDataResultDetail> getDetails() {
        return details;
    }

    public void setDetails(List<SignDataResultDetail> details) {
        this.details = details;
    }
}
