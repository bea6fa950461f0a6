/*
 * Response that reports the status, the result and the algorithm of a sign web page job as plain
 * strings.
 */
package cn.org.bjca.mssp.server.protocol.mssg2;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

public class QuerySignWebPageJobResponse extends MSSPResponseBase {

    private String signStatus;
    /**
     * Nothing in this class ties signResult to signStatus, so each can be set or left null on its
     * own.
     */
    private String signResult;
    private String signAlgo;

    public String getSignStatus() {
        return signStatus;
    }

    public void setSignStatus(String signStatus) {
        this.signStatus = signStatus;
    }

    public String getSignAlgo() {
        return signAlgo;
    }

    public void setSignAlgo(String signAlgo) {
        this.signAlgo = signAlgo;
    }

    public String getSignResult() {
        return signResult;
    }

    public void setSignResult(String signResult) {
        this.signResult = signResult;
    }
}
