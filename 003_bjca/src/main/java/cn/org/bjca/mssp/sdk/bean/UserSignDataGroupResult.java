/*
 * Holds a sign-data group id, a certificate string and a list of per-item result details.
 */
package cn.org.bjca.mssp.sdk.bean;

import java.util.ArrayList;
import java.util.List;

public class UserSignDataGroupResult {

    private String signDataGroupId;

    private String cert;

    private List<SignDataResultDetail> dataInfo;
    
    /**
     * dataInfo starts as an empty list, so getDataInfo returns an empty list rather than null
     * until setDataInfo passes in another list.
     */
    public UserSignDataGroupResult() {
        dataInfo = new ArrayList<SignDataResultDetail>();
    }

    public String getSignDataGroupId() {
        return signDataGroupId;
    }

    public void setSignDataGroupId(String signDataGroupId) {
        this.signDataGroupId = signDataGroupId;
    }

    public List<SignDataResultDetail> getDataInfo() {
        return dataInfo;
    }

    public void setDataInfo(List<SignDataResultDetail> dataInfo) {
        this.dataInfo = dataInfo;
    }

    public String getCert() {
        return cert;
    }

    public void setCert(String cert) {
        this.cert = cert;
    }
    
    
}
