/*
 * Groups the SDK's shared constants into nested interfaces that act as namespaces: permission and
 * request codes, message codes, Bundle keys, WebView page URLs, server endpoint paths, error codes
 * with their messages, certificate policy names, and storage keys for older registrations. Every
 * field in an interface is implicitly public static final, so callers read them as, for example,
 * CoreConstsInterface.ErrCodeConsts.SUCCESS_CODE. Fields set from constant expressions are inlined
 * into callers at compile time, so changing a value means recompiling every class that uses it.
 * The one exception is OFFLINE_SIGN_CACHE_FOLDER, which is computed through StringUtil when
 * ServInterfaceConst is first initialized.
 */
package cn.org.bjca.signet.component.core.interfaces;

import cn.org.bjca.signet.component.core.utils.StringUtil;

/**
 * MsspCore全局常量
 */
public interface CoreConstsInterface {

	/**
	 * 权限请求Code
	 */
	interface PermissionConst{
		/**
		 * Request codes for runtime permissions. All four values differ, so a permission result
		 * can be routed back by its code alone. Camera and finger use 0x100 and 0x101, while
		 * phone-state and storage add 0x1000000: 0x1000102 is 0x1000000 + 0x102, or 16,777,474.
		 */
		int REQ_PERMISSION_CAMERA = 0x100;
		int REQ_PERMISSION_FINGER = 0x101;
		int REQ_PERMISSION_PHONE_STATE = 0x1000102;
		int REQ_PERMISSION_STORAGE = 0x1000103;
	}

	interface PagesConsts{
		/*激活页面访问路径*/
		String PAGE_OLDUSER = "file:///android_asset/MsspClient/olduser.html";
		String PAGE_OLDUER_ENTERPRISE = "file:///android_asset/MsspClient/olduseren.html";
		String PAGE_ACTIVE = "file:///android_asset/MsspClient/active_pin.html";
		String PAGE_ACTIVE_NOPIN = "file:///android_asset/MsspClient/active_nopin.html";
		String PAGE_INPUT_PHONE = "file:///android_asset/MsspClient/inputPhoneNum.html";
		/*签名设置页面访问路径*/
		String PAGE_SIGN_SETTING = "file:///android_asset/MsspClient/signSetting.html";
		/*验证身份页面访问路径*/
		String PAGE_CONFIRM_ID = "file:///android_asset/MsspClient/confirmID.html";

	}
	
	/**
	 * 注册页面操作类型
	 */
	interface OperTypeConst{
		/**
		 * These fields are declared public static without final, but interface fields are always
		 * final, so they cannot be reassigned.
		 */
		public static String ACTIVE_USER = "ActiveUser";

		public static String ACTIVE_ENTERPRISE = "ActiveEnterprise";
		@Deprecated //弃用
		public static String ACTIVE_ENTERPRISE_OLD = "ActiveEnterpriseOperator";

		public static String ACTIVE_ANONYMOUS = "ActiveAnonyUser";
	}
	
	/**
	 * MsspCore内部交互使用的用户类型
	 */
	interface UserTypeConst{
		/**
		 * User types travel as plain text and match only by exact string, so case must agree on
		 * both sides.
		 */
		String USER_TYPE_PERSONAL = "PERSONAL";
		String USER_TYPE_ENTERPRISE = "ENTERPRISE";
	}

	/**
	 * Each state's value equals its field name, so a state received as text maps back to its
	 * constant by an exact equals check.
	 */
	interface UserStateConst{
		/** 手机号存在并且手机号有变化*/
		String MOBILE_CHANGED = "MOBILE_CHANGED";
		/** 本地没有公私钥*/
		String NEW_USER = "NEW_USER";
		/** 本地存在公私钥*/
		String USER_GEN_KEY = "USER_GEN_KEY";
		/** 存在证书或者已经生成公私钥且存在历史设备*/
		String OLD_DEVICE = "OLD_DEVICE";
		/** 首次注册设备数未超过限制*/
		String ADD_DEVICE = "ADD_DEVICE";
		/** 首次注册设备数超过限制*/
		String REPLACE_DEVICE = "REPLACE_DEVICE";
		/** authcode验证成功,如果设备超过限制即额外需要验证身份*/
		String AUTHCODE_RIGHT = "AUTHCODE_RIGHT";
		/** 无用户 */
		String NO_USER = "NO_USER";
	}

