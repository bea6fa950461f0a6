/*
 * Defines a fixed catalogue of result codes, each pairing a code string with a human-readable
 * message, mostly in Chinese. The private constructor builds each constant once and stores both
 * strings in final fields. Callers read them back through value() and getDesc(); the enum holds no
 * other state and needs no call order. SUCCESS carries "0", and every other constant carries
 * "0x8000" followed by four uppercase hex digits. The first of those four digits places a code in
 * a range (0, 1, 2, 3, 4, 6, 7, 8 or 9), and the constants below are declared grouped by those
 * ranges.
 */
package cn.org.bjca.mssp.server.protocol;

/**
 * values() and ordinal() follow the declaration order below, not the numeric order of the code
 * strings. For example, TSS_VERIFY_SIGN_ERROR ("0x80004507") is declared before
 * NOT_FOUND_VAILD_CERT_ERROR ("0x80004037"), so it has the smaller ordinal despite the larger
 * code.
 */
public enum ReturnCodeEnum {
	/**
	 * SUCCESS is the only constant whose value is the plain string "0"; every other value starts
	 * with "0x8000". A caller separating success from failure can therefore compare against this
	 * constant's value() rather than parsing the code.
	 */
	SUCCESS("0", "成功"),
	/**
	 * This takes the lowest error code, 0x80000000, and its message is a general apology for an
	 * internal failure rather than a description of a specific operation.
	 */
	SERVICE_EXCEPTION_ERROR("0x80000000", "我们都有不顺利的时候，程序猿们已经在处理了。"),
	/**
	 * The 0x800000xx range covers general request, token, login, upload, version and storage
	 * failures. It counts in hex, so CHECK_PIN_ERROR follows 0x80000009 at 0x8000000A and
	 * VERSION_CHECK_ERROR at 0x8000000F precedes 0x80000010.
	 */
	REQ_PARAM_ERR("0x80000001", "请求参数错误"),
	REQUEST_TOKEN_ERROR("0x80000002", "TOKEN证验证失败，请重新获取TOKEN"),
	USER_LOGIN_ERROR("0x80000003", "用户登录失败。"),
	IDENTIRY_CHECK_ERROR("0x80000004", "用户身份检测失败。"),
	AUTH_CODE_REG_ERROR("0x80000005", "受信用户注册失败。"),
	UPDATE_PERSONAL_IMG_ERROR("0x80000006", "上传用户签名图片失败。"),
	WELCOME_ERROR("0x80000007", "获取欢迎信息失败。"),
	PRE_CHECK_ERROR("0x80000008","预验证信息失败。"),
	PLEASE_RETRIEVE_ERROR("0x80000009", "用户已经注册，请从找回功能激活设备"),
	CHECK_PIN_ERROR("0x8000000A", "PIN口令错误"),
	NEW_TEST_DOCU_ERROR("0x8000000B", "添加测试文档失败。"),
	UPLOAD_FILE_ERROR("0x8000000C", "上传文件失败。"),
	ANONYMOUS_REG_ERROR("0x8000000D", "用户匿名注册失败。"),// 匿名模块
	ANONYMOUS_LOGIN_ERROR("0x8000000E", "用户匿名登录失败。"),
	VERSION_CHECK_ERROR("0x8000000F", "请求信息版本号错误。"),// 版本号
	SQL_EXCEPTION("0x80000010", "数据保存失败。"),//数据库异常

	/**
	 * The string "0x80000011" is also the value of SAVE_USER_IDCARD_PICTURE_ERROR further down.
	 * Comparing value() strings cannot tell these two constants apart, while comparing the
	 * constants themselves can.
	 */
	GET_DATA_ERROR("0x80000011", "获取数据失败"),
	FORMAT_CONVERSION_ERROR("0x80000012", "格式转换错误"), //格式转换错误
	SEND_MQ_MESSAGE_ERROR("0x80000013", "发送通知消息失败"),


	/**
	 * The 0x800010xx range starts here at 0x80001002 and covers user registration, activation, OTP
	 * messages, identity checks, device records and certificate requests.
	 */
	USER_REG_ERROR("0x80001002", "用户注册失败。"),
	USER_ACTIVE_ERROR("0x80001003", "用户激活失败"),
	USER_REACTIVE_ERROR("0x80001004", "用户重新激活失败"),//激活异常
	SEND_OTP_ERROR("0x80001005", "发送短信验证码失败"),
	GET_USER_LOG_ERROR("0x80001006", "获取日志列表失败"),
	IDCARD_NO_ERROR("0x80001007", "证件号码校验失败"),
	DEVICE_ERROR("0x80001008", "设备信息查询失败"),
	AUTHCODE_ERROR("0x80001009", "证书下载码无效"),
	APPID_ERROR("0x8000100A", "应用信息错误"),
	USER_INFO_ERROR("0x8000100B", "用户身份信息有误"),

	USER_NOTREG_ERROR("0x8000100C", "用户尚未注册"),
	USER_NOTFOUND_ERROR("0x8000100D", "没有查询到用户信息"),
	USER_LOCKED_ERROR("0x8000100E", "用户被冻结"),
	POLICY_REJECT_ERROR("0x8000100F", "系统策略不允许请求的操作"),
	ENTERPRISE_INFO_ERROR("0x80001010", "企业信息有误"),
	/**
	 * Although declared among the 0x800010xx constants, this one's value 0x80000011 lies in the
	 * 0x800000xx range and is the same string as GET_DATA_ERROR's value.
	 */
	SAVE_USER_IDCARD_PICTURE_ERROR("0x80000011", "保存用户身份证照片失败。"),
	CHECK_OTP_ERROR("0x80001012", "短信验证码错误"),
	OTP_LOCKED_ERROR("0x80001013", "短信验证码已经被锁定"),
	USERID_OR_USERSTATUS_NULL_ERROR("0x80001014", "用户id或用户状态为空"),
	CODE_NULL_ERROR("0x80001015", "激活码为空，无法查询"),
	REPEATTED_ADD_TRUSTED_USER("0x80001017", "重复添加可信用户"),
	EXCEPTION_DUPLICATE_KEY_ERROR("0x80001018", "数据重复"),
	REPEATTED_ADD_TEMP_USER("0x80001019", "重复添加临时用户"),
	/**
	 * After 0x80001019 this range uses 0x8000101A and then jumps to 0x80001020. Values 0x8000101B
	 * through 0x8000101F are not declared by any constant here.
	 */
	USER_EXPIRED_ERROR("0x8000101A", "用户已过期"),
	USER_NOT_EXIST_ERROR("0x80001020", "用户不存在"),
	PICTURE_ADD_ERROR("0x80001021", "图片插入失败"),
	MOBILE_FORMAT_ERROR("0x80001022", "手机号格式错误"),
	USER_ACCOUNT_ERROE("0x80001023", "用户标识错误。"),
	COMPUTE_SIGN_ERROR("0x80001024", "计算签名失败。"),

