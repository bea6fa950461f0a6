/*
 * Holds the error catalogue as string constants. Each failure gets a code string of the form
 * 0x8000 plus four upper-case hex digits, and most codes also get a Chinese message constant whose
 * name swaps the _ERROR_CODE suffix for _ERROR_MSG. Nothing links a code to its message except
 * that shared name prefix. Members of an interface are implicitly public, static and final, and
 * these string literals are compile-time constants, so Java copies their values into every class
 * that reads them; after changing a value, recompile all users or they keep the old text. Most
 * codes under one section heading share the digit after 0x8000, for example 3 for data signing in
 * 0x80003004.
 */
package cn.org.bjca.mssp.server.protocol.base;

public interface ResponseConst {
	/**
	 * 通用错误
	 */
	public final static String SERVICE_EXCEPTION_ERROR_CODE = "0x80000000";
	/**
	 * This message names no operation. It reads as a light apology saying the developers are
	 * already dealing with the problem, so it tells the reader nothing about the cause, unlike the
	 * operation-specific messages below.
	 */
	public final static String SERVICE_EXCEPTION_ERROR_MSG = "我们都有不顺利的时候，程序猿们已经在处理了。";
	public final static String REQUEST_FORMAT_ERROR_CODE = "0x80000001";
	public final static String REQUEST_FORMAT_ERROR_MSG = "请求格式验证失败";
	public final static String REQUEST_TOKEN_ERROR_CODE = "0x80000002";
	/**
	 * Unlike most messages here, this one tells the reader what to do next: fetch a new token and
	 * retry.
	 */
	public final static String REQUEST_TOKEN_ERROR_MSG = "TOKEN证验证失败，请重新获取TOKEN";

	/**
	 * 应用接口错误
	 */
	public final static String USER_LOGIN_ERROR_CODE = "0x80000003";
	public final static String USER_LOGIN_ERROR_MSG = "用户登录失败。";
	public final static String IDENTIRY_CHECK_ERROR_CODE = "0x80000004";
	public final static String IDENTIRY_CHECK_ERROR_MSG = "用户身份检测失败。";
	public final static String AUTH_CODE_REG_ERROR_CODE = "0x80000005";
	public final static String AUTH_CODE_REG_ERROR_MSG = "受信用户注册失败。";
	public final static String UPDATE_PERSONAL_IMG_ERROR_CODE = "0x80000006";
	public final static String UPDATE_PERSONAL_IMG_ERROR_MSG = "上传用户签名图片失败。";
	public final static String WELCOME_ERROR_CODE = "0x80000007";
	public final static String WELCOME_ERROR_MSG = "获取欢迎信息失败。";
	public final static String PRE_CHECK_ERROR_CODE = "0x80000008";
	public final static String PRE_CHECK_ERROR_MSG = "预验证信息失败。";
	/**
	 * Codes 0x80000009 through 0x8000000C, from here down to UPLOAD_FILE_ERROR_CODE, have no
	 * _ERROR_MSG constant in this interface.
	 */
	public final static String PLEASE_RETRIEVE_ERROR_CODE = "0x80000009";
	/**
	 * Codes are plain strings, so compare them with equals on the whole value, prefix included.
	 * The hex letters are upper case, so "0x8000000a" does not equal this constant's "0x8000000A".
	 */
	public final static String CHECK_PIN_ERROR_CODE = "0x8000000A";
	public final static String NEW_TEST_DOCU_ERROR_CODE = "0x8000000B";
	public final static String UPLOAD_FILE_ERROR_CODE = "0x8000000C";
	public final static String ANONYMOUS_REG_ERROR_CODE = "0x8000000D";
	/**
	 * The text differs from USER_REG_ERROR_MSG only by its trailing Chinese full stop. A
	 * comparison on message text would treat the two as different, even though both say that user
	 * registration failed.
	 */
	public final static String ANONYMOUS_REG_ERROR_MSG = "用户注册失败。";
	public final static String ANONYMOUS_LOGIN_ERROR_CODE = "0x8000000E";
	public final static String ANONYMOUS_LOGIN_ERROR_MSG = "用户匿名登录失败。";
	public final static String VERSION_CHECK_ERROR_CODE = "0x8000000F";
	/**
	 * The message says the version number in the request information is wrong, which sets it apart
	 * from the request-format code 0x80000001.
	 */
	public final static String VERSION_CHECK_ERROR_MSG = "请求信息版本号错误。";

