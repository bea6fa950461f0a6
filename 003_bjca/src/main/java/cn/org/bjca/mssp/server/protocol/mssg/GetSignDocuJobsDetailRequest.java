/*
 * Request for document job details: the inherited signed-request base plus a single
 * SignDocuJobsDetailTBS parameter object, left null until setSignDocuJobsDetailTBS stores one.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

/**
 * 文档状态查询Request
 */
public class GetSignDocuJobsDetailRequest extends MSSPRequestSignBase {

    /** 请求参数 */
    private SignDocuJobsDetailTBS signDocuJobsDetailTBS;

    public SignDocuJobsDetailTBS getSignDocuJobsDetailTBS() {
        return signDocuJobsDetailTBS;
    }

    public void setSignDocuJobsDetailTBS(SignDocuJobsDetailTBS signDocuJobsDetailTBS) {
        this.signDocuJobsDetailTBS = signDocuJobsDetailTBS;
    }
}