	/**
	 * This message text is identical to SEND_OTP_ERROR's while the codes differ (0x80001025 versus
	 * 0x80001005). Only value(), not getDesc(), tells the two apart.
	 */
	NOTIFY_SERVICE_CLIENT_ERROR("0x80001025", "发送短信验证码失败"),
	WAIT_SIGN_DATA_ERROR("0x80001026", "待签名数据有误"),
	QUERY_ENTERPRISE_SEALINFO_ERROR("0x80001027", "查询企业印章信息出错"),
	CONNECTION_SEALMANAGE_SERVICE_ERROR("0x80001028", "连接印章管理服务失败"),
	NOE_QUERY_AVAILABLE_SEAL_ERROR("0x80001029", "没有查询到可供使用的印章"),
	PLEASE_CHECK_CONFIGFILE_AND_ISTRUE("0x80001030", "请确保配置文件存在，且证书配置正确。"),
	/**
	 * QUERY_APPPOLOCY_ERR is declared between 0x80001030 and 0x80001031 yet carries 0x80001034,
	 * the same string that COMPRESSED_PICTURE_ERROR carries four lines below.
	 */
	QUERY_APPPOLOCY_ERR("0x80001034", "查询应用策略信息失败"),
	IDCARD_HASBEEN_USEDBY_OTHERUSERS("0x80001031", "已有其他用户使用此身份证号码，请核实用户信息。"),
	NOT_FOUND_TRUSTED_USER_ERROR("0x80001032", "未找到可信用户"),
	UPDATE_TRUSTED_USER_STATE_ERROR("0x80001033", "更新可信用户冻结状态失败"),	
	COMPRESSED_PICTURE_ERROR("0x80001034", "压缩图片出错"),	
	USERINFO_NOTENOUGH_ERROR("0x80001035", "用户信息不足，无法查询用户状态。"),

	UNABLE_DEFINE_USED_CERTCHANNEL("0x80001036", "请确定要采用的证书渠道"),	
	REQ_CA_NOTIN_ALLOW_LIMITS("0x80001037", "请求的CA不在允许的范围内。"),
	CERT_ALGO_ERROR("0x80001038", "证书算法错误。"),
	APPPOLOCY_NOTALLOW_USE_FULLCERT("0x80001039", "应用策略不允许使用全托管证书。"),
	/**
	 * Unlike most constants, this message is in English. getDesc() for
	 * MSSPID_OR_AUTHCERTID_NULL_ERR, DIGESTALG_ERROR, PUBLICKEY_ALG_NOTSUPPORT_ERROR,
	 * QUERY_CERTCHAIN_ERROR and SERVER_CERT_NOTALLOW returns English text.
	 */
	MSSPID_OR_AUTHCERTID_NULL_ERR("0x80001040","msspId or authCertId is null"),
	QUERY_USER_ERROR("0x80001041", "查询用户信息失败"),
	REMOVE_USER_ERROR("0x80001042", "删除用户失败"),
	REQUEST_STATUS_ERROR("0x80001043","请求状态异常"),
	MESSAGE_CONTENT_ERROR("0x80001044","报文内容异常"),	

	/**
	 * Codes continue from 0x80001045 to 0x80001047; no constant here uses 0x80001046.
	 */
	MOBILE_USED_BYOTHERS("0x80001045","新绑定的手机号已经被其他人使用过，请确认号码正确。"),
	DEVICEINFO_SET_ERROR("0x80001047","设备信息设置有误"),
	CERT_REQUEST_INFO_NULL("0x80001048","证书请求信息为空，不能激活用户"),
	USER_STATUS_ERROR("0x80001049","用户状态错误"),
	UNABLE_DEFINE_USED_CERT_ERR("0x80001050","无法确定要使用的证书，不能激活用户。"),
	CERT_REQUEST_INFO_FORMAT_ERR("0x80001051","证书请求信息格式错误，不能激活用户。"),
	ENCRYPTION_MODE_ERROR("0x80001052", "加密方式错误"),
	USER_DEVICE_INFO_ERROR("0x80001053", "用户设备信息有误"),
	USER_STATUS_CANNOT_ACTIVE_ERROR("0x80001054", "用户状态异常，无法激活。"),
	MOBILE_QUERY_ERROR("0x80001055", "手机号查询失败。"),
	MOBILE_NOTREGISTERED_ERROR("0x80001056", "手机号未注册，请先注册"),
	APP_NOT_ALLOW_SELFREGISTRATION("0x80001057", "应用不允许自注册"),
	OLDVERSION_USER_NEED_UPGRADE("0x80001058", "旧版用户，需要管理员予以升级后再试"),
	CHECK_WAITSIGNDATA_DATATYPE_ERROR("0x80001059", "检查待签数据信息出错  数据类型设置错误"),
	SAVE_USER_IMAGE_ERROR("0x80001060", "保存用户图片失败"),
	QUERY_USER_IDCARDPHOTO_ERROR("0x80001061", "查询用户身份证照片失败"),
	APPPOLOCY_NOTALLOW_USE_OFFLINEKEYCERT("0x80001062", "应用策略不允许使用离线秘钥证书！"),
	USERINFO_ERROR("0x80001063", "用户信息错误"),
	APP_NOTALLOW_VALIDATION("0x80001064", "应用不允许进行确认"),
	PROXY_CERT_APPLY_ERROR("0x80001065","代理证书申请失败，证书请求信息为空。"),
	PARSER_CERT_REQINFO_ERROR("0x80001066","解析证书请求信息失败"),
	APPPOLOCY_NOTALLOW_GEN_CERT("0x80001067", "应用策略不允许产生证书"),

