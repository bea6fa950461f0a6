/*
 * Status strings for a single data item; the values match DataGroupStatusConst, so a string from
 * either class compares equal.
 */
package cn.org.bjca.mssp.server.protocol;

public class DataStatusConst
{

    /**
     * 等待用户签名，协议刚下发状态
     */
    public static final String WAITING_USER_SIGN = "WAITING_USER_SIGN";

    /**
     * 用户签名完协议，状态更新
     */
    public static final String USER_SIGN_FINISH = "USER_SIGN_FINISH";

    /**
     * 服务器签名完协议，协议归档
     */
    public static final String SERVER_SIGN_FINISH = "SERVER_SIGN_FINISH";
}
