/*
 * Result bean of three strings, signAlgo, signStatus and signResult, each behind plain accessors
 * and null until set.
 */
package cn.org.bjca.mssp.sdk.bean;

public class SignWebPageResult {
    private String signAlgo;
    /**
     * A free string; this class defines no allowed values and does not check what it holds.
     */
    private String signStatus;
    private String signResult;

    public String getSignAlgo() {
        return signAlgo;
    }

    public void setSignAlgo(String signAlgo) {
        this.signAlgo = signAlgo;
    }

    public String getSignStatus() {
        return signStatus;
    }

    public void setSignStatus(String signStatus) {
        this.signStatus = signStatus;
    }

    public String getSignResult() {
        return signResult;
    }

    public void setSignResult(String signResult) {
        this.signResult = signResult;
    }
}