	QUERY_APP_SET_ERROR("0x80001068", "查询应用设置失败"),
	USER_NOTHAVE_ESCROWKEY("0x80001069", "用户没有托管密钥"),
	OLDPASSWORD_INCORRECT_ERR("0x80001070", "原口令不正确"),
	USER_SIGN_PASSWORD_CHECK_ERR("0x80001071", "用户签名口令检测失败"),
	CONNECT_AUTHENTICATION_SERVICE_ERR("0x80001072", "连接实名认证服务失败"),
	USERAUDENTITYINFO_NOTPASS_AUDENTITY("0x80001073", "用户身份信息未能通过实名认证"),
	USER_PHOTO_INFO_ERROR("0x80001074", "用户照片信息有误"),
	LIVINGBODY_AUDENTITY_PARSER_ERR("0x80001075", "活体认证结果解析错误"),
	
	REALNAME_AUDENTITY_PARSER_ERR("0x80001076", "实名认证结果解析错误"),
	CONNECT_LIVING_AUDENTITY_SERVIVE("0x80001077", "连接活体认证服务失败"),
	USERPHOTOINFO_NOTPASS_COMPARISON("0x80001078", "用户照片信息未能通过比对"),
	NOW_NOTSUPPORT_OTHERSTYPES("0x80001079", "系统目前不接受身份证以外的证件类型"),
	USERINFO_NOTTRUSTED_NOTADDREGISTER("0x80001080", "用户信息不在受信范围内，无法注册，请于系统管理员联系。"),
	USERAUDENTITYINFO_REGISTERED("0x80001081", "用户身份信息已经注册，重新激活设备即可。"),
	USERNAME_AND_MOBILE_MISMATCH("0x80001082", "用户姓名与手机号不匹配，无法进行注册"),	
	MOBILE_REGISTERED_BYOTHERUSER("0x80001083", "手机号已经被其他用户注册，无法进行注册"),	
	USER_NOT_REGISTERED("0x80001084", "用户未注册，无法激活设备。"),
	INVAILD_DEVICE_ERROR("0x80001085", "无效设备信息，无法重新激活。"),
	USER_APPLY_CERT_ERROR("0x80001086", "用户申请证书失败，请与管理员联系。"),
	CERT_NULL_ERROR("0x80001087", "证书为空"),	
	GET_CERT_SERIALNUMBER_ERR("0x80001088", "获取证书序列号失败"),	
	GET_USERDEVICEINFO_ERROR("0x80001089", "获取用户设备信息失败"),	
	NOT_FOUND_VALID_SIGNSEAL("0x80001090", "未找到有效签章"),
	LOCALCERT_READ_ERROR("0x80001091", "本地证书读取错误"),
	LOCALCERTPASSWORD_READ_ERROR("0x80001092", "本地证书口令读取错误"),
	
	ACYIVE_DEVICE_ERROR("0x80001093", "激活设备失败"),
	NOTFOUND_WANTACTIVE_USERINFO("0x80001094", "没有找到要激活的用户信息"),	
	PICTURE_FORMAT_ERROR("0x80001095", "图片格式不正确"),
	SET_USER_SIGNIMAGE_ERROR("0x80001096", "设置用户签名图片失败"),	
	NOT_QUERY_UPDATE_USER("0x80001097", "没有查询到要修改的用户，请确认用户信息。"),	
	VERIFYCODE_ERROR("0x80001098", "验证码错误"),	
	ADD_NEW_TEST_DOCUMENT_ERROR("0x80001099", "添加新测试文档失败"),	
	/**
	 * From here the range counts past 0x80001099 to 0x80001100 and on to 0x80001117, so the last
	 * three digits advance like decimal numbers rather than through hex letters.
	 */
	DELETE_DEVICE_INFO_ERROR("0x80001100", "删除设备信息失败"),	

	LOCK_USER_ERROR("0x80001101", "冻结用户失败"),	
	QUERY_APPINFO_ERROR("0x80001102", "查询应用信息出错"),	
	CHECK_APPINFO_ERROR("0x80001103", "校验应用信息出错  数据类型设置错误"),
	NOT_QUERY_ACTIVE_DEVICEINFO("0x80001104", "没有查询到已激活的设备信息"),	
	DELETE_USERCERTINFO_ERROR("0x80001105", "注销用户证书信息失败"),	
	GET_CERT_DN_ERROR("0x80001106", "获取证书DN失败"),	
	
	ENTERPRISE_USER_QUERY_ERR("0x80001107", "企业用户查询错误"),	
	APPID_AND_SIGNATURE_NOTMATCH("0x80001108", "appID与签名值不符"),	
	READ_DATA_LESSTHAN_CONTENTLENGTH("0x80001109", "读取数据小于ContentLength"),	
	GETFILETYPE_ERROE("0x80001110", "获取文件类型错误"),	
	GETFILELENGTH_ERROE("0x80001111", "获取文件长度错误"),	
	
