/*
 * Bean pairing an enterprise id with a certificate string; setters store values as given, with no
 * parsing or checks, so callers own the format of both.
 */
package cn.org.bjca.mssp.sdk.pdfserver.bean;

public class EnterpristCert
{
    private String enterpristId;
    private String enterpristCert;

    public String getEnterpristId()
    {
        return enterpristId;
    }

    public void setEnterpristId(String enterpristId)
    {
        this.enterpristId = enterpristId;
    }

    public String getEnterpristCert()
    {
        return enterpristCert;
    }

    public void setEnterpristCert(String enterpristCert)
    {
        this.enterpristCert = enterpristCert;
    }
    
}
