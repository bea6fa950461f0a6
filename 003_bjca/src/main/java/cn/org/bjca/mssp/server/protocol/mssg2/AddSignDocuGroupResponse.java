/*
 * Response for adding a document group, holding the group id and a list of SignDocuResultInfo
 * details.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

import java.util.ArrayList;
import java.util.List;

public class AddSignDocuGroupResponse extends MSSPResponseBase {
    private String signDocuGroupId;
    /**
     * Starts empty rather than null. setDetails swaps in the caller's own list reference.
     */
    private List<SignDocuResultInfo> details = new ArrayList<SignDocuResultInfo>();

    public String getSignDocuGroupId() {
        return signDocuGroupId;
    }

    public void setSignDocuGroupId(String signDocuGroupId) {
        this.signDocuGroupId = signDocuGroupId;
    }

    public List<SignDocuResultInfo> getDetails() {
        return details;
    }

    public void setDetails(List<SignDocuResultInfo> details) {
        this.details = details;
    }
}
