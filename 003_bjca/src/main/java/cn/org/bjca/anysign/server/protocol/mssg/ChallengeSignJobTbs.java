/*
 * Payload for answering a challenge: the app id, the id of the sign job to act on, and the
 * challenge code. Both the job id and the code match the two fields returned in
 * AddChallengeSignJobResponse.
 */
package cn.org.bjca.anysign.server.protocol.mssg;

/**
 * 待签名原始报文
 */

public class ChallengeSignJobTbs {

    /**
     * 应用ID
     */
    private String appId;

    /**
     * 任务ID
     */
    private String signJobId;

    /**
     * 挑战码
     */
    private String challengeCode;


    /**
     * 任务ID
     */
    public String getSignJobId() {
        return signJobId;
    }

    /**
     * 应用ID
     */
    public String getAppId() {
        return appId;
    }

    /**
     * 应用ID
     */
    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * 任务ID
     */
    public void setSignJobId(String signJobId) {
        // Stored as given; an empty or unknown id is not rejected here.
        this.signJobId = signJobId;
    }

    /**
     * 挑战码
     */
    public String getChallengeCode() {
        return challengeCode;
    }

    /**
     * 挑战码
     */
    public void setChallengeCode(String challengeCode) {
        // The code is kept as the exact string given, so surrounding spaces are not trimmed.
        this.challengeCode = challengeCode;
    }

}
