/*
 * Request that wraps a ChallengeSignJobTbs payload over the signed-request base. The payload stays
 * null until setChallengeSignJobTbs is called.
 */
package cn.org.bjca.anysign.server.protocol.mssg;

import cn.org.bjca.anysign.server.protocol.base.AnySignRequestSignBase;

public class ChallengeSignJobRequest extends AnySignRequestSignBase {

    private ChallengeSignJobTbs challengeSignJobTbs;

    public ChallengeSignJobTbs getChallengeSignJobTbs() {
        return challengeSignJobTbs;
    }

    public void setChallengeSignJobTbs(ChallengeSignJobTbs challengeSignJobTbs) {
        this.challengeSignJobTbs = challengeSignJobTbs;
    }

}