	GET_P10_ERROR("0x80001112", "获取P10出错"),
	KEYINFO_INCOMPLETE_ERR("0x80001113", "密钥信息不全"),	
	REQ_DOCUMENTLIST_FILESTATUS_ERR("0x80001114", "请求文档列表中文档状态错误"),	
	GET_PUBLICKEY_INFO_ERR("0x80001115", "获取公钥信息出错"),	
	CHECK_IMAGE_HMAC_SYS_ERR("0x80001116", "认证照片信息检查出错"),	
	CHECK_IMAGE_HMAC_ERR("0x80001117", "认证照片信息不可信"),	
	
	/**
	 * The 0x800020xx range covers key length, connection to the signing service, enterprise and
	 * device keys and certificates, cloud and server signing and PIN comparison. No constant uses
	 * 0x80002008.
	 */
	KEYLENGTH_ERROR("0x80002001", "密钥长度有误"),
	CONNECTION_SIGNSERVER_ERROR("0x80002002", "连接签名服务出现错误"),
	APPLY_ENTERPRISEKEY_ERROR("0x80002003", "申请企业密钥出现错误"),
	UPDATE_ENTERPRISE_CERT_ERROR("0x80002004", "更新企业证书出现错误"),
	APPLY_DEVICECERT_ERROR("0x80002005", "申请设备证书出现错误"),
	NETWORK_ERROR("0x80002006", "网络错误，请稍候重试。"),
	SEND_ACTIVE_OTP_ERROR("0x80002007", "发送激活短信失败"),
	/**
	 * The message ties a key generation failure to the verification code, asking the user to
	 * confirm it. It is a different constant and code from GENKEY_ERROR (0x80002020).
	 */
	GEN_KEY_ERROR("0x80002009", "产生密钥失败,请确认验证码是否正确"),
	
	SIGNSERVICE_RETURN_DATAEXCEPTION_ERR("0x80002010", "签名服务返回数据异常"),
	SIGNAPPLICATION_ERROR("0x80002011", "签署申请书错误"),
	GEN_CERT_ERROR("0x80002012", "产生证书失败"),
	ALGORITHMS_ERROR("0x80002013", "算法错误"),
	CLOUD_SIGN_ERROR("0x80002014", "云端签名失败，请稍候重试。"),
	SIGN_SYSTEM_ERROR("0x80002015", "签名系统错误"),
	SIGN_VERIFY_ERROR("0x80002016", "签名验证失败,请确认签名口令正确"),
	CHECK_USER_PASSWORD_ERROR("0x80002017", "检查用户口令失败"),
	GET_USER_KEY_INFO_ERROR("0x80002018", "获取用户密钥信息失败"),
	DELETE_USERKEY_ERROR("0x80002019", "注销用户密钥失败"),
	GENKEY_ERROR("0x80002020", "产生密钥错误"),
	SIGN_ERROR("0x80002021", "签名错误"),
	CLIENT_SIGNVALUE_ERROR("0x80002022", "客户端签名值错误"),
	SERVER_SIGN_ERROR("0x80002023", "服务端签名失败"),
	COMPARE_USER_PIN_CODE_ERR("0x80002024", "对比用户PIN码失败"),
	/**
	 * The 0x800030xx range starts at 0x80003002 and covers data signing jobs, batch signing,
	 * gateway configuration, seals, documents, escrow keys and timestamps.
	 */
	ADD_DATA_SIGN_JOB_ERROR("0x80003002", "添加数据签名失败"),
	GET_DATA_SIGN_JOB_ERROR("0x80003003", "获取数据签名失败"),
	SIGN_DATA_ERROR("0x80003004", "签署数据失败"),
	SIGN_DATA_FINISH_ERROR("0x80003005", "签署数据完成失败"),
	
	GET_CONFIG_ERROR("0x80003006", "获取网关配置信息有误"),
	ADD_SIGN_DATA_GROUP_ERROR("0x80003007", "添加批量数据签名任务失败"),	
	GET_DATA_GROUP_RESULT_ERROR("0x80003008", "获取批量数据签名结果失败"),
	GET_DATA_GROUP_STATUS_ERROR("0x80003009", "查询批量数据签名任务状态失败"),

	/**
	 * Codes 0x8000300A to 0x8000300E use hex letters, and the next block resumes at 0x80003010, so
	 * 0x8000300F and 0x80003013 are not declared here.
	 */
	SIGN_DATA_GROUP_INIT_ERROR("0x8000300A", "初始化数据签名任务失败"),
	SIGN_DATA_GROUP_FINISH_ERROR("0x8000300B", "数据签名任务结束失败"),	
	GET_ENTERPRISE_SEAL_LIST_ERROR("0x8000300C", "查询企业签章信息失败"),
	GET_ENTERPRISE_SEAL_IMAGE_ERROR("0x8000300D", "查询企业印章图片失败"),
	GET_APP_POLICY_ERROR("0x8000300E", "查询应用策略失败"),
	
	ADD_WEBPAGE_SIGN_JOB_ERROR("0x80003010", "添加网页签章失败"),
	GTE_WEBPAGE_SIGN_RESULT_ERROR("0x80003011", "查询网页签章结果失败"),
	IMPORT_EN_CERT_ERROR("0x80003012", "更新企业托管证书失败"),
	
	GET_DOCUMENT_DATA_ERROR("0x80003014", "获取文档数据失败"),
	WAIT_SIGN_USERINFO_ERROR("0x80003015", "待签名用户信息错误"),	
	NO_PRIVILEGES_SIGNDATA_ERROR("0x80003016", "您没有权限签名当前数据"),	
	SIGNTYPE_ERROR("0x80003017", "签名类型错误"),
	LACK_DATA_GRADE_ERROR("0x80003018", "缺少数据等级"),
	KEYINFO_INVALID_ERROR("0x80003019", "密钥信息无效"),
	