	/**
	 * 系统环节出错
	 */
	public final static String USER_REG_ERROR_CODE = "0x80001002";
	/**
	 * This section's codes start at 0x80001002. No constant here uses 0x80001000 or 0x80001001.
	 */
	public final static String USER_REG_ERROR_MSG = "用户注册失败";
	public final static String USER_ACTIVE_ERROR_CODE = "0x80001003";
	public final static String USER_ACTIVE_ERROR_MSG = "用户激活失败";
	public final static String USER_REACTIVE_ERROR_CODE = "0x80001004";
	public final static String USER_REACTIVE_ERROR_MSG = "用户重新激活失败";
	public final static String SEND_OTP_ERROR_CODE = "0x80001005";
	public final static String SEND_OTP_ERROR_MSG = "发送短信验证码失败";
	public final static String GET_USER_LOG_ERROR_CODE = "0x80001006";
	/**
	 * This system-step code has no matching message constant.
	 */
	public final static String IDCARD_NO_ERROR_CODE = "0x80001007";
	public final static String IDCARD_NO_ERROR_MSG = "证件号码校验失败";
	public final static String DEVICE_ERROR_CODE = "0x80001008";
	public final static String DEVICE_ERROR_MSG = "设备信息查询失败";
	public final static String AUTHCODE_ERROR_CODE = "0x80001009";
	public final static String AUTHCODE_ERROR_MSG = "证书下载码无效";
	public final static String APPID_ERROR_CODE = "0x8000100A";
	public final static String APPID_ERROR_MSG = "appId信息有误";
	public final static String USER_INFO_ERROR_CODE = "0x8000100B";
	public final static String USER_INFO_ERROR_MSG = "用户身份信息有误";
	public final static String USER_NOTREG_ERROR_CODE = "0x8000100C";
	/**
	 * USER_NOTREG (0x8000100C) says the user has not registered yet. This code (0x8000100D) says
	 * no user record was found by the query. The two codes let a reader tell these cases apart.
	 */
	public final static String USER_NOTREG_ERROR_MSG = "用户尚未注册";
	public final static String USER_NOTFOUND_ERROR_CODE = "0x8000100D";
	public final static String USER_NOTFOUND_ERROR_MSG = "没有查询到用户信息";
	public final static String USER_LOCKED_ERROR_CODE = "0x8000100E";
	/**
	 * The message says an administrator froze the user. That is a different condition from
	 * OTP_LOCKED below, where the SMS verification code itself is locked.
	 */
	public final static String USER_LOCKED_ERROR_MSG = "用户被管理员冻结";
	public final static String POLICY_REJECT_ERROR_CODE = "0x8000100F";
	public final static String POLICY_REJECT_ERROR_MSG = "系统策略不允许请求的操作";
	public final static String ENTERPRISE_INFO_ERROR_CODE = "0x80001010";
	public final static String ENTERPRISE_INFO_ERROR_MSG = "企业信息有误";
	public final static String SAVE_USER_IDCARD_PICTURE_ERROR_CODE = "0x80000011";
	public final static String SAVE_USER_IDCARD_PICTURE_ERROR_MSG = "保存用户身份证照片失败。";
	public final static String CHECK_OTP_ERROR_CODE = "0x80001012";
	/**
	 * A wrong SMS code (0x80001012) and a locked SMS code (0x80001013) are separate codes. A
	 * locked code cannot be told apart from a wrong one by the message alone unless this pair is
	 * used.
	 */
	public final static String CHECK_OTP_ERROR_MSG = "短信验证码错误";
	public final static String OTP_LOCKED_ERROR_CODE = "0x80001013";
	public final static String OTP_LOCKED_ERROR_MSG = "短信验证码已经被锁定";
	
