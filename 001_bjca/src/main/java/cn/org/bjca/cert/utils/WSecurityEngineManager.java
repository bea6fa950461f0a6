/*
 * Holds the configuration shared by the certificate code: server addresses, device adaptor names,
 * algorithm names, PIN length limits and charsets. It also provides thin static wrappers over
 * WSecurityEnginePackage for initialising and connecting a key device and fetching its engine. The
 * engine last fetched is cached in a static field, which reload clears. getKeyType probes the
 * environment to choose between two adaptor names.
 */
package cn.org.bjca.cert.utils;

import android.content.Context;

import cn.org.bjca.wsecx.interfaces.ConnectionDevice;
import cn.org.bjca.wsecx.interfaces.WSecurityEngineException;
import cn.org.bjca.wsecx.outter.IWSecurityEngine;
import cn.org.bjca.wsecx.outter.WSecurityEngineDeal;
import cn.org.bjca.wsecx.outter.WSecurityEnginePackage;

/**
 *【本类为样例代码，仅供参考，请各应用依据自身需要的应用场景进行扩展】
 * BJCASPOnBleKey key工具类，用于提供设备连接以及初始化获取container
 * 
 */
public class WSecurityEngineManager {
	/**AUTH_IP替换为你的DSVS服务器地址*/
	public static final String CSS_URL = "http://203.0.113.10:8888/CommonCertService";
	public static final String AUTH_IP = "http://192.168.126.18:8888";
	/**
	 * Not final, so the default server used by VerifyHttpClient's no-argument constructor can be
	 * changed at runtime.
	 */
	public static String AUTH_URL = AUTH_IP + "/DSVSServlet/DSVSServe";

	/** 用来存储修改后的模式设置值用 **/
	public static String ParamSave = "modepara";
	
	public static final String ALG = "ALG";
	public static final String STORE_SD_PATH = "/storage/sdcard1";
	public static final String PIN_CODE = "pincode";

	/**
	 * Adaptor names passed to init as key_type; LM_BLE repeats the BLE value.
	 */
	public static final String SD = "TjsdAdaptorImpl";// SD卡介质
	public static final String OTG = "SynoWirelessImpl";// 接触介质
	public static final String BLE = "LMWirelessImpl";// 蓝牙key
	public static final String SOFT = "SoftWirelessImpl";// 软证书
	public static final String ZFSD = "ZfWirelessImpl";// SD介质
	public static final String RSA = "RSA-1024";
	public static final String SM2 = "SM2-256";

	public static final int SUCCESS = 0;
	/**
	 * These match the 0 and -1 results that init and connect return.
	 */
	public static final int FAILURE = -1;

	/**
	 * Set only by getWSecurityEngine and cleared only by reload.
	 */
	public static IWSecurityEngine constainer;
	/**签名证书卡号*/
	public static final String CARD_ID = "1.2.86.11.7.8";
	/**国密SM2签名证书卡号*/
	public static final String SM2_CARD_ID = "1.2.156.112562.2.1.1.23";
	/**公安部SD卡卡号*/
	public static final String SD_POLICE_CARD_ID = "1.2.86.11.7.8";
	/**信天翔SD卡卡号*/
	public static final String SD_XTX_CARD_ID = "1.2.86.11.7.8";
	/**蓝牙key*/
	public static final String LM_BLE = "LMWirelessImpl";
	/**国信SM2Key**/
	public static final String GX_BLE = "CcoreWirelessImpl";
	

	public static String PIC_NAME = "ESEAL";

	/**字符编码*/
	public static final String CHAR_SET = "UTF-8";
	public static final String GBK_SET = "GBK";

	/**PIN码最小长度*/
	public static final int MIN_PIN_LENGTH = 6;
	/**PIN码最大长度*/
	public static final int MAX_PIN_LENGTH = 16;
	
	//====================USB ACTION===============================
	/**
	 * 请求使用USB Host 接入的权限的Action
	 */
	public final static String ACTION_USB_PERMISSION = "com.synochip.demo.BJCAWLK";

	/**
	 * 初始化WSecurityEngine
	 */
	public final static int MESSAGE_INIT_IW_SECURITY_ENGINE = 0xA8001;

	/**
	 * 获取WSecurityEngine的版本信息
	 */
	public final static int MESSAGE_SECURITY_ENGINE_SYS_INFO = 0xA8002;
	
	
	
	
	/**
	 * 重置容器
	 */
	public static void reload() {
		constainer = null;
	}

	/**
	 * 此函数用来初始化设备介质类:<br>
	 * 详细说明:<br>
	 * 通过此函数用于初始化设备介质(包括蓝牙key)。<br>
	 * 
	 * @param context
	 *            	应用上下文
	 * @param key_type
	 *            	对应的设备的介质枚举常量,
	 *            	介质选项:{@link #SD} SD卡,
	 *            	{@link #OTG} 接触卡,{@link #BLE} 蓝牙key,{@link #SOFT} 软,
	 *            	{@link #ZFSD} SD卡 {@link #GX_BLE},国信蓝牙key
	 * @param is_need_send
	 *            	未使用,始终按需要发送指令处理
	 * @return 0为成功，-1为失败，其他为错误码
	 * @throws WSecurityEngineException
	 *             WSecurityEngine异常
	 */
	public static int init(Context context, String key_type, boolean is_need_send)
			throws WSecurityEngineException {

		int iResult = 0;

		/* 通过工厂类进行处理 */
		iResult = WSecurityEnginePackage.init(context, key_type, true);

		return iResult;
	}
	/**
	 * 连接介质设备
	 * @param connectionDevice 介质设备参数,包括连接标示,连接密码,连接参数
	 * @param is_need_send 是否需要发送指令
	 * @return 0为成功，-1为失败
	 * @throws WSecurityEngineException
	 */
	public static int connect(ConnectionDevice connectionDevice ,boolean is_need_send)
	throws WSecurityEngineException {
		return WSecurityEnginePackage.connect(connectionDevice, is_need_send);

	}

	public static IWSecurityEngine getWSecurityEngine() {
		// Each call asks the package for its current engine and overwrites the cache, so the field
		// reflects the package's latest engine rather than an earlier one.
		constainer = WSecurityEnginePackage.getConstainer();
		return constainer;
	}

	/**
	 * getKeyType:(根据安全模块的类型来获取接触式键的接触类型). <br/>
	 * 
	 * @param context
	 * @return setEnv返回1时为SynoWirelessImpl,否则为TjsdAdaptorImpl
	 * @throws WSecurityEngineException
	 */
	public static String getKeyType(Context context) throws WSecurityEngineException {
		// 直接获取当前操作产生的容器数据
		IWSecurityEngine dealey = WSecurityEngineDeal.getInstance("SynoWirelessImpl");
		int result = -1;
		String keyType = "SynoWirelessImpl";
		try {
			// Probes with the SynoWirelessImpl engine. Only a setEnv result of 1 keeps that
			// adaptor; any other result or any exception falls back to TjsdAdaptorImpl.
			result = dealey.setEnv(context);
			if (result != 1) {
				keyType = "TjsdAdaptorImpl";
			}
		} catch (Exception e) {

			keyType = "TjsdAdaptorImpl";
		}
		return keyType;
	}
}