	SIGN_TASK_TIMED_OUT_ERROR("0x80003020", "签名任务超时，不能继续签名。"),
	SIGN_TASK_FINISH_ERROR("0x80003021", "签名任务已经完成，不能重复签名。"),
	/**
	 * ADD_SIGNDATA_GROUP_ERROR (0x80003022) and ADD_SIGN_DATA_GROUP_ERROR (0x80003007) are
	 * separate constants with near-identical names and different codes.
	 */
	ADD_SIGNDATA_GROUP_ERROR("0x80003022", "添加签名数据组出现错误"),
	NOT_FOUND_QUERY_SIGNDATA_ERROR("0x80003023","未查询到签名数据"),
	QUERY_BATCH_SIGN_RESULTS_ERROR("0x80003024","查询批量签名结果失败"),
	QUERY_BATCH_SIGNSTATUD_ERROR("0x80003025","查询批量签名状态失败"),
	NO_PRIVILEGES_SIGN_APPDATA_ERROR("0x80003026","您没有权限签署该应用的数据"),
	USERCERT_CHANGED_RE_ADDSIGNTASK("0x80003027","用户证书发生变化，请重新添加签名任务"),
	COMPUTE_HASH_ERROR("0x80003028","计算Hash值失败"),
	CLIENT_SIGN_DATA_ERROR("0x80003029","客户端签名数据有误"),
	SIGNDATA_ERROR("0x80003030","签名数据有误"),
	SM2_CERT_ERROR("0x80003032", "SM2证书错误"),
	ADD_CHALLENGE_CODE_SIGNTASK_ERR("0x80003033", "添加挑战码签名任务，用户身份验证失败"),
	USER_NOTHAVE_AVAILABLE_ESCROWKEY_ERR("0x80003034", "用户没有可用的托管密钥"),

	TIMESTAMP_SIGNALGO_ERR("0x80003035", "时间戳签名算法错误"),
	TIMESTAMP_EXCESSIVE_OFFSET("0x80003036", "时间戳偏移过大，请时间校准后再进行查询。"),
	SIGN_JOB_TYPE_ERROR("0x80003037", "签名任务类型错误"),
	NOT_QUERY_VALID_USER_INFO_ERROR("0x80003038","没有查询到有效用户信息"),
	/**
	 * USER_LOCKED_ERR here (0x80003039) and USER_LOCKED_ERROR (0x8000100E) both report a frozen
	 * user but are distinct constants in different ranges.
	 */
	USER_LOCKED_ERR("0x80003039","用户已被冻结"),
	USER_AUTHORIZATION_INFO_EXPIRED_ERR("0x80003040", "用户授权信息已过期"),
	USER_AUTHORIZATION_INFO_INVALID_ERR("0x80003041", "用户授权信息无效"),
	AUTHORIZEDDEVICE_CURRENTDEVICE_NOT_MATCH("0x80003042", "授权设备信息与当前设备不符"),
	NOT_CURRENTUSER_AUTHORIZATION_INFO("0x80003043", "不是当前用户的授权信息"),
	UPDATE_SIGNDATA_ERR("0x80003044","更新签名数据出错"),
	WAIT_SIGNJOB_SIGNTYPE_ERROR("0x80003045", "待签任务的签名类型错误，无法完成签名"),
	ESCROWKEYSIGN_MUST_SPECIFY_SIGNUSER("0x80003046", "托管密钥签名必须指定签名用户"),
	VALIDINFO_DISCONTENT_NEEDS("0x80003047", "验证信息不满足当前应用的验证需求。"),
	ESCROWKEYSIGN_FAIL_CERT_NOTACTIVE_ERROR("0x80003048", "托管密钥签名失败，托管证书尚未激活。"),
	ESCROWKEYSIGN_FAIL_PIN_ERROR("0x80003049", "托管密钥签名失败，PIN口令错误"),
	ESCROWKEYSIGN_FAIL_FACECOMPARE_ERROR("0x80003050", "托管密钥签名失败，人脸比对未通过"),
	ESCROWKEYSIGN_ERROR("0x80003051", "托管密钥签名失败"),
	CHECK_SIGN_ERROR("0x80003052","验证签名出错"),
	/**
	 * The message names SHA1 and SHA256 as the accepted digests, and the next one names RSA or SM2
	 * as the accepted key algorithms. These limits exist only as text in this enum, which checks
	 * nothing itself.
	 */
	DIGESTALG_ERROR("0x80003053","digestalg error,must be SHA1 or SHA256"),
	PUBLICKEY_ALG_NOTSUPPORT_ERROR("0x80003054","publickey alg not support,must be RSA or SM2"),
	USERIDENTITY_INCOMPLETE_CANNOTADDDOCUMENT("0x80003055","用户身份信息不全，无法添加文档。"),
	DOCUMENT_SIGNED_BYSOMEONE_ERROR("0x80003056","文档被其他人签署，请稍后重试。"),
	DOCUMENT_AND_USERINFO_MISMATCH("0x80003057","文档与用户信息不匹配"),
	NOT_FOUND_CORRESPOND_SUMMARYDATA("0x80003058","未找到对应的摘要数据"),
	USERSIGNIMAGE_NULL_ERROR("0x80003059","用户签名图片为空"),
	COMPUTE_SUMMARYDATA_ERROR("0x80003060","计算摘要数据出错"),
	SYNTHESIZING_PDF_ERROR("0x80003061", "合成PDF出错"),
	DOCUMENT_TIMEOUT_CANNOT_SIGN_ERR("0x80003062", "文档超时，不能继续签名。"),
	DOCUMENT_SIGNED_CANNOT_RESIGNED_ERR("0x80003063", "文档已经签名完成，不能重复签名。"),
	NOT_FOUND_DOCUMENTINFO_ERROR("0x80003064", "没有找到文档信息"),
	DOCUMENT_APPINFO_ERROR("0x80003065", "文档所属应用信息错误"),
	DOCUMENT_STATUS_INFO_ERROR("0x80003066", "文档状态信息错误"),
	UNABLE_DEFINE_USER_SIGNCERT_ERROR("0x80003067", "无法确定用户的签名证书"),
	NABLE_DEFINE_WAITSIGNUSER_ERR("0x80003068", "无法确定待签用户"),
	WAIT_SIGNUSER_NOTHAVA_CERT_ERR("0x80003069", "待签用户没有可用证书"),
	NOT_FOUND_WANTQUUERY_DOCUMENT_ERR("0x80003070", "没有找到要查询的文档"),
	UPDATE_ENTERPRISE_SIGNDOCUSTATUS_ERROR("0x80003071", "修改企业文档签章状态失败"),
	QUERY_SIGNIMAGE_ERROR("0x80003072", "查询签章图片信息出错"),
	UPDATE_DOCUMENTINFO_ERROR("0x80003073", "更新文档信息失败"),
	SAVE_DOCUMENTINFO_ERROR("0x80003074", "保存文档信息失败"),
	USER_CERTINFO_ERROR("0x80003075", "用户证书信息错误"),
	SIGNCERT_ERROR("0x80003076","签名证书错误"),
	NOT_QUERY_JOBINFO_ERROR("0x80003077","没有查询到任务信息"),
	QUERY_USER_SEAL_ERROR("0x80003078", "查询用户签章图片失败"),
	NOT_FOUND_SIGNJOBINFO_ERROR("0x80003079", "没有查询到签名任务信息"),
	THE_JOB_SIGNED_CANNOT_RESIGNED_ERR("0x80003080", "该任务已经签名完成，不可重复签名。"),
	NOT_QUERY_ENTERPRISE_SIGNIMAGE("0x80003081", "没有查询到企业印章"),
	NOT_SPECIFIED_SIGNUSER_CANNOTSIGN("0x80003082", "没有指定签名用户，无法完成签名。"),
	NOT_QUERY_SIGNIMAGEINFO_ERR("0x80003083", "没有查询到签名图片信息"),
	GET_TEST_DOCUMENT_ERROR("0x80003084", "获取文档《测试文档》失败"),
	NOT_FOUND_TEST_DOCUMENT_ERROR("0x80003085", "没有找到测试文档模板，无需发送测试文档"),
	GET_FILE_CONTENT_NULL_ERR("0x80003086", "获取的文件内容为空"),	
	ADD_TEST_DOCUMENT_ERROR("0x80003087", "添加测试文档失败"),
	ASSOCIATED_DATA_TABLE_ERROR("0x80003088", "关联数据表失败!"),
	ADD_TEMPLATE_TEST_DOCUMENT_ERR("0x80003089", "添加模板测试文档失败"),
	GET_DOCUMENTINFO_ERROR("0x80003090", "获取文档信息失败"),
	/**
	 * Despite the PIN in the name, the message reports that the key is locked.
	 */
	PIN_LOCK_ERROR("0x80003091", "密钥被锁定"),	
	WAIT_SIGNNUMBER_OUT_LIMIT_ERROR("0x80003092", "待签数据数量超出最大限制"),	
	