	/**
	 * 数据签名
	 */
	public final static String ADD_DATA_SIGN_JOB_ERROR_CODE = "0x80003002";
	/**
	 * Codes 0x80003002 to 0x80003005 cover the single data-signing job: add it, fetch it, sign the
	 * data and finish signing.
	 */
	public final static String ADD_DATA_SIGN_JOB_ERROR_MSG = "添加数据签名失败";
	public final static String GET_DATA_SIGN_JOB_ERROR_CODE = "0x80003003";
	public final static String GET_DATA_SIGN_JOB_ERROR_MSG = "获取数据签名失败";
	public final static String SIGN_DATA_ERROR_CODE = "0x80003004";
	public final static String SIGN_DATA_ERROR_MSG = "签署数据失败";
	public final static String SIGN_DATA_FINISH_ERROR_CODE = "0x80003005";
	public final static String SIGN_DATA_FINISH_ERROR_MSG = "签署数据完成失败";
	/**
	 * This data-signing code has no matching message constant.
	 */
	public final static String GET_CONFIG_ERROR_CODE = "0x80003006";
	public final static String ADD_SIGN_DATA_GROUP_ERROR_CODE = "0x80003007";
	/**
	 * Codes 0x80003007 to 0x8000300B cover batch data-signing tasks: add, get result, query
	 * status, initialise and finish.
	 */
	public final static String ADD_SIGN_DATA_GROUP_ERROR_MSG = "添加批量数据签名任务失败";
	public final static String GET_DATA_GROUP_RESULT_ERROR_CODE = "0x80003008";
	public final static String GET_DATA_GROUP_RESULT_ERROR_MSG = "获取批量数据签名结果失败";
	public final static String GET_DATA_GROUP_STATUS_ERROR_CODE = "0x80003009";
	public final static String GET_DATA_GROUP_STATUS_ERROR_MSG = "查询批量数据签名任务状态失败";
	public final static String SIGN_DATA_GROUP_INIT_ERROR_CODE = "0x8000300A";
	public final static String SIGN_DATA_GROUP_INIT_ERROR_MSG = "初始化数据签名任务失败";
	public final static String SIGN_DATA_GROUP_FINISH_ERROR_CODE = "0x8000300B";
	public final static String SIGN_DATA_GROUP_FINISH_ERROR_MSG = "数据签名任务结束失败";
	public final static String GET_ENTERPRISE_SEAL_LIST_ERROR_CODE = "0x8000300C";
	public final static String GET_ENTERPRISE_SEAL_LIST_ERROR_MSG = "查询企业签章信息失败";
	public final static String GET_ENTERPRISE_SEAL_IMAGE_ERROR_CODE = "0x8000300D";
	public final static String GET_ENTERPRISE_SEAL_IMAGE_ERROR_MSG = "查询企业签章失败";
	public final static String GET_APP_POLICY_ERROR_CODE = "0x8000300E";
	public final static String GET_APP_POLICY_ERROR_MSG = "查询应用策略失败";
	/**
	 * The code after 0x8000300E is 0x80003010. No constant here uses 0x8000300F.
	 */
	public final static String ADD_WEBPAGE_SIGN_JOB_ERROR_CODE = "0x80003010";
	public final static String ADD_WEBPAGE_SIGN_JOB_ERROR_MSG = "添加网页签章失败";
	public final static String GTE_WEBPAGE_SIGN_RESULT_ERROR_CODE = "0x80003011";
	public final static String GTE_WEBPAGE_SIGN_RESULT_ERROR_MSG = "查询网页签章结果失败";
	public final static String IMPORT_EN_CERT_ERROR_CODE = "0x80003012";
	/**
	 * The message says updating the enterprise hosted certificate failed, not importing one.
	 */
	public final static String IMPORT_EN_CERT_ERROR_MSG = "更新企业托管证书失败";
	
	
	/**
	 * 文档签署
	 */
	public final static String ADD_DOCU_SIGN_JOB_ERROR_CODE = "0x80004002";
	/**
	 * This section runs from 0x80004002 to 0x80004036, with 0x8000401F left unused between
	 * TSS_SIGN_JOB and GET_USER_STATUS.
	 */
	public final static String ADD_DOCU_SIGN_JOB_ERROR_MSG = "添加文档签章失败";
	public final static String ADD_DOCU_STATUS_ERROR_CODE = "0x80004003";
	public final static String ADD_DOCU_STATUS_ERROR_MSG = "获取文档状态失败";
	public final static String SIGN_DOCU_STATUS_ERROR_CODE = "0x80004004";
	public final static String SIGN_DOCU_STATUS_ERROR_MSG = "签署文档验证失败";
	public final static String GET_USER_DEVICE_LIST_ERROR_CODE = "0x80004005";
	public final static String GET_USER_DEVICE_LIST_ERROR_MSG = "获取用户设备列表失败";
	public final static String DEL_USER_DEVICE_ERROR_CODE = "0x80004006";
	public final static String DEL_USER_DEVICE_ERROR_MSG = "删除用户设备信息失败";
	public final static String SET_USER_ESEAL_ERROR_CODE = "0x80004007";
	public final static String SET_USER_ESEAL_ERROR_MSG = "添加用户签章失败";
	public final static String GET_USER_ESEAL_ERROR_CODE = "0x80004008";
	public final static String GET_USER_ESEAL_ERROR_MSG = "获取用户签章失败";
	public final static String ADD_TRUSTED_USER_ERROR_CODE = "0x80004009";
	public final static String ADD_TRUSTED_USER_ERROR_MSG = "添加可信用户失败";
	public final static String DELETE_USER_ERROR_CODE = "0x8000400A";
	public final static String DELETE_USER_ERROR_MSG = "注销用户失败";
	public final static String GET_USER_KEY_STATE_ERROR_CODE = "0x8000400B";
	public final static String GET_USER_KEY_STATE_ERROR_MSG = "查询用户密钥状态失败";
	public final static String MOBILE_ADD_SIGN_DATA_JOB_ERROR_CODE = "0x8000400C";
	/**
	 * This text is identical to MOBILE_ADD_SIGN_DATA_GROUP_ERROR_MSG, so only the code (0x8000400C
	 * versus 0x8000401D) separates the single job from the group case.
	 */
	public final static String MOBILE_ADD_SIGN_DATA_JOB_ERROR_MSG = "添加签名数据失败";
	public final static String MOBILE_QUERY_IMEI_ERROR_CODE = "0x8000400D";
	public final static String MOBILE_QUERY_IMEI_ERROR_MSG = "查询设备ID失败";
	public final static String ADD_ENTERPRISE_USER_ERROR_CODE = "0x8000400E";
	public final static String ADD_ENTERPRISE_USER_ERROR_MSG = "添加企业操作员失败";
	public final static String ADD_ENTERPRISE_DOCU_ERROR_CODE = "0x8000400F";
	public final static String ADD_ENTERPRISE_DOCU_ERROR_MSG = "添加企业待签文档失败";
	public final static String REPEATED_TRUSTED_USER_ERROR_CODE = "0x80004010";
	/**
	 * The text matches REPEATED_ANONYMOUS_USER_ERROR_MSG word for word. It says the user already
	 * exists and points to the user-recovery function.
	 */
	public final static String REPEATED_TRUSTED_USER_ERROR_MSG = "用户已经存在，请使用用户找回功能。";
	public final static String UPDATE_TRUSTED_USER_ERROR_CODE = "0x80004011";
	/**
	 * Codes 0x80004011 to 0x80004013 have no message constants. Neither does
	 * QUERY_APP_USER_ERROR_CODE below.
	 */
	public final static String LOGOUT_ERROR_CODE = "0x80004012";
	public final static String PUSH_HASH1_ERROR_CODE = "0x80004013";
	public final static String UPDATE_USER_MOBILE_ERROR_CODE = "0x80004014";
	public final static String UPDATE_USER_MOBILE_ERROR_MSG = "修改用户手机号码失败";
	public final static String QUERY_APP_USER_ERROR_CODE = "0x80004015";
	public final static String LOCK_USERR_CHECK_ERROR_CODE = "0x80004016";
	/**
	 * The message says the freeze state could not change because the target state was not
	 * recognised. LOCK_USERR_ERROR_MSG just below covers a freeze change that failed for other
	 * reasons.
	 */
	public final static String LOCK_USERR_CHECK_ERROR_MSG = "修改用户冻结状态失败，无法识别目标状态";
	public final static String LOCK_USERR_ERROR_CODE = "0x80004017";
	public final static String LOCK_USERR_ERROR_MSG = "修改用户冻结状态失败";
	public final static String QUERY_SERVER_URL_ERROR_CODE = "0x80004018";
	public final static String QUERY_SERVER_URL_ERROR_MSG = "查询服务器URL失败";
	public final static String ADD_USER_IDCARD_PICTURE_ERROR_CODE = "0x80004019";
	public final static String ADD_USER_IDCARD_PICTURE_ERROR_MSG = "添加用户身份证图片失败";
	public final static String GET_ENTERPRISE_DOCU_RESULT_ERROR_CODE = "0x8000401A";
	public final static String GET_ENTERPRISE_DOCU_RESULT_ERROR_MSG = "查询企业文档签章结果失败";
	public final static String GET_ENTERPRISE_DOCU_STATUS_ERROR_CODE = "0x8000401B";
	public final static String GET_ENTERPRISE_DOCU_STATUS_ERROR_MSG = "查询企业文档签章状态失败";
	public final static String GET_ENUSER_CERT_ERROR_CODE = "0x8000401C";
	public final static String GET_ENUSER_CERT_ERROR_MSG = "查询企业用户证书失败";
	public final static String MOBILE_ADD_SIGN_DATA_GROUP_ERROR_CODE = "0x8000401D";
	public final static String MOBILE_ADD_SIGN_DATA_GROUP_ERROR_MSG = "添加签名数据失败";
	public final static String TSS_SIGN_JOB_ERROR_CODE = "0x8000401E";
	public final static String TSS_SIGN_JOB_ERROR_MSG = "时间戳签名失败";
	public final static String GET_USER_STATUS_ERROR_CODE = "0x80004020";
	/**
	 * The code before this is 0x8000401E, so 0x8000401F is skipped.
	 */
	public final static String GET_USER_STATUS_ERROR_MSG = "获取用户状态失败";
	public final static String GET_USER_INFO_ERROR_CODE = "0x80004021";
	public final static String GET_USER_INFO_ERROR_MSG = "获取用户信息失败";
	public final static String ADD_ANONYMOUS_USER_ERROR_CODE = "0x80004022";
	public final static String ADD_ANONYMOUS_USER_ERROR_MSG = "添加匿名用户失败";
	public final static String REPEATED_ANONYMOUS_USER_ERROR_CODE = "0x80004023";
	/**
	 * The text matches REPEATED_TRUSTED_USER_ERROR_MSG exactly, so the code is the only way to
	 * tell whether an anonymous or a trusted user was duplicated.
	 */
	public final static String REPEATED_ANONYMOUS_USER_ERROR_MSG = "用户已经存在，请使用用户找回功能。";
	public final static String QUERY_USER_INFO_ERROR_CODE = "0x80004024";
	public final static String QUERY_USER_INFO_ERROR_MSG = "查询用户信息失败。";
	public final static String QUERY_CERT_CHAIN_ERROR_CODE = "0x80004025";
	public final static String QUERY_CERT_CHAIN_ERROR_MSG = "查询信任链信息失败";
	public final static String UPDATE_APP_CACHANNEL_ERROR_CODE = "0x80004026";
	public final static String UPDATE_APP_CACHANNEL_ERROR_MSG = "修改应用证书渠道信息失败";
	public final static String UPDATE_APP_CERT_CHAIN_ERROR_CODE = "0x80004027";
	public final static String UPDATE_APP_CERT_CHAIN_ERROR_MSG = "修改应用信任链失败";
	public final static String UPDATE_APP_POLICY_ERROR_CODE = "0x80004028";
	public final static String UPDATE_APP_POLICY_ERROR_MSG = "修改应用策略信息失败";
	public final static String UPDATE_APP_STATUS_ERROR_CODE = "0x80004029";
	public final static String UPDATE_APP_STATUS_ERROR_MSG = "修改应用状态失败";
	public final static String DELETE_ENTERPRISE_USER_ERROR_CODE = "0x8000402A";
	public final static String DELETE_ENTERPRISE_USER_ERROR_MSG = "删除企业操作员失败";
	public final static String ADD_USER_COLOCATION_KEY_ERROR_CODE = "0x8000402B";
	public final static String ADD_USER_COLOCATION_KEY_ERROR_MSG = "添加用户托管密钥失败";
	public final static String GET_SIGN_LOCATION_ERROR_CODE = "0x8000402C";
	public final static String GET_SIGN_LOCATION_ERROR_MSG = "查询文档签章位置失败";
	public final static String GET_USER_DEVICE_CERT_ERROR_CODE = "0x8000402D";
	public final static String GET_USER_DEVICE_CERT_ERROR_MSG = "获取用户设备证书失败";
	public final static String UPDATE_ENTERPRISE_USER_MOBILE_ERROR_CODE = "0x8000402E";
	public final static String UPDATE_ENTERPRISE_USER_MOBILE_ERROR_MSG = "修改企业操作员手机号码失败";
	public final static String UPDATE_ENTERPRISE_USER_LOCKED_STATE_ERROR_CODE = "0x8000402F";
	public final static String UPDATE_ENTERPRISE_USER_LOCKED_STATE_ERROR_MSG = "修改企业操作员冻结状态失败";
	public final static String UPDATE_MSSG_STATUS_ERROR_CODE = "0x80004030";
	/**
	 * The message says changing the gateway status failed.
	 */
	public final static String UPDATE_MSSG_STATUS_ERROR_MSG = "修改网关状态失败";
	public final static String SET_DOCU_SYNC_FINISH_ERROR_CODE = "0x80004031";
	public final static String SET_DOCU_SYNC_FINISH_ERROR_MSG = "设置签章结束状态失败";
	public final static String UPDATE_USER_SEAL_ERROR_CODE = "0x80004032";
	public final static String UPDATE_USER_SEAL_ERROR_MSG = "修改用户签章图片失败";
	public final static String DELETE_USER_DEVICE_CERT_ERROR_CODE = "0x80004033";
	public final static String DELETE_USER_DEVICE_CERT_ERROR_MSG = "注销用户设备证书失败";
	public final static String REQUEST_CERT_ERROR_CODE = "0x80004034";
	public final static String REQUEST_CERT_ERROR_MSG = "签发证书失败";
	public final static String UPDATE_USER_AUTH_PIN_ERROR_CODE = "0x80004035";
	public final static String UPDATE_USER_AUTH_PIN_ERROR_MSG = "修改用户PIN口令失败";
	public final static String VERIFY_SIGN_ERROR_CODE = "0x80004036";
	/**
	 * The wording is close to CHECK_SIGNATURE_ERROR_MSG in the plugin section, but the codes
	 * differ: 0x80004036 here versus 0x80008001.
	 */
	public final static String VERIFY_SIGN_ERROR_MSG = "数据签名验证失败";
	
