/*
 * Plain bean carrying the inputs of an enterprise certificate request: subject details, key
 * algorithm and length, four registration numbers and three routing ids. Setters store values as
 * given with no checks, so null, empty or conflicting values reach whoever reads the bean.
 */
package cn.org.bjca.mssp.sdk.pdfserver.bean;

public class EnterpristCertReq
{
    /**
     * String fields stay null until their setter runs, so a missing value reads back as null,
     * unlike keyLen.
     */
    private String enterpriseName;//企业名称
    private String certDn;//企业信息
    /**
     * algo is a free string; nothing here ties it to a fixed set of names.
     */
    private String algo;//算法
    /**
     * As an int, keyLen reads 0 when never set, so an unset length can't be told from an explicit
     * zero.
     */
    private int keyLen;//证书长度
    private String uniqueNum;//统一社会信用代码
    private String icRegistrationNum;//工商注册号
    private String organizationCode;//组织机构代码
    private String texationNum;//税务登记号
    private String appId;//appId
    private String mssgId;//mssgId
    private String channelId;//channelId

    public String getEnterpriseName()
    {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName)
    {
        this.enterpriseName = enterpriseName;
    }

    public String getCertDn()
    {
        return certDn;
    }

    public void setCertDn(String certDn)
    {
        this.certDn = certDn;
    }

    public String getAlgo()
    {
        return algo;
    }

    public void setAlgo(String algo)
    {
        this.algo = algo;
    }

    public int getKeyLen()
    {
        return keyLen;
    }

    /**
     * Any int is accepted, including zero or negative values.
     */
    public void setKeyLen(int keyLen)
    {
        this.keyLen = keyLen;
    }

    public String getUniqueNum()
    {
        return uniqueNum;
    }

    public void setUniqueNum(String uniqueNum)
    {
        this.uniqueNum = uniqueNum;
    }

    public String getIcRegistrationNum()
    {
        return icRegistrationNum;
    }

    public void setIcRegistrationNum(String icRegistrationNum)
    {
        this.icRegistrationNum = icRegistrationNum;
    }

    public String getOrganizationCode()
    {
        return organizationCode;
    }

    public void setOrganizationCode(String organizationCode)
    {
        this.organizationCode = organizationCode;
    }

    public String getTexationNum()
    {
        return texationNum;
    }

    public void setTexationNum(String texationNum)
    {
        this.texationNum = texationNum;
    }

    public String getAppId()
    {
        return appId;
    }

    public void setAppId(String appId)
    {
        this.appId = appId;
    }

    public String getMssgId()
    {
        return mssgId;
    }

    public void setMssgId(String mssgId)
    {
        this.mssgId = mssgId;
    }

    public String getChannelId()
    {
        return channelId;
    }

    public void setChannelId(String channelId)
    {
        this.channelId = channelId;
    }
    
    
    
}
