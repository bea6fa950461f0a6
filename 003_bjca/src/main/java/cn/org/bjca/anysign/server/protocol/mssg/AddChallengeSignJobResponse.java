/*
 * Response to adding a challenge sign job. It carries the new job's id and its challenge code, and
 * both stay null until set.
 */
package cn.org.bjca.anysign.server.protocol.mssg;

import cn.org.bjca.anysign.server.protocol.base.AnySignResponseBase;

public class AddChallengeSignJobResponse extends AnySignResponseBase {

    private String signJobId;

    /**
     * ChallengeSignJobTbs carries the same two fields, signJobId and challengeCode.
     */
    private String challengeCode;

    public String getSignJobId() {
        return signJobId;
    }

    public void setSignJobId(String signJobId) {
        this.signJobId = signJobId;
    }


    public String getChallengeCode() {
        return challengeCode;
    }

    public void setChallengeCode(String challengeCode) {
        this.challengeCode = challengeCode;
    }

}
