/*
 * Request for the signing status of the documents in a document group: the signed-request base
 * plus one SignDocuJobsStatusTBS parameter, null until its setter runs.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

/**
 * 文档集合文档签名状态查询Request
 */
public class GetSignDocuJobsStatusRequest extends MSSPRequestSignBase {

    /** 请求参数 */
    private SignDocuJobsStatusTBS signDocuJobsStatusTBS;

    public SignDocuJobsStatusTBS getSignDocuJobsStatusTBS() {
        return signDocuJobsStatusTBS;
    }

    public void setSignDocuJobsStatusTBS(SignDocuJobsStatusTBS signDocuJobsStatusTBS) {
        this.signDocuJobsStatusTBS = signDocuJobsStatusTBS;
    }
}