	/**
	 * The 0x800040xx range covers document signing, user devices and seals, trusted, anonymous and
	 * enterprise users, app and gateway settings and certificate lookups.
	 */
	ADD_DOCU_SIGN_JOB_ERROR("0x80004002", "添加文档签章失败"),
	ADD_DOCU_STATUS_ERROR("0x80004003", "获取文档状态失败"),
	SIGN_DOCU_STATUS_ERROR("0x80004004", "签署文档验证失败"),
	
	GET_USER_DEVICE_LIST_ERROR("0x80004005", "获取用户设备列表失败"),	
	DEL_USER_DEVICE_ERROR("0x80004006", "删除用户设备信息失败"),	
	SET_USER_ESEAL_ERROR("0x80004007", "添加用户签章失败"),	
	GET_USER_ESEAL_ERROR("0x80004008", "获取用户签章失败"),	
	ADD_TRUSTED_USER_ERROR("0x80004009", "添加可信用户失败"),	
	
	DELETE_USER_ERROR("0x8000400A", "注销用户失败"),
	GET_USER_KEY_STATE_ERROR("0x8000400B", "查询用户密钥状态失败"),
	MOBILE_ADD_SIGN_DATA_JOB_ERROR("0x8000400C","添加签名数据失败"),
	MOBILE_QUERY_IMEI_ERROR("0x8000400D","查询设备ID失败"),
	ADD_ENTERPRISE_USER_ERROR("0x8000400E","添加企业操作员失败"),
	ADD_ENTERPRISE_DOCU_ERROR("0x8000400F","添加企业待签文档失败"),
	/**
	 * This message text is the same as REPEATED_ANONYMOUS_USER_ERROR's (0x80004023), so the two
	 * differ only in constant and code.
	 */
	REPEATED_TRUSTED_USER_ERROR("0x80004010","用户已经存在，请使用用户找回功能。"),
	UPDATE_TRUSTED_USER_ERROR("0x80004011",	"更新可信用户失败"),	
	LOGOUT_ERROR("0x80004012",	"用户登出失败"),
	PUSH_HASH1_ERROR("0x80004013",	"推送hash1失败"),
	UPDATE_USER_MOBILE_ERROR("0x80004014",	"修改用户手机号码失败"),
	QUERY_APP_USER_ERROR("0x80004015",	"查询应用用户失败"),
	
	LOCK_USERR_CHECK_ERROR("0x80004016",	"修改用户冻结状态失败，无法识别目标状态"),
	LOCK_USERR_ERROR("0x80004017",			"修改用户冻结状态失败"),	
	QUERY_SERVER_URL_ERROR("0x80004018",	"查询服务器URL地址失败"),
	ADD_USER_IDCARD_PICTURE_ERROR("0x80004019",	"添加用户身份证图片失败"),	
	GET_ENTERPRISE_DOCU_RESULT_ERROR("0x8000401A",	"查询企业文档签章结果失败"),
	GET_ENUSER_CERT_ERROR("0x8000401B",	"查询企业文档签章状态失败"),
	/**
	 * The codes step from 0x8000401B to 0x8000401E and then to 0x80004020; 0x8000401C, 0x8000401D
	 * and 0x8000401F are not declared.
	 */
	TSS_SIGN_JOB_ERROR("0x8000401E",	"时间戳签名失败"),
	GET_USER_STATUS_ERROR("0x80004020",	"获取用户状态失败"),
	GET_USER_INFO_ERROR("0x80004021",	"获取用户信息失败"),
	
