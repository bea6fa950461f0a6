/*
 * Extends the shared response base with a sign-document group id, a rule number, a status string
 * and a list of per-document results.
 */
package cn.org.bjca.mssp.sdk.bean;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

import java.util.ArrayList;
import java.util.List;

public class SignDocuGroupResult  extends MSSPResponseBase {

    private String signDocuGroupId;
    private String ruleNum;
    private String status;
    private List<SignDocuResult> details;

    /**
     * The list is created empty, so getDetails returns an empty list rather than null until
     * setDetails replaces it. ruleNum and status stay null until they are set.
     */
    public SignDocuGroupResult() {
        this.details = new ArrayList<SignDocuResult>();
    }
    
    public String getRuleNum() {
        return ruleNum;
    }

    public void setRuleNum(String ruleNum) {
        this.ruleNum = ruleNum;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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