	/**
	 * 相关页面请求及返回的状态码
	 *
	 */
	interface ErrCodeConsts{
		/**
		 * 通用成功码
		 */
		String SUCCESS_CODE = "0x00000000";
		/**
		 * 预校验失败
		 */
		String ERR_CODE_PRECHECK_FAIL = "0x81100002";
		/**
		 * 官方注册-authcode验证失败
		 */
		String ERR_CODE_REGWITHAUTHCODE_FAIL = "0x81200001";
		/**
		 * 用户信息错误
		 */
		String ERR_CODE_USER_INFO_ERROR = "0x80001003";
		/**
		 * authcode错误
		 */
		String ERR_CODE_AUTHCODE_ERR = "0x80001009";
		/**
		 * 用户与文档id不匹配
		 */
		String ERR_CODE_USER_DOCUID_NOT_MATCH2 = "0x8000402C";
		/**
		 * 用户与文档id不匹配
		 */
		String ERR_CODE_USER_DOCUID_NOT_MATCH = "0x80004004";
		/**
		 * 无签名权限
		 */
		String ERR_CODE_NO_PERMISSION_SIGN = "0x8000300A";
		/**
		 * 本地自定义错误码-无证书
		 */
		String ERR_CODE_NO_CERT = "0x14300001";
		/**
		 * 口令输入错误错误码
		 */
		String ERR_CODE_WRONG_OTP = "0x80001012";
		/**
		 * 用户设备已注册
		 */
		static final String ERR_CODE_DEVICE_EXIST = "0x80001008";
		/**
		 * 用户已冻结
		 */
		String ERR_CODE_USER_LOCKED = "0x8000100E";
		/**
		 * 用户未激活
		 */
		static final String ERR_CODE_USER_UNACTIVE = "0x8000100C";
		/**
		 * 无用户
		 */
		static final String ERR_CODE_NO_USER = "0x8000100D";
		/**
		 * 权限异常
		 */
		final static String ERR_CODE_PERMISSION = "0x14100001";
		/**
		 * 参数异常
		 */
		final static String ERR_CODE_PARAM_EXCEPTION = "0x12100000";

		/**
		 * net异常
		 */

		final static String ERR_CODE_NET_UNUSEABLE = "0x18000002";

		/**
		 * 异常
		 */

		final static String ERR_CODE_EXCEPTION = "0x12200000";

		/**
		 * 用户取消操作
		 */

		final static String ERR_CODE_USER_CANCEL = "0x11000001";
		/**
		 * 空非法参数
		 */
		final static String ERR_CODE_NULL_PARAM = "0x12200001";

		/**
		 * 设备不支持指纹
		 * */
		final static String ERR_CODE_FINGER_NOT_SUPPORT = "0x14200004";

		/**
		 * 设备不存在生物数据
		 * */
		final static String ERR_CODE_DEVICE_NO_FINGER = "0x14200007";

	};

	/**
	 * 异常code
	 *
	 */
	interface ExceptionCodeConsts{
		/**
		 * Integer exception codes form a numbering separate from the hex-style strings in
		 * ErrCodeConsts. -1 marks an unknown cause, and the 2000 range names specific failures.
		 */
		int EXCODE_UNKNOWN_EXCEPTION = -1; //未知异常
		int EXCODE_NET_ERROR = 2001; //网络问题
		int EXCODE_NO_TRUST_CERTS = 2002; //根证书问题
	}

	/**
	 * 请求页面回传错误消息
	 *
	 */
	interface ErrMsgConsts{
		/**
		 * Messages returned to pages. Several Javadocs here cite the matching ErrCodeConsts code,
		 * for example ERR_MSG_NO_USER with 0x8000100D. That pairing exists only in those comments,
		 * so changing a code does not update its message.
		 */
		String SUCCESS_MSG = "成功";
		/**参数问题*/
		String ERR_MSG_NULL_PARAM = "参数不能为空";

		/**参数异常*/
		final static String ERR_MSG_PARAM_EXCEPTION = "参数不明原因异常";

		/**网络问题*/
		String ERR_MSG_NET_UNUSEABLE = "网络不可用，请检查网络设置";