	ADD_ANONYMOUS_USER_ERROR("0x80004022",	"添加匿名用户失败"),
	REPEATED_ANONYMOUS_USER_ERROR("0x80004023","用户已经存在，请使用用户找回功能。"),
	QUERY_USER_INFO_ERROR("0x80004024",	"查询用户信息失败。"),
	QUERY_CERT_CHAIN_ERROR("0x80004025", "查询信任链信息失败"),
	UPDATE_APP_CACHANNEL_ERROR("0x80004026", "修改应用证书渠道信息失败"),
	UPDATE_APP_CERT_CHAIN_ERROR("0x80004027", "修改应用信任链失败"),
	UPDATE_APP_POLICY_ERROR("0x80004028", "修改应用策略信息失败"),
	UPDATE_APP_STATUS_ERROR("0x80004029", "修改应用状态失败"),
	DELETE_ENTERPRISE_USER_ERROR("0x8000402A","删除企业操作员失败"),
	ADD_USER_COLOCATION_KEY_ERROR("0x8000402B","添加用户托管密钥失败"),
	GET_SIGN_LOCATION_ERROR("0x8000402C", "查询文档签章位置失败"),

	GET_USER_DEVICE_CERT_ERROR("0x8000402D", "获取用户设备证书失败"),
	UPDATE_ENTERPRISE_USER_MOBILE_ERROR("0x8000402E","修改企业操作员手机号码失败"),
	UPDATE_ENTERPRISE_USER_LOCKED_STATE_ERROR("0x8000402F","修改企业操作员冻结状态失败"),
	UPDATE_MSSG_STATUS_ERROR("0x80004030","修改网关状态失败"),	
	SET_DOCU_SYNC_FINISH_ERROR("0x80004031", "设置签章结束状态失败"),
	UPDATE_USER_SEAL_ERROR("0x80004032", "修改用户签章图片失败"),	
	DELETE_USER_DEVICE_CERT_ERROR("0x80004033", "注销用户设备证书失败"),	
	REQUEST_CERT_ERROR("0x80004034", "签发证书失败"),	
	UPDATE_USER_AUTH_PIN_ERROR("0x80004035", "修改用户PIN口令失败"),
	VERIFY_SIGN_ERROR("0x80004036", "数据签名验证失败"),
	/**
	 * The 0x800045xx block sits between 0x80004036 and 0x80004037 in declaration order. Codes
	 * 0x80004501 to 0x80004506 each describe one timestamp verification outcome, such as an
	 * untrusted root or an expired server certificate, and 0x80004507 is the general timestamp
	 * verification failure.
	 */
	TSS_VERIFY_SIGN_ERR1_ERROR("0x80004501", "时间戳签名验证不通过"),
	TSS_VERIFY_SIGN_ERR2_ERROR("0x80004502", "原文验证不通过"),	
	TSS_VERIFY_SIGN_ERR3_ERROR("0x80004503", "不是所信任的根"),	
	TSS_VERIFY_SIGN_ERR4_ERROR("0x80004504", "签发时间戳证书未生效"),	
	TSS_VERIFY_SIGN_ERR5_ERROR("0x80004505", "查询不到此证书"),	
	TSS_VERIFY_SIGN_ERR6_ERROR("0x80004506", "签发时间戳服务器证书过期"),	
	TSS_VERIFY_SIGN_ERROR("0x80004507", "时间戳签名验证失败"),
	
	/**
	 * Numbering returns to 0x80004037 after the 0x800045xx block, continuing where
	 * VERIFY_SIGN_ERROR left off.
	 */
	NOT_FOUND_VAILD_CERT_ERROR("0x80004037", "未找到有效证书"),
	SESSION_NULL_ERROR("0x80004038", "Session为空，无法查询"),
	REQUIRED_PARAM_ERROR("0x80004039", "必选参数不能为空"),
	CERTSN_ERROR("0x80004040", "证书序列号错误，无法添加数据。"),
	INVALID_REQUEST_DATA_ERROR("0x80004041", "无效请求数据"),
	GATEWAY_STOP_USE_ERROR("0x80004042", "网关已被管理员停用。"),
	APP_STOP_USE_ERROR("0x80004043", "应用已被管理员停用。"),
	CUSTOMER_INFO_ERROR("0x80004044", "客户已被管理员停用。"),
	GATEWAYINFO_APPID_NOTBELONG_SAME_CUSTOMER_ERROR("0x80004045", "网关信息与AppId不属于同一客户，请与管理员确认。"),
	PDF_SIGN_SERVICE_CERT_CONFIG_ERROR("0x80004047","PDF签章服务证书配置错误"),
	REQUEST_MESSAGE_SIGN_VERIFY_ERROR("0x80004048","请求报文签名验证失败"),
	CONFIGFILE_READ_ERROR("0x80004049","配置文件读取错误"),
	ENTERPRISTID_ERROR("0x80004050", "企业ID有误，未查询到相关数据。"),
	CERTKEYALGO_AND_SIGNALGO_NOTMATE_ERROR("0x80004051", "证书密钥算法和签名算法不匹配。"),
	
