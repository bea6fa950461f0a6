/*
 * Request for a document-group signing status: it extends the signed-request base with one
 * SignDocuGroupStatusTbs parameter object, which is null until its setter is called.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

/**
 * 文档集合签名状态查询Request
 */
public class GetSignDocuGroupStatusRequest extends MSSPRequestSignBase {

    /** 请求参数 */
    private SignDocuGroupStatusTbs signDocuGroupStatusTbs;

    public SignDocuGroupStatusTbs getSignDocuGroupStatusTbs() {
        return signDocuGroupStatusTbs;
    }

    public void setSignDocuGroupStatusTbs(SignDocuGroupStatusTbs signDocuGroupStatusTbs) {
        this.signDocuGroupStatusTbs = signDocuGroupStatusTbs;
    }
}
