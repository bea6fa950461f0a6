/*
 * Holds the shared numeric codes of the wireless key API in three nested constant interfaces. The
 * int error codes are what operations report and what WSecurityEngineException carries. The int
 * selectors are passed to getDeviceInfo, and the byte selectors pick certificate fields. No state
 * or methods live here, so no call order applies. Error codes do not form one unbroken run: 1001
 * to 1041 are consecutive, then come 1090, 1092 to 1095, 1200 to 1203, 1998 and 1999. A check
 * against ERROR_INFO_BEGIN alone therefore does not tell whether a number is a defined code.
 * Device selectors run from 0x0001 to 0x0006, with DEVICE_INFO_END at 0x0007 closing that range.
 */
package cn.org.bjca.wsecx.interfaces;

/** 
 * 常量接口<br>
 * 接口中存放的是基本的数据类型常量<br>
 *  <br>
 *{@link BJCAWirelessInfo.ErrorInfo}错误码常量定义域<br>
 *{@link BJCAWirelessInfo.DeviceInfo}设备信息常量定义域<br>
 *{@link BJCAWirelessInfo.CertInfo}证书信息常量定义域 <br>
 */
public interface BJCAWirelessInfo {

	/** 异常信息类 **/
	public static interface ErrorInfo {
		/**  异常开始**/
		public static final int ERROR_INFO_BEGIN = 1000;

		/** 移动介质终端未认证 **/
		public static final int UNLOGIN = 1001;

		/** 未找到算法错误 **/
		public static final int UNFOUND_ALG_ERROR = 1002;

		/** 操作对象类型错误，非密钥容器 **/
		public static final int KEY_TYPE_ERROR = 1003;

		/** 证书无效 **/
		public static final int CERT_INVAILD = 1004;

		/** 证书储存异常 **/
		public static final int CERT_SAVE_EXCEPTION = 1005;

		/** PIN码输入不合法 **/
		public static final int KEY_PIN_INVOILD = 1006;

		/** PIN码输入不匹配 **/
		public static final int KEY_PIN_UNMATCH = 1007;

		/** 移动介质未初始化 **/
		public static final int KEY_UNINIT = 1008;

		/** PIN码已锁死，请解锁 **/
		public static final int KEY_PIN_LOCKED = 1009;

		/** 移动介质终端未初始化 **/
		public static final int ENV_UNINIT = 1010;

		/** 加签数据长度不匹配 **/
		public static final int DATA_LENGTH_ERROR = 1011;

		/** 私钥格式不正确 **/
		public static final int PRIVATEKEY_FORMAT_ERROR = 1012;

		/** 公钥格式不正确 **/
		public static final int PUBLICKEY_FORMAT_ERROR = 1013;

		/** 证书格式不正确 **/
		public static final int CERT_FORMAT_ERROR = 1014;

		/** 加签异常 **/
		public static final int SIGN_CRYPT_ERROR = 1015;

		/** pkcs10请求错误 **/
		public static final int PKCS10_REQUEST_ERROR = 1016;

		/** 读写文件错误 **/
		public static final int IOSTORE_ERROR = 1017;

		/** 实例化接口出错 **/
		public static final int INSTANCE_BJCA_WIRELESS_INTERFACE_ERROR = 1018;

		/** 获取设备信息错误 **/
		public static final int DEVICE_INFO_ERROR = 1019;

		/** 输入参数为空或非法 **/
		public static final int INPUT_PARAM_NULL_INVAILD = 1020;

		/** 别名不匹配 **/
		public static final int UNMATCH_ALIAS = 1021;

		/** 非对称算法类型错误 **/
		public static final int NONSYMM_TYPE_ERROR = 1022;

		/** 摘要算法类型错误 **/
		public static final int DIGEST_ALG_TYPE_ERROR = 1023;

		/** 对称算法类型错误 **/
		public static final int SYMMALG_TYPE_ERROR = 1024;

		/** 非对称算法加解密错误 **/
		public static final int NONSYMM_CIPHER_INVALID = 1025;

		/** p12文件问题 **/
		public static final int P12_FILE_INVALID = 1026;

		/** 验签错误 **/
		public static final int SIGN_VERIFY_INVALID = 1027;

		/** 对称算法加解密错误 **/
		public static final int SYMM_CIPHER_INVALID = 1028;

		/** 环境初始化系统异常 **/
		public static final int ENV_SYSTEM_EXCEPTION = 1029;

		/** 环境初始化硬件异常 **/
		public static final int ENV_HARDWARE_EXCEPTION = 1030;

		/** 环境初始化设置异常 **/
		public static final int ENV_SET_EXCEPTION = 1031;

		/** 密钥空间已满 **/
		public static final int KEY_SPACE_EXCEPTION = 1032;
		
		/** 蓝牙设备未上电**/
		public static final int BLE_NO_BOOT = 1033;
		
		/** 非法使用蓝牙设备**/
		public static final int BLE_FORBIDDEN = 1034;
		
		/** 未找到蓝牙设备**/
		public static final int DEVICE_UNFOUND = 1035;
		
		/** 用户没有绑定蓝牙设备**/
		public static final int DEVICE_UNBINDER= 1036;
		
		/** 设备绑定失败**/
		public static final int DEVICE_BINDER_FAIL = 1037;
		
		/** 根据别名没找到证书**/
		public static final int ALIAS_CERT_UNFOUND = 1038;
		
