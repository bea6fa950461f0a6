/*
 * Request that wraps an AddChallengeSignJobTbs payload on top of AnySignRequestSignBase. The
 * payload field stays null until setAddChallengeSignJobTbs is called.
 */
package cn.org.bjca.anysign.server.protocol.mssg;

import cn.org.bjca.anysign.server.protocol.base.AnySignRequestSignBase;

public class AddChallengeSignJobRequest extends AnySignRequestSignBase {

    private AddChallengeSignJobTbs addChallengeSignJobTbs;

    public AddChallengeSignJobTbs getAddChallengeSignJobTbs() {
        return addChallengeSignJobTbs;
    }

    public void setAddChallengeSignJobTbs(
            AddChallengeSignJobTbs addChallengeSignJobTbs) {
        this.addChallengeSignJobTbs = addChallengeSignJobTbs;
    }

}
