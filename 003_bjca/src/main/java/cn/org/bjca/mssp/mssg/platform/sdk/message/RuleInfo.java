/*
 * Serializable description of one keyword-based placement rule: a keyword, a rule number and type,
 * a RectangleBean, a move direction and distance, a vertical offset, a search order and an
 * extension map. The string fields other than keyword start as "" and the two Integer sizes start
 * at 0, so their getters return non-null values until a setter stores null. keyword, rectangleBean
 * and extendMap start null. Every accessor stores or returns values as given, and nothing checks
 * that moveType or searchOrder holds one of the values listed in the field comments.
 */
package cn.org.bjca.mssp.mssg.platform.sdk.message;

import java.io.Serializable;
import java.util.Map;

/**
 * @Description:签署关键字发散信息
 * @Name: RuleInfo
 */
public class RuleInfo implements Serializable {
    private static final long serialVersionUID = 2506578037042961532L;

    /**
     * 关键字
     */
    private String keyword;
    /**
     * 规则ID
     */
    private String ruleNum = "";
    /**
     * 关键字发散大小
     */
    private RectangleBean rectangleBean;
    /**
     * 规则类型
     */
    private String ruleType = "";
    /**
     * 发散类型，其中：
     * 1.UP表示向上发散，
     * 2.DOWN表示向下发散，
     * 3.LEFT表示向左发散，
     * 4.RIGHT表示向右发散
     */
    private String moveType = "";
    /**
     * 搜索次序，此字段用于See-Sign控制字段在同一页出现多次的位置的规则编号。取值含义：0表示正序，1表示逆序
     */
    private String searchOrder = "";
    /**
     * 发散距离，默认为0
     */
    private Integer moveSize = 0;
    /**
     * 搜索结束后，纵向偏移量，默认为0
     */
    private Integer heightMoveSize = 0;
    /**
     * 扩展域
     */
    private Map<String,String> extendMap;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public RectangleBean getRectangleBean() {
        return rectangleBean;
    }

    public void setRectangleBean(RectangleBean rectangleBean) {
        this.rectangleBean = rectangleBean;
    }

    public String getRuleType() {
        return ruleType;
    }

    public void setRuleType(String ruleType) {
        this.ruleType = ruleType;
    }

    public String getMoveType() {
        return moveType;
    }

    public void setMoveType(String moveType) {
        this.moveType = moveType;
    }

    public String getSearchOrder() {
        return searchOrder;
    }

    public void setSearchOrder(String searchOrder) {
        this.searchOrder = searchOrder;
    }

    public Integer getMoveSize() {
        // Boxed Integer; callers that unbox it must handle a null that a setter may have stored.
        return moveSize;
    }

    public void setMoveSize(Integer moveSize) {
        this.moveSize = moveSize;
    }

    public Integer getHeightMoveSize() {
        return heightMoveSize;
    }

    public void setHeightMoveSize(Integer heightMoveSize) {
        this.heightMoveSize = heightMoveSize;
    }

    public Map<String, String> getExtendMap() {
        return extendMap;
    }

    public void setExtendMap(Map<String, String> extendMap) {
        this.extendMap = extendMap;
    }

    public String getRuleNum() {
        // Returns an empty string, not null, when no rule number was set.
        return ruleNum;
    }

    public void setRuleNum(String ruleNum) {
        this.ruleNum = ruleNum;
    }
}