	INVAILD_SIGN_DATA_ERROR("0x80004052", "无效签名数据"),
	HASH_ALGORITHM_ERROR("0x80004053", "Hash算法错误。"),
	ENTERPRISEKEY_STATE_LOCKED_ERROR("0x80004054", "企业密钥已被禁用，请与管理员联系。"),
	ENTERPRISEKEY_STATE_AUDIT_REJECT_ERROR("0x80004055", "企业密钥审核未通过，请与管理员联系。"),
	ENTERPRISEKEY_STATE_WAITTING_AUDIT_ERROR("0x80004056", "企业密钥等待管理员审核，请与管理员联系。"),
	ENTERPRISEKEY_STATE_DELETED_ERROR("0x80004057", "企业密钥已被注销，无法继续使用。"),	
	NOT_QUERY_ESCROW_KEY_ERROR("0x80004058", "没有查询到托管密钥。"),	
	IDCARDTYPE_ERROR("0x80004059", "证件类型错误。"),	
	UNABLE_DEFINE_QUERY_ENTERPRISE_DEVICE_CERT_ERROR("0x80004060", "无法确定要查询的企业设备证书。"),	
	
	NOT_FOUND_ACTIVED_DEVICE_ERROR("0x80004061", "没有找到已激活设备信息。"),	
	DEVICE_INFO_ERROR("0x80004062", "设备信息错误。"),	
	/**
	 * The codes step from 0x80004063 to 0x80004065; 0x80004064 is not declared.
	 */
	NOT_FOUND_VAILD_ACCOUNT_ERROR("0x80004063", "未找到有效账户，请确认身份信息是否正确。"),
	ENTERPRISE_USER_INFO_ERROR("0x80004065", "企业用户信息错误。"),	
	NOT_FOUND_USERINFO_ERROR("0x80004066", "查询不到用户信息"),	
	
	ENTERPRISE_CERT_INFO_ERROR("0x80004067", "企业证书有误，无法更新证书数据。"),	
	CERT_PARSER_ERROR("0x80004068", "证书解析错误"),	
	UPDATE_CUSTOMER_INFO_ERROR("0x80004069", "更新客户信息失败。"),	
	ADD_CUSTOMER_APPINFO_ERROR("0x80004070", "添加客户App信息失败"),	
	
	QUERY_CERTCHAIN_ERROR("0x80004071", "certchain not found."),
	SERVER_CERT_NOTALLOW("0x80004072", "server cert not allow"),
	CERT_FORMAT_ERROR("0x80004073","获取证书格式转换错误"),
	
	
	/**
	 * The 0x800060xx range covers management operations: adding customers, device certificates,
	 * MSSG device queries, query time ranges and cryptographic operations.
	 */
	MANAGER_ADD_CUSTOMER_ERROR("0x80006001", "添加客户失败"),
	MANAGER_REQ_DEVICE_CERT_ERROR("0x80006002", "申请设备证书失败"),
	QUERY_MSSG_DEVICE_ERROR("0x80006003", "查询MSSG设备失败"),
	QUERT_TIME_NOTSET_ERROR("0x80006004", "请设置查询时间范围。"),
	/**
	 * The one-year limit on a query range appears only in this message; the enum enforces no
	 * limit.
	 */
	QUERY_TIME_RANGE_OUTOF_LIMIT_ERROR("0x80006005", "查询时间范围不能超过1年。"),	
	REQUIRED_PARAMETER_NULL_ERROR("0x80006006", "请求参数为空"),
	MSSG_DEVICE_NOTEXIST_ERROR("0x80006007", "MSSG设备信息错误"),
	CRYPTOGRAPHIC_OPERATION_ERR("0x80006008", "密码运算失败"),
	
	/**
	 * The 0x800070xx range holds two codes, for requesting an enterprise escrow key and for
	 * changing its state.
	 */
	ENTERPRISE_CERT_REQ_ERROR("0x80007001", "申请企业托管密钥失败"),	
	UPDATE_ENTERPRISE_CERT_STATE_ERROR("0x80007002", "修改企业托管密钥状态失败"),
	
	/**
	 * 0x80008001 is the only code in its range. The 0x800090xx constants that follow cover
	 * identity verification: the network link to the real-name service, ID photo lookup, face
	 * comparison and the final identity check.
	 */
	CHECK_SIGNATURE_ERROR("0x80008001", "数据签名检验失败"),	
	IDCHECK_CONNECTION_ERROR("0x80009001", "连接实名认证服务出现网络错误。"),
	GET_IDCARD_PICTURE_ERROR("0x80009002", "查询身份证明照片出错。"),
	NO_IDCARD_PICTURE_ERROR("0x80009003", "没有用于比对的用户身份证明照片。"),
	COMPARE_FACE_ERROR("0x80009004", "人脸比对未通过。"),
	COMPARE_FACE_EXCEPTION_ERROR("0x80009005", "人脸比对过程中出现错误。"),
	IDCHECK_ERROR("0x80009006", "实名认证未通过。"),
	/**
	 * This last constant has no trailing comma, and the semicolon on the next line ends the
	 * constant list. A constant added after it needs a comma placed after this one.
	 */
	USER_INFO_CONFIRM_ERROR("0x80009007", "用户身份认证未通过。")
	;

	/**
	 * Holds the code string exactly as passed, for example "0x8000000A" for CHECK_PIN_ERROR. Being
	 * final, it cannot change after the constant is built.
	 */
	private final String value;
	/**
	 * Holds the message text for the constant, fixed at construction like value.
	 */
	private final String desc;

	/**
	 * Enum constructors run once per constant when the enum class is initialised. Both arguments
	 * are stored without checks, and every shown constant passes two non-null string literals.
	 */
	private ReturnCodeEnum(String value, String desc) {
		this.value = value;
		this.desc = desc;
	}

	/**
	 * Returns the code string, not the constant name. Enum.valueOf works on names only:
	 * valueOf("SUCCESS") yields SUCCESS, while valueOf("0") throws IllegalArgumentException, so
	 * mapping a code string back to a constant needs a search over values().
	 */
	public String value() {
		return this.value;
	}

	/**
	 * Returns the stored message, which is Chinese for most constants and English for the few
	 * listed earlier.
	 */
	public String getDesc() {
		return desc;
	}


	
}
