/*
 * Carries a sign-data group id together with a list of per-item result details.
 */
package cn.org.bjca.mssp.sdk.bean;

import java.util.ArrayList;
import java.util.List;

public class AddSignDataGroupResult {

    private String signDataGroupId;

    private List<SignDataResultDetail> dataInfo;
    
    /**
     * The list starts empty, so getDataInfo returns null only if setDataInfo was given null. The
     * getter returns the live list, so callers can add to it directly.
     */
    public AddSignDataGroupResult() {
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

}
