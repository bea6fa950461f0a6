/*
 * Response to adding a sign job, returning only the new job's id, which is null until set.
 */
package cn.org.bjca.anysign.server.protocol.mssg;

import cn.org.bjca.anysign.server.protocol.base.AnySignResponseBase;

public class AddSignJobResponse extends AnySignResponseBase {

    private String signJobId;

    public String getSignJobId() {
        return signJobId;
    }

    public void setSignJobId(String signJobId) {
        this.signJobId = signJobId;
    }

}
