/*
 * Enum of the four identity kinds; each carries a code string equal to its constant name, and
 * toString returns that code.
 */
package cn.org.bjca.mssp.server.protocol;

public enum IdentityType
{

    /**
     * 用户身份标识
     */
    MSSP_ID("MSSP_ID"),
    /**
     * 手机号码
     */
    MOBILE("MOBILE"),
    /**
     * 身份证号
     */
    SF("SF"),
    /**
     * 姓名
     */
    NAME("NAME");

    private String identityType;

    private IdentityType(String identityType)
    {
        this.identityType = identityType;
    }

    @Override
    public String toString()
    {
        return identityType;
    }
}
