/*
 * Extends the shared response base with a sign-document group id and a list of per-document
 * results.
 */
package cn.org.bjca.mssp.sdk.bean;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

import java.util.ArrayList;
import java.util.List;

public class AddSignDocuGroupResult extends MSSPResponseBase{

    private String signDocuGroupId;
    private List<SignDocuResult> details;

    /**
     * The details list starts empty rather than null. setDetails swaps in a whole new list, and
     * getDetails returns the same list object, so items can be added in place.
     */
    public AddSignDocuGroupResult() {
        details = new ArrayList<SignDocuResult>();
    }
    
    public String getSignDocuGroupId() {
        return signDocuGroupId;
    }

    public void setSignDocuGroupId(String signDocuGroupId) {
        this.signDocuGroupId = signDocuGroupId;
    }

    public List<SignDocuResult> getDetails() {
        return details;
    }

    public void setDetails(List<SignDocuResult> details) {
        this.details = details;
    }
}
