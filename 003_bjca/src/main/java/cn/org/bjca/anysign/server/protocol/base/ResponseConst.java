/*
 * Error codes and user-facing messages for service responses, mostly paired as a *_CODE and a
 * *_MSG. As interface fields each is implicitly public static final. Codes are hex-looking
 * strings, so compare them as text; "0x8000000a" does not equal "0x8000000A".
 */
package cn.org.bjca.anysign.server.protocol.base;

public interface ResponseConst {
    /**
     * 0x80000000	服务错误。
     */
    String SERVICE_EXCEPTION_ERROR_CODE = "0x80000000";
    /**
     * Message returned to users with SERVICE_EXCEPTION_ERROR_CODE; it gives a general apology
     * rather than the cause of the failure.
     */
    String SERVICE_EXCEPTION_ERROR_MSG = "我们都有不顺利的时候，程序猿们已经在处理了。";


    /**
     * 0x80000001	请求信息错误。
     */
    String REQUEST_FORMAT_ERROR_CODE = "0x80000001";
    /**
     * Paired with REQUEST_FORMAT_ERROR_CODE "0x80000001" for requests whose format check fails.
     */
    String REQUEST_FORMAT_ERROR_MSG = "请求格式验证失败";

    /**
     * 0x80000007	获取欢迎信息失败。
     */
    String WELCOME_ERROR_CODE = "0x80000007";
    String WELCOME_ERROR_MSG = "获取欢迎信息失败。";

    /**
     * 0x8000000A	appId信息有误。
     */
    String APPID_ERROR_CODE = "0x8000000A";
    String APPID_ERROR_MSG = "appId信息有误";

    /**
     * 0x8000000B	数据签名检验失败。
     */
    String CHECK_SIGNATURE_ERROR_CODE = "0x8000000B";
    /**
     * Paired with CHECK_SIGNATURE_ERROR_CODE for requests whose data signature does not verify.
     */
    String CHECK_SIGNATURE_ERROR_MSG = "数据签名检验失败";


    /**
     * 0x8000000F	请求信息版本号错误。
     */
    String VERSION_CHECK_ERROR_CODE = "0x8000000F";

    String VERSION_CHECK_ERROR_MSG = "请求信息版本号错误。";


    /**
     * 0x80005001	消息队列添加用户失败。
     */
    String MQ_ADD_CLIENT_ERROR_CODE = "0x80005001";

    /**
     * 0x80005002	消息队列授权用户失败。
     */
    String MQ_AUTH_CLIENT_ERROR_CODE = "0x80005002";

    /**
     * 0x80005003	消息队列发送消息失败。
     */
    String MQ_POST_MESSAGE_ERROR_CODE = "0x80005003";

    /**
     * 0x80005004	消息队列提交消息失败。
     */
    String MQ_COMMIT_MESSAGE_ERROR_CODE = "0x80005004";

    /**
     * 0x80005005	消息队列查询消息异常。
     */
    String MQ_QUERY_MESSAGE_ERROR_CODE = "0x80005005";


    /**
     * 0x80002001	添加签名任务出错。
     */
    String ADD_SIGN_JOB_ERROR_CODE = "0x80002001";
    /**
     * Pairs with ADD_SIGN_JOB_ERROR_CODE, which sits in the 0x80002xxx range rather than the
     * 0x80000xxx range of the request errors above.
     */
    String ADD_SIGN_JOB_ERROR_MSG = "添加签名任务出错。";
}