		/**用户取消操作*/
		String ERR_MSG_USER_CANCEL = "用户取消操作";

		/**预验证接口验证信息失败*/
		String ERR_MSG_PRECHECK_FAIL = "预验证信息失败";

		/**异常*/
		String ERR_MSG_EXCEPTION = "异常:";

		/**
		 * 0x8000100D 用户不存在或已注销
		 */
		final static String ERR_MSG_NO_USER = "用户不存在或已注销";
		/**
		 * 0x8000100C 用户未激活
		 */
		static final String ERR_MSG_USER_UNACTIVE = "用户未激活";
		/**
		 * 0x8000100E 用户被冻结
		 */
		static final String ERR_MSG_USER_LOCKED = "用户被冻结";
		/**
		 * 0x80001008 用户设备证书已注销
		 */
		static final String ERR_MSG_DEVICE_EXIST = "用户设备证书已注销";

		/**官方注册或新增设备authcode输入错误*/
		String ERR_MSG_WRONG_OTP = "短信验证码错误";

		/**本地无证书则提示*/
		final static String ERR_MSG_NO_CERT = "本地无证书";

		/**手机
		 * 不支持指纹则提示*/
		final static String ERR_MSG_FINGER_NOT_SUPPORT = "设备不支持指纹";

		/**手机本地无指纹录入*/
		final static String ERR_MSG_DEVICE_NO_FINGER = "设备内无指纹";

	}

	/**
	 * Bundle传递数据时使用的常量key
	 */
	interface BundleConsts{
		/**
		 * Each Bundle key's value equals its field name, so keys collide only if names do. The
		 * sender and the receiver of an extra must use the same constant.
		 */
		String BUNDLE_KEY_ACTIVE_CODE = "BUNDLE_KEY_ACTIVE_CODE";

		/**填充到父级dialog的请求码*/
		String BUNDLE_KEY_REQ_CODE = "BUNDLE_KEY_REQ_CODE";

		/**填充用户名*/
		String BUNDLE_KEY_USER_NAME = "BUNDLE_KEY_USER_NAME";

		/**填充用户身份证*/
		String BUNDLE_KEY_USER_CARDNUMBER = "BUNDLE_KEY_USER_CARDNUMBER";

		/**填充用户证件类型*/
		String BUNDLE_KEY_CARD_TYPE = "BUNDLE_KEY_CARD_TYPE";

		/**填充类别---official| third*/
		String BUNDLE_KEY_ENTER_ORG = "BUNDLE_KEY_ENTER_ORG";

		/**通过用印找回证书*/
		final static String BUNDLE_KEY_FINDBACK_BY_SIGNET = "BUNDLE_KEY_FINDBACK_BY_SIGNET";

		/**
		 * Key for the MSSP ID extra, following the same rule that the value equals the field name.
		 */
		final static String BUNDLE_KEY_MSSP_ID = "BUNDLE_KEY_MSSP_ID";

		final static String BUNDLE_KEY_SIGN_ID = "BUNDLE_KEY_SIGN_ID";

		/**匿名注册ID*/
		final static String BUNDLE_KEY_ANONYMOUS_ID = "BUNDLE_KEY_ANONYMOUS_ID";

		/**匿名注册authcode*/
		final static String BUNDLE_KEY_ANONYMOUS_AUTHCODE = "BUNDLE_KEY_ANONYMOUS_AUTHCODE";


		/**
		 * With the two keys below, this carries an add-sign request's algorithm, data type and
		 * sign type.
		 */
		final static String BUNDLE_KEY_ADD_SIGN_ALGO = "BUNDLE_KEY_ADD_SIGN_ALGO";

		final static String BUNDLE_KEY_ADD_SIGN_DATATYPE = "BUNDLE_KEY_ADD_SIGN_DATATYPE";

		final static String BUNDLE_KEY_ADD_SIGN_TYPE = "BUNDLE_KEY_ADD_SIGN_TYPE";

		/**备注*/
		final static String BUNDLE_KEY_ADD_MEMO = "BUNDLE_KEY_ADD_MEMO";

		/**文档id*/
		final static String BUNDLE_KEY_DOCU_ID = "BUNDLE_KEY_DOCU_ID";