		/** 数字签名pkcs#7运算错误**/
		public static final int PKCS7_SIGN_ERROR = 1039;

        /** 数字签名pkcs#7编码错误**/
        public static final int PKCS7_ENCODE_ERROR = 1040;

        /** 生成印章错误**/
        public static final int SIGN_STAMP_ERROR = 1041;
		

		/** 蓝牙配对口令非法 **/
		public static final int KEY_CONNECT_PASSWORD_EXCEPTION = 1090;
		
		/** 蓝牙密钥连接异常 **/
		public static final int KEY_CONNECTING_EXCEPTION = 1092;
		
		/** 与设备解绑异常 **/
		public static final int UNBINDER_EXCEPTION = 1093;
		
		/** 重新接入蓝牙未重启应用 **/
		public static final int BLE_REBINDER_EXCEPTION = 1094;
		
		/** 远程服务调用异常 **/
		public static final int AIDL_SERVICE_EXCEPTION = 1095;
		
		/** 蓝牙认证远程证书异常 **/
		public static final int COPYRIGHT_EXCEPTION = 1200;
		
		/** 副署签名数据异常**/
		public static final int COUNTERSIGNATURE_SIGNEDDATA_EXCEPTION = 1201;
        /**
         * Has no description; together with 1203 below it, it closes the 1200 block, which runs
         * 1200 to 1203 without gaps, so a new code in this block would take 1204.
         */
        public static final int ECOPYRIGHT_NOEXIST_EXCEPTION = 1202;
        public static final int COPYRIGHT_NOEXIST_EXCEPTION = 1203;

		/** 硬件端未知异常 **/
		public static final int HARD_UNKNOW_EXCEPTION = 1998;

		/** 未实现接口 **/
		public static final int UNIMPL_METHOD = 1999;

	}

	/** 设备信息类 **/
	public static interface DeviceInfo {
		/** 获得设备类型 **/
		public static final int DEVICE_TYPE = 0x0001;

		/** 获得设备厂商信息 **/
		public static final int DEVICE_PROVIDER_INFO = 0x0002;

		/** 获得设备唯一号 **/
		public static final int DEVICEID = 0x0003;

		/** 获得设备剩余空间 **/
		public static final int DEVICE_SPACE = 0x0004;

		/** 获得用户pin码剩余次数 **/
		public static final int DEVICE_PASSWORD_TIMES = 0x0005;

		/** 获得设备VIDPID**/
		public static final int DEVICE_VID_PID = 0x0006;

		/** 预结束标志 **/
		public static final int DEVICE_INFO_END = 0x0007;
	}

	/** 证书信息定义 **/
	public static interface CertInfo {

		/**
		 * Each selector is a single byte, numbered without gaps from 0x01 to 0x17, 23 in all; the
		 * first three cover version, serial and signature algorithm.
		 */
		public static final byte BCA_GET_CERT_VERSION = 0x01;

		public static final byte BCA_GET_CERT_SERIAL = 0x02;

		public static final byte BCA_GET_CERT_SIGNALG = 0x03;

		/**
		 * Issuer fields take 0x04 to 0x0a in the order country, organ, part, state, name, city,
		 * email.
		 */
		public static final byte BCA_GET_CERT_ISSUER_COUNTRY = 0x04;

		public static final byte BCA_GET_CERT_ISSUER_ORGAN = 0x05;

		public static final byte BCA_GET_CERT_ISSUER_PART = 0x06;

		public static final byte BCA_GET_CERT_ISSUER_STATE = 0x07;

		public static final byte BCA_GET_CERT_ISSUER_NAME = 0x08;

		public static final byte BCA_GET_CERT_ISSUER_CITY = 0x09;

		public static final byte BCA_GET_CERT_ISSUER_EMAIL = 0x0a;

		/**
		 * START_TIME and END_TIME sit between the issuer and subject blocks, at 0x0b and 0x0c.
		 */
		public static final byte BCA_GET_CERT_START_TIME = 0x0b;

		public static final byte BCA_GET_CERT_END_TIME = 0x0c;

		/**
		 * Subject fields at 0x0d to 0x13 repeat the issuer order exactly, each one nine above its
		 * issuer counterpart; for example, issuer name 0x08 plus 9 gives subject name 0x11.
		 */
		public static final byte BCA_GET_CERT_SUBJECT_COUNTRY = 0x0d;

		public static final byte BCA_GET_CERT_SUBJECT_ORGAN = 0x0e;

		public static final byte BCA_GET_CERT_SUBJECT_PART = 0x0f;

		public static final byte BCA_GET_CERT_SUBJECT_STATE = 0x10;

		public static final byte BCA_GET_CERT_SUBJECT_NAME = 0x11;

		public static final byte BCA_GET_CERT_SUBJECT_CITY = 0x12;

		public static final byte BCA_GET_CERT_SUBJECT_EMAIL = 0x13;

		/**
		 * The DER public key and its length are separate selectors, 0x14 and 0x15.
		 */
		public static final byte BCA_GET_CERT_DER_PUBLIC_KEY = 0x14;

		public static final byte BCA_GET_CERT_DER_PUBLIC_KEY_LEN = 0x15;

		/**
		 * SUBJECT_DN at 0x16 and SUBJECT_UID at 0x17 end the run, so a new selector would follow
		 * at 0x18.
		 */
		public static final byte BCA_GET_CERT_SUBJECT_DN = 0x16;

		public static final byte BCA_GET_CERT_SUBJECT_UID = 0x17;

	}
}
