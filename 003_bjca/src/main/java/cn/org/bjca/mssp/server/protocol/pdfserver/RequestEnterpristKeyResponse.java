/*
 * Response extending MSSPResponseBase with two strings, enterpristId and p10, which are null until
 * set and are not checked against each other.
 */
package cn.org.bjca.mssp.server.protocol.pdfserver;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

public class RequestEnterpristKeyResponse extends MSSPResponseBase {

    private String enterpristId;

    private String p10;

    public String getEnterpristId() {
        return enterpristId;
    }

    public void setEnterpristId(String enterpristId) {
        this.enterpristId = enterpristId;
    }

    public String getP10() {
        return p10;
    }

    public void setP10(String p10) {
        this.p10 = p10;
    }
}
