/*
 * Request for a document-group signing result: it adds one parameter object to the inherited
 * signed-request base, and that object stays null until setGetSignDocuGroupResultTbs is called.
 */
package cn.org.bjca.mssp.server.protocol.mssg;

import cn.org.bjca.mssp.server.protocol.base.MSSPRequestSignBase;

/**
 * 文档集合签名结果查询Request
 */
public class GetSignDocuGroupResultRequest extends MSSPRequestSignBase {

    /** 请求参数 */
    private GetSignDocuGroupResultTbs getSignDocuGroupResultTbs;

    public GetSignDocuGroupResultTbs getGetSignDocuGroupResultTbs() {
        return getSignDocuGroupResultTbs;
    }

    public void setGetSignDocuGroupResultTbs(GetSignDocuGroupResultTbs getSignDocuGroupResultTbs) {
        this.getSignDocuGroupResultTbs = getSignDocuGroupResultTbs;
    }
}