		/**文档图片*/
		final static String BUNDLE_KEY_DOCU_IMAGE = "BUNDLE_KEY_DOCU_IMAGE";

		/**身份证正面*/
		final static String BUNDLE_KEY_IDCARD_POSPIC_FIELD = "BUNDLE_KEY_IDCARD_POSPIC_FIELD";

		/**身份证反面*/
		final static String BUNDLE_KEY_IDCARD_NEGPIC_FIELD = "BUNDLE_KEY_IDCARD_NEGPIC_FIELD";

		/**用户手机号-用于签名页面根据手机号直接签名*/
		String BUNDLE_KEY_USER_MOBILE = "BUNDLE_KEY_USER_MOBILE";

		/**离线签名文本*/
		String BUNDLE_KEY_OFFLINE_SIGN_TEXT = "BUNDLE_KEY_OFFLINE_SIGN_TEXT";

		/**印章imageId*/
		final static String BUNDLE_KEY_IMAGEID = "BUNDLE_KEY_IMAGEID";

		/**设备id 用于删除某个设备*/
		final static String BUNDLE_KEY_DEVICE_ID = "BUNDLE_KEY_DEVICE_ID";

		/**交易口令*/
		final static String BUNDLE_KEY_PIN = "BUNDLE_KEY_PIN";

		/**活体检测序列号*/
		final static String BUNDLE_KEY_LIVEACTION_NUMBER = "BUNDLE_KEY_LIVEACTION_NUMBER";

	}

	/**
	 * 工程中主要进行消息传递的常量
	 */
	interface MsgWhatConsts{
		/**
		 * Message codes run 2110 to 2119, then continue at 2020 rather than 2120. Taken values are
		 * therefore 2110 to 2119 and 2020 to 2025, and a new code must avoid both ranges.
		 */
		int MSG_ACTIVITY_FINISH = 2110;
		/**加载网络请求线程失败，需要返回提示*/
		int MSG_THREAD_REQ_FAIL = 2111;
		/**网络可用*/
		int MSG_NETCHECK_SUCCESS = 2112;
		/**预验证成功*/
		int MSG_PRECHECK_SUCCESS = 2113;
		/**进入激活页*/
		int MSG_INTO_ACTIVE_PAGE = 2114;
		/**用户操作取消*/
		int MSG_USER_CANCEL = 2115;
		/**证书申请成功或失败*/
		int MSG_CERT_FINISH = 2116;
		/**自动登录成功*/
		int MSG_AUTOLOGIN_SUCCESS = 2117;
		/**签名信息获取成功*/
		int MSG_GET_SIGNDATA_SUCCESS = 2118;
		/**确认签名信息成功*/
		int MSG_USER_CONFIRM_SIGNDATA = 2119;
		/**签名完成*/
		int MSG_SIGNDATA_FINISH_SUCCESS = 2020;
		/**进入找回证书页面*/
		int MSG_INTO_FINDBACK_PAGE = 2021;
		/**设置指纹成功*/
		final static int MSG_SET_FINGER_SUCCESS = 2022;
		final static int MSG_LIVE_CHECK_SUCCESS = 2023;
		/**获取OCR配置成功*/
		final static int MSG_GET_OCRCONFIG_SUCCESS = 2024;

		/**加载输入手机页*/
		final static int MSG_LOAD_INPUT_PHONE_PAGE = 2025;

	}
	/**
	 * OFFLINE_SIGN_CACHE_FOLDER is not a compile-time constant. It is built when this interface is
	 * initialized by Base64-encoding two ASCII strings through StringUtil, keeping the first 4 and
	 * 6 characters, and joining them as "/x/y". The encodings are 8 and 24 characters long, so
	 * both substrings are in range. Changing either source string or either length moves the
	 * folder, and files cached under the old path are no longer found there.
	 */
	interface ServInterfaceConst {

		/**离线签名缓存路径*/
		final static String OFFLINE_SIGN_CACHE_FOLDER =  "/" +
				StringUtil.base64Encode("BJCA".getBytes()).substring(0,4)  + "/" +
				StringUtil.base64Encode("offlineSignCache".getBytes()).substring(0,6) ;

