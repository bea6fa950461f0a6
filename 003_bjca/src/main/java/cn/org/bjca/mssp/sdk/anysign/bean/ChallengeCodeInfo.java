/*
 * Holds a challenge code paired with a sign job id, as two independent strings with plain getters
 * and setters and no validation.
 */
package cn.org.bjca.mssp.sdk.anysign.bean;

public class ChallengeCodeInfo {
    
    private String challengeCode;

    private String signJobId;
    
    public String getChallengeCode() {
        return challengeCode;
    }

    public void setChallengeCode(String challengeCode) {
        this.challengeCode = challengeCode;
    }

    public String getSignJobId() {
        return signJobId;
    }

    public void setSignJobId(String signJobId) {
        this.signJobId = signJobId;
    }
}
