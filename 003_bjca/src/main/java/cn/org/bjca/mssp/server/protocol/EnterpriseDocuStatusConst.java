/*
 * Document status strings for the enterprise flow, with the same values as DocuStatusConst plus
 * FINISH_SYNC. Because the strings match, a value from either class compares equal with the other.
 */
package cn.org.bjca.mssp.server.protocol;

public class EnterpriseDocuStatusConst
{

    /**
     * 等待用户签名，文档刚下发状态
     */
    public static final String WAITING_USER_SIGN = "WAITING_USER_SIGN";

    /**
     * 等待用户注册，注册状态失效时间到期后，注册失败，超过注册状态的时间会被清理掉。
     */
    public static final String WAITING_USER_REG = "WAITING_USER_REG";

    /**
     * 待发送状态,描述状态 如果有第三方任务校验提交不成功状态，新增状态为“待提交状态”
     */
    public static final String WAITING_TO_BE_SEND = "WAITING_TO_BE_SEND";

    /**
     * 等待用户注册通知，第一次未注册时状态，失败时重新赋值
     */
    public static final String WAITING_USER_REG_NOTIFYED = "WAITING_USER_REG_NOTIFYED";

    /**
     * 等待用户签名通知
     */
    public static final String WAITING_USER_SIGN_NOTIFYED = "WAITING_USER_SIGN_NOTIFYED";

    /**
     * 用户签名完协议，状态更新
     */
    public static final String USER_SIGN_FINISH = "USER_SIGN_FINISH";

    /**
     * 文档超时
     */
    public static final String USER_TIME_OUT = "TIMEOUT";

    /**
     * 文档同步至第三方完成
     */
    public static final String FINISH_SYNC = "FINISH_SYNC";

    /**
     * 待配置中状态
     */
    public static final String WAITING_TO_BE_SETTING = "WAITING_TO_BE_SETTING";

    /**
     * 文档归档（待归档）
     */
    public static final String WAITING_TO_WORKFLOW = "WAITING_TO_WORKFLOW";

    /**
     * 待进行hash文档
     */
    public static final String WAITING_TO_BE_HASH = "WAITING_TO_BE_HASH";

    /**
     * 个人印章
     */
    public static final String DOCUMENT_PERSON = "DOCUMENT_PERSON";
}