		/**
		 * Success value of a server response. It is the string "0", which is distinct from
		 * ErrCodeConsts.SUCCESS_CODE, the hex-style success string.
		 */
		final static String RESP_SUCCESS = "0";
		final static String REQ_UPLOAD_REPORT = "m/reportbug";
		final static String REQ_USER_SELF_REG = "m2/selfreg";
		final static String REQ_ACTIVE_DEVICE = "m2/activedevice";
		final static String REQ_USER_ACTIVE = "m2/useractive";
		final static String REQ_REQUEST_CERT = "m2/reqcert";

		/**用户自动登录*/
		final static String REQ_USER_AUTOLOGIN = "m2/userlogin";
		/**预验证接口*/
		final static String REQ_PRECHECK = "m2/precheck";
		/**使用authcode进行注册*/
		final static String REQ_REG_WITH_AUTHCODE = "m2/regwithauthcode";
		/**校验交易口令*/
		final static String REQ_CHECK_PIN = "m2/checkpin";

		/**
		 * This field and RESQ_GET_KEY_STATE begin with RESQ_ rather than REQ_, but they are
		 * request paths like the rest.
		 */
		final static String RESQ_UPDATE_PERSONAL_SEAL = "m/updatepersonalseal";

		final static String RESQ_GET_KEY_STATE = "m2/getuserkeystate";

		/**匿名注册*/
		final static String REQ_ANONYMOUS_REG = "m2/regwithuseraccount";

		final static String REQ_REACTIVE = "m/reactive";

		/**生成印章*/
		final static String REQ_ENTERPRISE_SEAL = "m2/getenterpriseseal";
		/**获取印章图片*/
		final static String REQ_ENTERPRISE_SEAL_IMAGE = "m2/getenterprisesealimage";

		/**
		 * Paths come in two families, m/ and m2/. For example, signdatafinish exists as both
		 * REQ_SIGN_DATA_FINISH_M1 and REQ_SIGN_DATA_FINISH, so the prefix chosen selects the
		 * endpoint.
		 */
		final static String REQ_GET_CHALLENGE_SIGNID = "m2/reqchallengesign";
		/**获取用户的关于所属应用的策略*/
		final static String REQ_GET_APP_POLICY = "m2/getapppolicy";
		/**获取离线签名证书,用于离线验证*/
		final static String REQ_OFFLINE_CERT = "m2/reqlocalcert";
		/**离线签名之后进行记录*/
		final static String REQ_UPLOAD_OFFLINE_SIGN = "m2/recordlocalsigndata";
		/**创建签名的初始化*/
		final static String REQ_SIGNDOCU_INIT = "m2/signdocuinit";
		/**创建签名的结束接口*/
		final static String REQ_SIGNDOCU_FINISH = "m2/signdocufinish";
		/**添加签名任务*/
		final static String REQ_ADD_SIGN_JOB = "m2/addsigndatajob";
		/**获取待签名信息时的接口*/
		final static String REQ_GET_SIGN_DATA = "m/getsigndata";

		/**签名初始化*/
		final static String REQ_SIGN_DATA_INIT = "m2/signinit";

		/**进行签名*/
		final static String REQ_SIGN_DATA = "m/signdata";

		/**签名结束*/
		final static String REQ_SIGN_DATA_FINISH = "m2/signdatafinish";

		/**旧版签名提交的接口*/
		final static String REQ_SIGN_DATA_FINISH_M1= "m/signdatafinish";

		/**获取签名定位数据*/
		final static String REQ_GET_SIGN_LOCATION= "m2/getsignlocation";

		/**上传证件照*/
		final static String REQ_UPLOAD_ID_CARD_IMG= "m2/uploadidcardimage";

		/**上传活体检测照*/
		final static String REQ_UPLOAD_LIVE_IMG= "m2/uploadliveimage";

		/**获取App配置信息*/
		final static String REQ_GET_APP_CONFIG= "m2/getappconfig";

		/**上传文件*/
		final static String REQ_UPLOAD_FILE= "m2/uploadfile";

		final static String REQ_GET_DEVICELIST= "m2/getdevicelist";

		final static String REQ_DELETE_DEVICE= "m2/removeuserdevice";


	}

