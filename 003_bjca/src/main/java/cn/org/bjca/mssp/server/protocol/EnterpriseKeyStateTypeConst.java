/*
 * Enterprise key states as numeric strings; the codes jump from "4" to "9" for deleted, and
 * because they are strings, they must be compared as text, not as ints.
 */
package cn.org.bjca.mssp.server.protocol;

public class EnterpriseKeyStateTypeConst
{

    /**
     * 激活
     */
    public final static String ACTIVED = "1";

    /**
     * 封存
     */
    public final static String LOCKED = "2";

    /**
     * 审核未通过
     */
    public final static String AUDIT_REJECT = "3";

    /**
     * 待审核
     */
    public final static String WAITTING_AUDIT = "4";

    /**
     * 删除
     */
    public final static String DELETED = "9";
}