	/**
	 * 时间戳签名
	 */
	public final static String TSS_VERIFY_SIGN_ERR1_ERROR_CODE = "0x80004501";
	/**
	 * ERR1 to ERR6 (0x80004501 to 0x80004506) each name one reason a timestamp signature failed to
	 * verify. This first one is the signature check itself failing.
	 */
	public final static String TSS_VERIFY_SIGN_ERR1_ERROR_MSG = "时间戳签名验证不通过";
	public final static String TSS_VERIFY_SIGN_ERR2_ERROR_CODE = "0x80004502";
	/**
	 * ERR2 says the original content did not verify, as opposed to the signature.
	 */
	public final static String TSS_VERIFY_SIGN_ERR2_ERROR_MSG = "原文验证不通过";
	public final static String TSS_VERIFY_SIGN_ERR3_ERROR_CODE = "0x80004503";
	/**
	 * ERR3 says the chain does not end at a trusted root.
	 */
	public final static String TSS_VERIFY_SIGN_ERR3_ERROR_MSG = "不是所信任的根";
	public final static String TSS_VERIFY_SIGN_ERR4_ERROR_CODE = "0x80004504";
	/**
	 * ERR4 says the certificate that issued the timestamp is not yet valid. ERR6 is its
	 * counterpart for a timestamp server certificate that has expired.
	 */
	public final static String TSS_VERIFY_SIGN_ERR4_ERROR_MSG = "签发时间戳证书未生效";
	public final static String TSS_VERIFY_SIGN_ERR5_ERROR_CODE = "0x80004505";
	/**
	 * ERR5 says the certificate could not be found.
	 */
	public final static String TSS_VERIFY_SIGN_ERR5_ERROR_MSG = "查询不到此证书";
	public final static String TSS_VERIFY_SIGN_ERR6_ERROR_CODE = "0x80004506";
	public final static String TSS_VERIFY_SIGN_ERR6_ERROR_MSG = "签发时间戳服务器证书过期";
	public final static String TSS_VERIFY_SIGN_ERROR_CODE = "0x80004507";
	/**
	 * 0x80004507 comes after the six numbered reasons. Its message is a general statement that
	 * timestamp signature verification failed, with no specific cause.
	 */
	public final static String TSS_VERIFY_SIGN_ERROR_MSG = "时间戳签名验证失败";
	