	/**证件类型*/
	interface IdTypeConst{
		/**
		 * Two-letter document-type codes, each equal to the suffix of its field name. They are
		 * compared as text, so exact case is needed.
		 */
		final static String IDCARD_TYPE_HK = "HK";
		final static String IDCARD_TYPE_JL = "JL";
		final static String IDCARD_TYPE_SG = "SG";
		final static String IDCARD_TYPE_HZ = "HZ";
		final static String IDCARD_TYPE_JG = "JG";
		final static String IDCARD_TYPE_JI = "JI";
		final static String IDCARD_TYPE_SF = "SF";
		final static String IDCARD_TYPE_WZ = "WZ";
		final static String IDCARD_TYPE_SB = "SB";
	}

	/**常用key前缀*/
	interface PrefixConst{
		/**
		 * No prefix here is the start of another; for example, "SDG_12" does not start with "SD_"
		 * because the third characters differ. So startsWith checks can run in any order, and a
		 * new prefix should keep that property.
		 */
		final static String EN_DOCU_ID_PREFIX = "ENDOCG_";
		final static String DOCU_ID_PREFIX = "DOCU_";
		final static String ENTER_ID_PREFIX = "ENA_";
		final static String SIGN_ID_PREFIX = "SD_";
		final static String GROUP_ID_PREFIX = "SDG_";
		/**
		 * Data URL header for a base64 PNG. Prepending it to base64 image text gives a string an
		 * HTML img src accepts.
		 */
		final static String SIGN_IMG_PREFIX = "data:image/png;base64,";
	}


	/**
	 * SDK整体都用的参数KEY
	 *
	 */
	interface ParamConst{
		/**
		 * View ids for dialog widgets, grouped by high byte: 0x60 for the fwin set, 0x40 for
		 * conWin, 0x20 for tipWin and 0x50 for selectWin. Low bits count up from 1 within each
		 * group, so ids stay unique across groups. The fwin group skips 0x60000003.
		 */
		int fwin_id_title = 0x60000001;
		int fwin_id_finger = 0x60000002;
		int fwin_id_finger_tip = 0x60000004;
		int fwin_id_btn = 0x60000005;

		/** 弹框控件id*/
		int conWin_id_title = 0x40000001;
		int conWin_id_message = 0x40000002;
		int conWin_id_btn_confirm = 0x40000003;
		int conWin_id_btn_cancel = 0x40000004;
		int conWin_id_close = 0x40000005;

		// 提示框
		int tipWin_id_txv_title = 0x20000001;
		int tipWin_id_txv_msg = 0x20000002;
		int tipWin_id_btn_pos = 0x20000003;
		int tipWin_id_txv_close = 0x20000004;

		// 选择框
		int selectWin_id_txv_title = 0x50000001;
		int selectWin_id_txv_msg = 0x50000002;
		int selectWin_id_btn_pos = 0x50000003;
		int selectWin_id_btn_neg = 0x50000004;
		int selectWin_id_txv_close = 0x50000005;

	}

	/**
	 * 证书申请策略 目前包括 是否使用 PIN码、RSA/SM2算法密钥
	 *
	 */
	interface CertPolicyConst{

		/**证书策略个数的key*/
		final static String CERT_POLICY_COUNT = "CERT_POLICY_COUNT";

		/**证书策略的key前缀*/
		final static String CERT_POLICY = "CERT_POLICY";

		/**是否使用pin*/
		final static String CP_USE_PIN = "USE_PIN";

		/**是否不使用pin*/
		final static String CP_NO_PIN = "NO_PIN";

		/**使用RSA算法的证书策略*/
		final static String CP_ALGO_RSA = "RSA";

		/**使用SM2算法的证书策略*/
		final static String CP_ALGO_SM2 = "SM2";

		/**申请签名证书*/
		final static String CP_SIGN_TYPE = "SIGN";

		/**申请认证证书*/
		final static String CP_AUTH_TYPE = "AUTH";

		/**协同生成方式*/
		final static String CERT_GENTYPE_COORDINATE = "COORDINATION";

		/**一次性下载证书*/
		final static String CERT_GENTYPE_SOFT_CERT = "SOFT_CERT";

		/**授权生成方式*/
		final static String CERT_GENTYPE_AUTHORIZE = "AUTHORIZE";

