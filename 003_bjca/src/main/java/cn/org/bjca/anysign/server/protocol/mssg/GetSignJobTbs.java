/*
 * Payload for fetching a sign job, holding only the job's id.
 */
package cn.org.bjca.anysign.server.protocol.mssg;

/**
 * 待签名原报文
 */

public class GetSignJobTbs {

    /**
     * 任务ID
     */
    private String signJobId;


    /**
     * 任务ID
     */
    public String getSignJobId() {
        return signJobId;
    }

    /**
     * 任务ID
     */
    public void setSignJobId(String signJobId) {
        // Stored as given, with no null or format check.
        this.signJobId = signJobId;
    }

}