	/**
	 * 消息服务接口
	 */
	public final static String MQ_ADD_CLIENT_ERROR_CODE = "0x80005001";
	/**
	 * No code in the messaging section has a message constant.
	 */
	public final static String MQ_AUTH_CLIENT_ERROR_CODE = "0x80005002";
	public final static String MQ_POST_MESSAGE_ERROR_CODE = "0x80005003";
	public final static String MQ_COMMIT_MESSAGE_ERROR_CODE = "0x80005004";
	public final static String MQ_QUERY_MESSAGE_ERROR_CODE = "0x80005005";
	
	/**
	 * 渠道管理应用接口
	 */
	public final static String MANAGER_ADD_CUSTOMER_ERROR_CODE = "0x80006001";
	/**
	 * The channel-management codes 0x80006001 and 0x80006002 have no message constants.
	 */
	public final static String MANAGER_REQ_DEVICE_CERT_ERROR_CODE = "0x80006002";

	
	/**
	 * 托管证书接口
	 */
	public final static String ENTERPRISE_CERT_REQ_ERROR_CODE = "0x80007001";
	/**
	 * In this section only 0x80007002 has a message. It says changing the state of an enterprise
	 * hosted key failed, while the request code 0x80007001 has no text.
	 */
	public final static String UPDATE_ENTERPRISE_CERT_STATE_ERROR_CODE = "0x80007002";
	public final static String UPDATE_ENTERPRISE_CERT_STATE_ERROR_MSG = "修改企业托管密钥状态失败";

	
	/**
	 * 功能插件接口
	 */
	public final static String CHECK_SIGNATURE_ERROR_CODE = "0x80008001";
	/**
	 * The message says checking a data signature failed. The code sits in the 0x80008xxx block for
	 * function-plugin interfaces.
	 */
	public final static String CHECK_SIGNATURE_ERROR_MSG = "数据签名检验失败";