		/**RSA离线签名证书*/
		final static String CERT_OFFLINE_RSA_SIGN = "CERT_OFFLINE_SIGN_RSA";
		/**RSA离线认证证书*/
		final static String CERT_OFFLINE_RSA_LOGIN = "CERT_OFFLINE_LOGIN_RSA";
		/**SM2离线签名证书*/
		final static String CERT_OFFLINE_SM2_SIGN = "CERT_OFFLINE_SIGN_SM2";
		/**SM2离线认证证书*/
		final static String CERT_OFFLINE_SM2_LOGIN = "CERT_OFFLINE_LOGIN_SM2";


		/**hash计算算法--sha1*/
		final static String HASH_ALGO_SHA1 = "SHA1";
		/**hash计算算法--sha256*/
		final static String HASH_ALGO_SHA256 = "SHA256";
		/**hash计算算法--sm3*/
		final static String HASH_ALGO_SM3 = "SM3";

		/**签名数据类型---文本*/
		final static String DATA_TYPE_TEXT = "TEXT";

		/**签名数据类型---hash*/
		final static String DATA_TYPE_HASH = "HASH";

		/**签名数据类型---Clear_data*/
		final static String DATA_TYPE_CLEAR_DATA = "CLEAR_DATA";

	}

	/**
	 * Request codes are not in declaration order; for example, REQ_REG is 1005 and comes before
	 * REQ_QR_REG at 1003. Taken values are 1001-1003, 1005, 1007-1013, 1015, 1020, 1031-1032,
	 * 1036, 1042, 1050-1052, 1060-1066 and 1078-1080, so check a new code against all of them.
	 */
	interface RequestCodeConsts{
		/**用户注册*/
		int REQ_REG = 1005;
		/**二维码扫码注册*/
		int REQ_QR_REG = 1003;
		/**自主注册*/
		int REQ_SELF_REG = 1012;
		/**自主注册获取照片识别的身份信息*/
		int REQ_SELF_REG_GET_OCR = 1015;
		/**匿名注册*/
		int REQ_ANONYMOUS_REG = 1020;
		/**找回证书*/
		int REQ_FINDBACK_CERT = 1007;
		/**通过用印找回证书*/
		int REQ_FINDBAK_BY_SIGNET = 1011;
		/**签名数据请求*/
		int REQ_SIGN_DATA = 1002;
		/**二维码签名请求*/
		int REQ_QR_SIGN_DATA = 1008;
		/**用户请求登录*/
		int REQ_LOGIN = 1001;
		/**二维码登录请求*/
		int REQ_QR_LOGIN = 1009;

		/**申请追加签名*/
		int REQ_ADD_SIGN = 1036;

		/**pdf文档拆图后签名*/
		int REQ_SIGN_DOCU_IMAGE = 1042;

		/**指纹开启*/
		int REQ_ENABLE_FINGER = 1031;
		/**指纹关闭*/
		int REQ_DISABLE_FINGER = 1032;

		/**手绘签名*/
		int REQ_SET_HANDWRITING = 1010;
		/**手绘签名*/
		int REQ_PICTURE_HANDWRITING = 1013;

		/**
		 * The three offline operations occupy 1050 to 1052.
		 */
		int RESQ_REQ_OFFLINE_CERT = 1050;

		int RESQ_REQ_OFFLINE_SINGLESIGN = 1051;

		int RESQ_REQ_OFFLINE_BATCHSIGN = 1052;

		/**用印码批量获取*/
		int RESQ_GET_ENTER_SEl_IMAGECODE = 1060;

		/**用印基础信息获取*/
		int RESQ_GET_ENTER_SEAL_BASEINFO = 1061;

		/**用印全部信息获取*/
		int RESQ_GET_ENTER_SEAL_TOTALINFO = 1062;

		/**获取签名定位字**/
		int RESQ_GET_DOCU_INFO = 1063;

		/**只进行活体检测*/
		int RESQ_LIVECHECK_ONLY = 1064;

		/**获取设备列表*/
		int RESQ_GET_DEVICE_LIST = 1065;

		/**删除设备*/
		int RESQ_DELETE_DEVICE = 1066;

		/**文档签名输入pin--不校验*/
		int RESQ_SIGN_DATA_WITH_PIN = 1079;
		/**文档签名输入pin*/
		int RESQ_SIGN_DATA_BACK_PIN = 1078;


