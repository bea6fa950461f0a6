/*
 * Response extending MSSPResponseBase with enterpristId and enterpristCert strings, the same two
 * fields SignEnterpristCert2Response has; neither is checked, and both stay null until set.
 */
package cn.org.bjca.mssp.server.protocol.pdfserver;

import cn.org.bjca.mssp.server.protocol.base.MSSPResponseBase;

public class SignEnterpristCertResponse extends MSSPResponseBase{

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
