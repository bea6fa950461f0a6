/*
 * Result of a document-group signing query: the group id, a rule count kept as a String, and the
 * per-document outcomes, all added to the inherited response base.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

import java.util.ArrayList;
import java.util.List;

/**
 * 文档集合签名结果查询Response
 */
public class GetSignDocuGroupResultResponse extends MSSPResponseBase{

    /** 文档集合签名ID */
    private String signDocuGroupId;

    /** 约束性文档签名次数 */
    private String ruleNum;

    /** 执行结果 */
    private List<SignDocuResultInfo> details = new ArrayList<>();

    public String getRuleNum() {
        return ruleNum;
    }

    public void setRuleNum(String ruleNum) {
        this.ruleNum = ruleNum;
    }

    public String getSignDocuGroupId() {
        return signDocuGroupId;
    }

    public void setSignDocuGroupId(String signDocuGroupId) {
        this.signDocuGroupId = signDocuGroupId;
    }

    /**
     * Returns the live list itself, not a copy, so a caller that adds entries changes this
     * response; the list starts empty rather than null.
     */
    public List<SignDocuResultInfo> getDetails() {
        return details;
    }

    public void setDetails(List<SignDocuResultInfo> details) {
        this.details = details;
    }
}