		/**
		 * Highest code in the set. It follows the two PIN signing codes, which are declared in
		 * reverse order as 1079 then 1078.
		 */
		int RESQ_CHECK_STATE = 1080;
	}

	/**
	 * 历史版本注册用户用到的key
	 *
	 */
	interface OldKeyConsts{
		/**用户列表*/
		String OLD_KEY_USER_LIST = "KEY_USER_LIST";
		/** 随机数种子*/
		String OLD_KEY_SEED_RANDOM = "KEY_SEED_RANDOM";
		/**离线签名证书rsa*/
		String OLD_KEY_OFFLINE_SIGN_RSA = "KEY_OFFLINE_SIGN_RSA";
		/**离线认证证书rsa*/
		String OLD_KEY_OFFLINE_LOGIN_RSA = "KEY_OFFLINE_LOGIN_RSA";
		/**离线签名证书sm2*/
		String OLD_KEY_OFFLINE_SIGN_SM2 = "KEY_OFFLINE_SIGN_SM2";
		/**离线认证证书sm2*/
		String OLD_KEY_OFFLINE_LOGIN_SM2 = "KEY_OFFLINE_LOGIN_SM2";
		/**离线用户姓名*/
		String OLD_KEY_USER_NAME_INFO = "KEY_USER_NAME_INFO";
		/**离线身份证号*/
		String OLD_KEY_USER_IDNUM_INFO = "KEY_USER_IDNUM_INFO";
		/**签名证书rsa*/
		String OLD_KEY_SIGN_RSA = "KEY_SIGN_RSA";
		/**签名证书sm2*/
		String OLD_KEY_SIGN_SM2 = "KEY_SIGN_SM2";
		/**认证证书rsa*/
		String OLD_KEY_LOGIN_RSA = "KEY_LOGIN_RSA";
		/**认证证书sm2*/
		String OLD_KEY_LOGIN_SM2 = "KEY_LOGIN_SM2";
		/**认证证书登录random*/
		String OLD_KEY_LOGIN_RANDOM = "KEY_LOGIN_RANDOM";
		/**指纹iv*/
		String OLD_KEY_FINGER_IV = "KEY_FINGER_IV";
		/**指纹加密结果*/
		String OLD_KEY_FINGER_ENC_RESULT = "KEY_FINGER_ENC_RESULT";
		/**token*/
		String OLD_KEY_ACCESS_TOKEN = "KEY_ACCESS_TOKEN";
		/**姓名*/
		String OLD_KEY_USER_NAME = "KEY_USER_NAME";
		/**手写签名图片*/
		String OLD_KEY_SIGN_IMAGE = "KEY_SIGN_IMAGE";

		/**app策略*/
		String OLD_APP_POLICY = "APP_POLICY";
		/**离线签名证书-rsa*/
		String OLD_CERT_OFFLINE_RSA_SIGN = "CERT_OFFLINE_SIGN_RSA";
		/**离线证书-rsa*/
		String OLD_CERT_OFFLINE_RSA_LOGIN = "CERT_OFFLINE_LOGIN_RSA";
		/**离线证书-sm2*/
		String OLD_CERT_OFFLINE_SM2_SIGN = "CERT_OFFLINE_SIGN_SM2";
		/**
		 * Values match CertPolicyConst's CERT_OFFLINE_* strings exactly, like the three fields
		 * above. Old and current names therefore read and write the same entry in any store keyed
		 * by string.
		 */
		String OLD_CERT_OFFLINE_SM2_LOGIN = "CERT_OFFLINE_LOGIN_SM2";
		String OLD_KEY_USER_MOBILE = "KEY_USER_MOBILE";
		/**
		 * These four certificate keys lack the KEY_ prefix that most older keys carry. For
		 * example, RSA_SIGN_CERT and KEY_SIGN_RSA are different strings and address different
		 * entries.
		 */
		String OLD_RSA_SIGN_CERT = "RSA_SIGN_CERT";
		String OLD_SM2_SIGN_CERT = "SM2_SIGN_CERT";
		String OLD_RSA_LOGIN_CERT = "RSA_LOGIN_CERT";
		String OLD_SM2_LOGIN_CERT = "SM2_LOGIN_CERT";

	}
}