	/**
	 * 身份检测
	 */
	public final static String IDCHECK_CONNECTION_ERROR_CODE = "0x80009001";
	/**
	 * This message blames a network error while connecting to the real-name authentication
	 * service. It separates connection trouble from a real-name check that ran and failed
	 * (IDCHECK, 0x80009006).
	 */
	public final static String IDCHECK_CONNECTION_ERROR_MSG = "连接实名认证服务出现网络错误。";
	public final static String GET_IDCARD_PICTURE_ERROR_CODE = "0x80009002";
	/**
	 * Querying the ID-card photo raised an error. NO_IDCARD_PICTURE below instead means no stored
	 * photo exists to compare against.
	 */
	public final static String GET_IDCARD_PICTURE_ERROR_MSG = "查询身份证照片出错。";
	public final static String NO_IDCARD_PICTURE_ERROR_CODE = "0x80009003";
	public final static String NO_IDCARD_PICTURE_ERROR_MSG = "没有用于比对的用户身份证照片。";
	public final static String COMPARE_FACE_ERROR_CODE = "0x80009004";
	/**
	 * COMPARE_FACE (0x80009004) means the comparison ran and did not match. COMPARE_FACE_EXCEPTION
	 * (0x80009005) means an error occurred during the comparison, so a caller can tell a rejection
	 * from a failure.
	 */
	public final static String COMPARE_FACE_ERROR_MSG = "人脸比对未通过。";
	public final static String COMPARE_FACE_EXCEPTION_ERROR_CODE = "0x80009005";
	public final static String COMPARE_FACE_EXCEPTION_ERROR_MSG = "人脸比对过程中出现错误。";
	public final static String IDCHECK_ERROR_CODE = "0x80009006";
	/**
	 * The real-name check did not pass. USER_INFO_CONFIRM (0x80009007) below reports that user
	 * identity authentication did not pass.
	 */
	public final static String IDCHECK_ERROR_MSG = "实名认证未通过。";
	public final static String USER_INFO_CONFIRM_ERROR_CODE = "0x80009007";
	public final static String USER_INFO_CONFIRM_ERROR_MSG = "用户身份认证未通过。";
	
}
