/*
 * Response that describes the outcome of a document group. It holds the group id, a rule number
 * used for batch authorization, an overall status and a list of SignDocuResultInfo details, one
 * kind of entry for each item in the group.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

import java.util.ArrayList;
import java.util.List;

public class GetSignDocuGroupResultResponse extends MSSPResponseBase {
    /**
     * 多签组ID
     */
    private String signDocuGroupId;

    /**
     * 状态为USERAUTHORIZE_UPDATE通知；（批量授权签名时需要）
     */
    private String ruleNum;

    /**
     * 批量签名状态 Finished (全部签名), allStart(全部开始签名), unFinished （请结合细节中的状态判断）
     */
    private String status;

    /**
     * 该组内所有细节
     */
    private List<SignDocuResultInfo> details = new ArrayList<SignDocuResultInfo>();

    /**
     * ruleNum is a plain String and stays null unless it is set, for example when no batch
     * authorization applies.
     */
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

    public List<SignDocuResultInfo> getDetails() {
        return details;
    }

    /**
     * Replaces the default empty list with the caller's reference. Passing null makes getDetails
     * return null.
     */
    public void setDetails(List<SignDocuResultInfo> details) {
        this.details = details;
    }
}
