/*
 * Response extending MSSPResponseBase with enterpristId and enterpristCert strings; its fields
 * match SignEnterpristCertResponse one for one, so code that fills one can fill the other the same
 * way.
 */
package cn.org.bjca.mssp.server.protocol.pdfserver;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

public class SignEnterpristCert2Response extends MSSPResponseBase{

    private String enterpristId;

    private String enterpristCert;

    public String getEnterpristId() {
        return enterpristId;
    }

    public void setEnterpristId(String enterpristId) {
        this.enterpristId = enterpristId;
    }

    public String getEnterpristCert() {
        return enterpristCert;
    }

    public void setEnterpristCert(String enterpristCert) {
        this.enterpristCert = enterpristCert;
    }
}
