/*
 * Bean pairing an enterprise id with a p10 string; both fields are set and read as is, with no
 * parsing or checks.
 */
package cn.org.bjca.mssp.sdk.pdfserver.bean;

public class EnterpristKey
{
    private String enterpristId;
    private String p10;

    public String getEnterpristId()
    {
        return enterpristId;
    }

    public void setEnterpristId(String enterpristId)
    {
        this.enterpristId = enterpristId;
    }

    public String getP10()
    {
        return p10;
    }

    public void setP10(String p10)
    {
        this.p10 = p10;
    }

}
