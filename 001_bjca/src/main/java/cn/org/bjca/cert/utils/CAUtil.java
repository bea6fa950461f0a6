/*
 * Wraps a security-middleware engine for Android in one process-wide singleton. init stores the
 * context, factory ID and asymmetric algorithm, starts the engine, and caches its app, data,
 * certificate-container and device-PIN interfaces. Most methods check their arguments and then
 * hand off to those cached interfaces for PIN login, signing, verification, encryption, electronic
 * stamps and certificate queries, so init must run first. For one OTG factory ID, broadcast
 * receivers feed a Handler that re-runs initialisation when a key is plugged in and passes the
 * subject name to an IOTGDevice context. Bluetooth keys are scanned on a background task, picked
 * from a dialog and connected, and the outcome is reported to the context as IUserLoginAuth.
 */
package cn.org.bjca.cert.utils;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.hardware.usb.UsbManager;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.X509Name;
import cn.org.bjca.wsecx.interfaces.BluetoothKeyListener;
import cn.org.bjca.wsecx.interfaces.ConnectionDevice;
import cn.org.bjca.wsecx.interfaces.WSecurityEngineException;
import cn.org.bjca.wsecx.interfaces.app.IOTGDevice;
import cn.org.bjca.wsecx.outter.IWSecurityEngine;
import cn.org.bjca.wsecx.outter.WSecXAppInterface;
import cn.org.bjca.wsecx.outter.WSecXCertContainerInterface;
import cn.org.bjca.wsecx.outter.WSecXDataInterface;
import cn.org.bjca.wsecx.outter.WSecXDevicePinInterface;
import cn.org.bjca.wsecx.outter.WSecurityEnginePackage;
import cn.org.bjca.wsecx.outter.encoder.Base64;
import cn.org.bjca.wsecx.outter.res.ContainerConfig;
import cn.org.bjca.wsecx.outter.util.X509Cert;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 中间件使用工具类
 *
 */
public class CAUtil implements ILoginThread{

	/**
	 * Created eagerly when the class loads. The private constructor keeps callers on getInstance,
	 * so the context, factory ID and cached interfaces below are shared by every caller in the
	 * process.
	 */
	private static CAUtil caUtil = new CAUtil();

	private CAUtil() {
	}

	public static CAUtil getInstance() {
		return caUtil;
	}

	/**
	 * Name of the data item on the key that holds the current container name; genUniqueId reads it
	 * to choose which container's certificate to use.
	 */
	private final String CONTAINER_CUR_INKEY = "BJCAENVSN";
	/**
	 * BlueScanTask fills this with the connection IDs of the last non-empty scan. An empty or null
	 * scan result does not reassign it, so the task then returns the earlier array, or null if no
	 * scan ever found a device.
	 */
	private String[] diviceNames = null; // 发现扫描到的设备号
	public static final Runnable RunReqDSVS = null;
	/**
	 * These four are assigned only in initInterface. They stay null until initUtil reaches that
	 * step, and the methods that guard on them throw until then.
	 */
	private WSecXDataInterface wSecXDataInterface = null;
	private WSecXAppInterface wSecxAppInterface = null;
	private WSecXCertContainerInterface wSecxContainerInterface = null;
	private WSecXDevicePinInterface wSecXDevicePinInterface = null;
	public static String oriRandom = null;
	public static String signValue = null;
	public static String certValue = null;
	/**
	 * Assigned when a Bluetooth connect in the device dialog returns 1, or rebuilt from saved
	 * preferences by isBinderDevice.
	 */
	public static ConnectionDevice connectionDevice = null;
	private static String DEFAULT_BASE64 = "R0lGODlhVAA8AMQAAP//////AP8A//8AAAD//wD/AAAA/wAAABYWFx0dHllZW2hoaqGho5GRk4ODhbCwsnh4efDw8ePj5MrKy729vk5PUBARES4vLz4/P0VGRtbX1zc3NygoKCMjIwoKCv///yH5BAEAAB8ALAAAAABUADwAAAX/4CeOX3RNZKqubOu+cEtZaGzfeJ42nkRGAJ1wqIMcIqLHxaMgOp8tiKWEsWA2TahWC+lUPAjKw+LbmomRTAcCiHQY5zi0spDbh4xN8G6OOOA4EhllfFoaCRYWDzgKi4VaEwkLEh4QNw4OLBMVjh8SCzWPKhoWmZSZMRQLex8KG0gfFBcWSBEKHVmiJBKSIjMUMREVhBMeCZZJPX4PCJ1bAKwrAB0dIw2KMRDOC1jIHw4efhoKCTgPqy8OCLArXxojGRy0Lw3eHwAI3IQVFwwUEaUuIQjnYoIFD+9YVMhFKQPCBhgApRjH7gMDBAgkfuCwoc4CDjcaJLhQwQWACx/t/7kQWSEDxiUJRwCoEEoEh2O7PPT4gKCBDQr5aLhwgKHVThgdNvC7AECDB40fIKAawcBCLhEXfTqYB8MgBDouTKAoBnUFMwfUmvCIGatCNAAJQKZQIwJnjAsblERTUU8EJZ8vMGBIiutDB7kiImxgC2ADthQT3l2s6EIDhQ0YOFAglGKSXw9TWczIOFgBWRIK7Cm+kBTYigtZJDRgsDcFhAZjEpUBICHIBG8RKr3o0PNDAwSuELDSO0KCUg4QNoBWMcPHxURFNVmakeDBngXCHXQCMD1KAlTBNyQALKJf8w4OKpQz/nhEhQ0Wi88oK0IDkMwd7IFWBhd8sAA7wdWhif9VJCTg2EAZTMBABiNE4kBw3mTAVQmKTIBBQsGVxIJiHGCQQBAMXBDBAglIoJpw0jiYAgI0PADBBRdkAMhWPkFwlCflfbNOBTExMFILGQjGgU8TdPCOfA+wB6SUJLjE2UXZAdRABxJMMMsiAIloX2GGQcBAJ5/Ew0KSDsTFgGKuuQKBa5/xt4AFdH7gFJkXFHUBjRXAAg5bQE4BlI0kNAARfiqQE4GDHDiQwVQtDZJTWeo4AwAHF0DXSgJISMAAWwhQ2ChCGWwwqkwZaJCPCj7KxgE3sJGwADUpRHAAVDMoOIKjHjTAImckVFXTCBE8QMltiSpAHlTqwNEMgRxEA0H/AtX88NRE3iVKAyU3EdugqSwwsKQzNI0BS5cKIJBJmx9omOcHY2TX3LYuHKqnB0KV2y8LOTbAzmXxFohVInA8CkcCHhzLC1ROOaNCBK9GlVEKbSRmgZgrOCUVahDoKmUEsNz4wRUIqQBNCpTMmwI/Ihz3rzUSKNYBZSk4sKREbkhQgXIsJMDAAhiAh/MKBolL1TwPJOAOdYNdoDQJVzhAiAYc/OyyL8gFiEHKMFAAtgoSFMeMP2PvokFtGCPn6771UWfMOwo0HIO6ABfFjCUPpJ2DQQqE5snRP8CiwYExKGCwCltFcBEyfROKgwOwHcsHA5bfI/RFvkZOhCt66JIvegKz2OP5EBuQJHpYEGAwr0GZ20AclavHAPsQ+PhdOwxObW3DAlftHoMEMwv/CCmxGy8H8srrUrbkzcvxfPSPTJM89VtcAD32ZnBwPfdPRAj+HQr4Pv4TjZwvxwISqw+Fme6fwQB/8ePRfv1DPEA//jloQDv/OpDAvEIAADs=";
	/**
	 * Data item name that getOTGPic reads from the key to get the stamp image bytes.
	 */
	private static String PIC_NAME = "ESEAL";

	/**
	 * 传入参数上下文，中间供应商ID，使用的非对称算法名称
	 */
	public String factoryID = null;
	/**
	 * Stored by initUtil and reused by KeyHandler when it re-initialises after a key is attached.
	 */
	public String alg = null;
	/**
	 * Assigned in initUtil. clearBinderInfo, isBinderDevice, both receivers, the dialog callback
	 * and KeyHandler all read it, so each needs init to have run with a non-null context.
	 */
	private Context mContext = null;
	/**
	 * Created only in init for the OTG factory ID. The receivers post to it without a null check,
	 * so they depend on init having taken that branch.
	 */
	private Handler mHandler = null;
	/**
	 * Holds the receivers registered in init; logout uses it to unregister them for the same
	 * factory ID.
	 */
	public KeyPushPopTask kppt = null;

	public IWSecurityEngine getWSecurityEngine()
			throws WSecurityEngineException {
		// Every getter below asks the manager for its current engine, so each call sees whatever
		// engine WSecurityEngineManager holds at that moment.
		return WSecurityEngineManager.getWSecurityEngine();
	}

	public WSecXAppInterface getWSecXAppInterface()
			throws WSecurityEngineException {
		IWSecurityEngine iWSecurityEngine = getWSecurityEngine();
		return iWSecurityEngine.loadWSecXAppInterface();
	}

	public WSecXDataInterface getWSecXDataInterface()
			throws WSecurityEngineException {
		IWSecurityEngine iWSecurityEngine = getWSecurityEngine();
		return iWSecurityEngine.loadWSecXDataInterface();
	}

	public WSecXCertContainerInterface getWSecXCertContainerInterface()
			throws WSecurityEngineException {
		IWSecurityEngine iWSecurityEngine = getWSecurityEngine();
		return iWSecurityEngine.loadWSecXCertContainerInterface();
	}

	public WSecXDevicePinInterface getWSecXDevicePinInterface()
			throws WSecurityEngineException {
		IWSecurityEngine iWSecurityEngine = getWSecurityEngine();
		return iWSecurityEngine.loadWSecXDevicePinInterface();
	}

	/**
	 * Reloads all four cached interfaces from the current engine. The getters declare
	 * WSecurityEngineException but this method does not, so that exception type must be unchecked;
	 * it propagates to initUtil's catch.
	 */
	private void initInterface() {
		wSecxAppInterface = getWSecXAppInterface();
		wSecXDataInterface = getWSecXDataInterface();
		wSecxContainerInterface = getWSecXCertContainerInterface();
		wSecXDevicePinInterface = getWSecXDevicePinInterface();
	}

	public void initAlgorithm(String algorithm) {
		try {
			// Reads the engine's container config, sets the asymmetric algorithm with flag 1, and
			// writes it back. A failure is only logged, so initialisation carries on with the
			// engine's previous config.
			IWSecurityEngine iWSecurityEngine = getWSecurityEngine();
			ContainerConfig containerConfig = iWSecurityEngine
					.getContainerConfig();
			// 设置非对称签名算法
			containerConfig.setAsymmAlg(algorithm, 1);
			iWSecurityEngine.setContainerConfig(containerConfig);
		} catch (WSecurityEngineException e) {
			Log.e("initAlgorithm error==", e.getMessage());
		}
	}

	/**
	 * app中初始化使用
	 *
	 * @param context
	 *            使用中间件的Activity
	 * @param factoryID
	 *            供应商编号
	 * @param alg
	 *            算法值
	 * @param isLogin
	 *            传给中间件初始化的登录标志
	 */
	public void initUtil(Context context, String factoryID, String alg,
			boolean isLogin) {
		// The outer catch rethrows any failure from initAlgorithm or initInterface as a new
		// exception that keeps the error ID and replaces the message with a prompt to confirm the
		// key is connected.
		try {
			this.factoryID = factoryID;
			this.alg = alg;
			this.mContext = context;
			// A null context returns here after factoryID and alg are stored, leaving the engine,
			// the algorithm and the cached interfaces untouched.
			if (this.mContext == null) {
				Log.i("Input Item=", "输入参数为空");
				return;
			}
			// 中间件初始化接口,里面的异常只打印不中断
			try {
				// Engine start and the container list read are best effort. A failure is printed,
				// and the algorithm and interface setup below still run.
				WSecurityEngineManager.init(context, factoryID, isLogin);
				IWSecurityEngine iWSecurityEngine = WSecurityEngineManager
						.getWSecurityEngine();
				iWSecurityEngine.getContainerList();
			} catch (WSecurityEngineException e) {
				e.printStackTrace();
			}

			// 设置非对称签名算法
			initAlgorithm(alg);
			initInterface();
		} catch (WSecurityEngineException e) {
			throw new WSecurityEngineException(e.getErrorID(),
					"初始化异常，请点击确认KEY正常连接");
		}
	}


    /**
     * app中初始化使用
     * @param context 使用中间件的Activity
     * @param factoryID 供应商编号
     * @param alg 算法值
     * @param isLogin 传给中间件初始化的登录标志
     * @throws WSecurityEngineException
     */
	public void init(Context context, String factoryID, String alg, boolean isLogin) throws WSecurityEngineException {
		// Calls initUtil first so that mContext and the cached interfaces exist before the OTG
		// receivers can fire.
		SysLog("中间件初始化开始");
		initUtil(context, factoryID, alg, isLogin);
		// OTG 供应商在这儿初始化
		if("SynoWirelessImpl".equals(this.factoryID)){
			if ("SynoWirelessImpl".equals(this.factoryID))
				mHandler = new KeyHandler();
			if (this.factoryID.equals("SynoWirelessImpl")) {
				kppt = new KeyPushPopTask();
				kppt.initEvents(context);
			}

			// 清空保存的绑定信息
			try {
				clearBinderInfo();
			} catch (WSecurityEngineException e) {
				e.printStackTrace();
			}
		}
		SysLog("中间件初始化结束");
	}

	public void clearBinderInfo() throws WSecurityEngineException{
		// Needs mContext from init. Writes the sentinel "##" under the key bjcaInfo in private
		// preferences, which isBinderDevice reads as no bound device. commit writes synchronously
		// before returning.
		Context context = this.mContext;
		SharedPreferences sp = context.getSharedPreferences("bjcaInfo",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("bjcaInfo", "##");
		editor.commit();
		return ;
	}

	/**
	 * 调用此接口注册BJCA蓝牙KEY操作回调
	 *
	 * @param mCntext
	 */
	public void register(Context mCntext) {
		// Registers a Bluetooth key listener with the engine. Each callback only prints a status
		// line, so no connection state is stored in this class.
		IWSecurityEngine iWSecurityEngine = getWSecurityEngine();
		// register蓝牙key
		iWSecurityEngine.register(mCntext, new BluetoothKeyListener() {
			@Override
			public void onKeyConnected(String businessNo, String connectionId) {
				// 连接成功后回调
				System.out.println("蓝牙key已连接");
			}

			@Override
			public void onKeyConnectFail(String businessNo, String connectionId) {
				// 连接失败回调
				System.out.println("蓝牙key连接失败");
			}

			@Override
			public void onKeyDisConnected(String businessNo, String connectionId) {
				// 断开连接后回调
				System.out.println("蓝牙key已断开");
			}

			@Override
			public void onKeyOpen(String businessNo, String connectionId) {
				// 打开连接后回调
				System.out.println("蓝牙key已打开");
			}
		});
	}

	/**
	 * Owns two receivers for the OTG key: one for USB attach and detach, and one for a custom
	 * permission-result action. initEvents registers both on the given context. endReceiver must
	 * get that same context, because Android throws "Receiver not registered" when unregistering
	 * elsewhere or a second time, a message logout filters out.
	 */
	public class KeyPushPopTask {
		@SuppressLint("InlinedApi")
		public void initEvents(Context mc){
			// Attach and detach share one filter so that mUsbKeyReceiver handles both. The custom
			// action gets its own filter and receiver.
			IntentFilter hdfjFilter = new IntentFilter();
			hdfjFilter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
			hdfjFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
			mc.registerReceiver(mUsbKeyReceiver, hdfjFilter);
			IntentFilter demoFilter = new IntentFilter();
			demoFilter.addAction("com.synochip.demo.BJCAWLK");
			mc.registerReceiver(mUsbSessionDemoReceiver, demoFilter);
		}

		public void endReceiver(Context mc){
			// Both receivers are final fields initialised when the task object is built, so by the
			// time this runs each is set and both get unregistered.
			if(mUsbKeyReceiver != null)
				mc.unregisterReceiver(mUsbKeyReceiver);
			if(mUsbSessionDemoReceiver != null)
				mc.unregisterReceiver(mUsbSessionDemoReceiver);
		}

		// 确定、取消按钮结果监听
		private final BroadcastReceiver mUsbSessionDemoReceiver = new BroadcastReceiver() {
			public void onReceive(Context context, Intent intent) {
				// Reacts only to the custom action registered in initEvents. The permission extra
				// defaults to false, so a broadcast without it counts as a refusal.
				String action = intent.getAction();
				if ("com.synochip.demo.BJCAWLK".equals(action)) {
					// Only a granted result posts MESSAGE_SECURITY_ENGINE_SYS_INFO to KeyHandler. A
					// refusal shows a toast and nothing else.
					if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED,
							false)) {
						Toast.makeText(mContext, "已点击确定按钮",
								Toast.LENGTH_LONG).show();
						// Posting to mHandler runs the engine re-initialisation in
						// KeyHandler.handleMessage instead of inside onReceive.
						Message msg = mHandler
								.obtainMessage(WSecurityEngineManager.MESSAGE_SECURITY_ENGINE_SYS_INFO);
						mHandler.sendMessage(msg);
					} else {
						Toast.makeText(mContext, "已点击取消按钮",
								Toast.LENGTH_SHORT).show();
					}
				}
			}

		};

		// Key 拔出、插入监听
		public final BroadcastReceiver mUsbKeyReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// Each attach triggers a full initUtil through KeyHandler, so plugging a key in
				// again rebuilds the cached interfaces every time.
				String action = intent.getAction();
				// An attach posts MESSAGE_INIT_IW_SECURITY_ENGINE so KeyHandler reinitializes the
				// engine. A detach only informs mContext, and only when it implements IOTGDevice.
				if (action.equals(UsbManager.ACTION_USB_DEVICE_ATTACHED)) {
					Toast.makeText(mContext, "插入key操作", Toast.LENGTH_SHORT)
							.show();
					Message msg = mHandler
							.obtainMessage(WSecurityEngineManager.MESSAGE_INIT_IW_SECURITY_ENGINE);
					mHandler.sendMessage(msg);
				} else if (action.equals(UsbManager.ACTION_USB_DEVICE_DETACHED)) {
					if (mContext != null
							&& mContext instanceof IOTGDevice) {
						((IOTGDevice) mContext).pullKey();
					}
				}
			}
		};

	}



	/**
	 * 写入日志到SD卡
	 *
	 * @param content
	 */
	public void writeLog(Context context, String content) {
		// 如果SD卡不存在或无法使用，则无法把信息写入SD卡
		if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			// When external storage is not mounted, a toast is shown and nothing is written.
			Toast.makeText(context, "SDCard不可用,请检查SDCard是否插好！",
					Toast.LENGTH_LONG).show();
			return;
		}
		File ph = Environment.getExternalStorageDirectory();
		FileOutputStream fos = null;
		try {
			// The true flag opens the file in append mode, so each call adds one line of the form
			// "time : content". The bytes use the platform default charset.
			fos = new FileOutputStream(new File(ph, "wsecxSys.log"), true);
			String log = getSysTime() + " : " + content + "\n";
			fos.write(log.getBytes());
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Closing in finally releases the stream even when the write throws; a failed close is
			// only printed.
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				fos = null;
			}
		}
	}

	/**
	 * 登录接口，蓝牙设备登录接口
	 *
	 * @param params
	 *            登录密码
	 * @return 中间件登录结果
	 */
	public int login(String params) throws WSecurityEngineException {
		// Rejects a null or empty PIN, then requires a trimmed length of 6 to 16 inclusive. For
		// example "12345" (5) and a 17-character PIN throw -1, while "123456" passes. The
		// untrimmed string is what goes to the engine.
		if (null == params || "".equals(params)) {
			throw new WSecurityEngineException(-1, "输入PIN码为空");
		}
		if (params.trim().length() > 16 || params.trim().length() < 6) {
			throw new WSecurityEngineException(-1, "PIN码长度必须在  6-16 位！");
		}
		int result = 0;
		IWSecurityEngine iWSecurityEngine = getWSecurityEngine();
		result = iWSecurityEngine.login(params);
		return result;
	}

	/**
	 * 判断是否登陆
	 *
	 * @return
	 */
	public boolean isLogin() {
		// Any engine failure is printed and reported as false, meaning not logged in.
		boolean result = false;
		try {
			IWSecurityEngine iWSecurityEngine = getWSecurityEngine();
			result = iWSecurityEngine.isLogin();
		} catch (WSecurityEngineException e) {
			e.printStackTrace();
		}
		return result;
	}

	/********************************************************** 请求服务器验证 **********************************************************/
	@Override
	public void verifyServer(final Context context, final String userIdentify, final String deviceId,
							 final String serialNum) {

		// Logs the start of authentication, starts ServerTask with execute(1000), and returns
		// right after without waiting for it.
		SysLog("身份认证开始");
		SysLog("获取服务器数据开始");
		ServerTask serverTask = new ServerTask(context, userIdentify,
				deviceId, serialNum);
		serverTask.execute(1000);
	}

	/********************************************************** 请求客户端端签名 **********************************************************/
	@Override
	public void verifyClient(final Context context, final DSVSDTO dsvsdto) {
		// Starts ClientTask with execute(1000) for the given DSVSDTO and returns right after.
		SysLog("客户端签名结束");
		SysLog("开始验证客户端签名");
		ClientTask clientTask = new ClientTask(context, dsvsdto);
		clientTask.execute(1000);
	}

	/**
	 * Logs at error level with the message as the tag and the formatted current time as the text.
	 * The pattern matches getSysTime.
	 */
	public void SysLog(String logInfo) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss ");
		Date curDate = new Date(System.currentTimeMillis());//获取当前时间
		String time = formatter.format(curDate);
		Log.e(logInfo, time);
	}

    private String getOTGPic(){
        String picStr =null;
        // Reads the stamp image from the key item PIC_NAME through the cached data interface, so
        // init must have run. It returns the bytes Base64-encoded, or null when the item is
        // missing.
        byte[] picBuffer = wSecXDataInterface.readData(PIC_NAME);
        if (picBuffer != null) {
            picStr = Base64.encode(picBuffer);
        }

        return picStr;
    }

    /**
     * OTG电子印章签章数据 返回验签数据
     *
     * @param stampData
     * @param contName
     * @return
     * @throws WSecurityEngineException
     */
    public String[] signStamp(String stampData,String contName)
            throws WSecurityEngineException {
        // Checks the app interface and stamp data, requires a stamp image on the key, then signs.
        // It returns {stamp signature, Base64 image} so the caller holds both. Every failure here
        // throws with code 1041.
        if (wSecxAppInterface == null) {
            throw new WSecurityEngineException(
                    1041, "中间件APP接口为NULL！");
        }
        if (null == stampData || stampData.equals("")) {
            throw new WSecurityEngineException(
                    1041, "签章数据为空！");
        }

        String stampValue = null;
        String stampPicStr = getOTGPic();
        if (stampPicStr == null)
            throw new WSecurityEngineException(
                    1041, "介质内无图片");

        // For the factory ID compared here, the engine signs with the current time in milliseconds
        // and fixed arguments 2 and 1 instead of the image. The image read above is still required
        // and is still returned in slot 1.
        if (factoryID.equals("LMWirelessImpl"))
        {
            stampValue = wSecxAppInterface.signEleStamp(stampData,
                    System.currentTimeMillis(), 2, 1, WSecurityEngineManager.CHAR_SET);
        } else {
            stampValue = wSecxAppInterface.signEleStamp(stampData, stampPicStr,
                    2, WSecurityEngineManager.CHAR_SET);
        }
        if (stampValue == null)
            throw new WSecurityEngineException(
                    1041, "签章失败！");

        String[] signStampValue = new String[2];
        signStampValue[0] = stampValue;
        signStampValue[1] = stampPicStr;
        return signStampValue;
    }

    /**
     * OTG电子印章签章数据 根据入参印章，印章图片，进行数据签名
     * @param stampData
     * @param stampBase64Pic
     * @param contName
     * @return
     */
    public String signStamp(String stampData,String stampBase64Pic,String contName)  {
        // Signs with the caller's Base64 image and type 2. An engine exception is printed and null
        // is returned, so null is how failure shows up.
        String stampValue = null;
        try {
            stampValue = wSecxAppInterface.signEleStamp(stampData, stampBase64Pic,
                    2, WSecurityEngineManager.CHAR_SET);
        } catch (WSecurityEngineException e) {
            e.printStackTrace();
        }
        return stampValue;
    }


    public boolean verifyEleStamp(String orignalData, String signStampValue,
                                  String stampPic) throws WSecurityEngineException {
        // Requires the app interface, non-empty data and a non-empty stamp value, all with code
        // 1041. The engine then verifies data against stamp value using the manager's charset.
        if (wSecxAppInterface == null) {
            throw new WSecurityEngineException(
                    1041, "中间件APP接口为NULL！");
        }
        if (null == orignalData || "".equals(orignalData)) {
            throw new WSecurityEngineException(
                    1041, "签章数据为空！");
        }
        if (signStampValue == null || "".equals(signStampValue)) {
            throw new WSecurityEngineException(
                    1041, "签章值为空！");
        }
        boolean verifyFlag = wSecxAppInterface.verifyEleStamp(orignalData,
                signStampValue, WSecurityEngineManager.CHAR_SET);
        return verifyFlag;
    }

    /******
     * 根据传入证书，返回证书 subjectDN
     *
     * @param cert
     * @return
     */
    public String getSubjectDN(String cert) {
        // Returns "" for a null or empty certificate. Otherwise it parses the certificate, takes
        // its subject, and rebuilds it through X509Name with reverse set to true, which reverses
        // the order of the name components in the returned string.
        if (cert == null || cert.equals(""))
            return "";

        X500Name subject = X509Cert.x509CertStructure(cert).getSubject();
        return new X509Name(true, subject.toString()).toString();
    }

    /**
     * 获取设备ID
     *
     * @return
     */
    public String getDeviceId() {
        // Asks the engine for device info item 3. Any engine error gives "", so an empty string
        // means the ID could not be read.
        String uuid = "";
        try {
            uuid = getWSecurityEngine().getDeviceInfo(3);
        } catch (WSecurityEngineException e) {
            uuid = "";
        }
        return uuid;
    }

    /**
     * OTG 获取介质内证书指定subjectName信息
     *
     * @param subjectDN
     * @param keyType
     * @return
     * @throws WSecurityEngineException
     */
    public String getSubjectName(String subjectDN, int keyType)
            throws WSecurityEngineException {

        // After the checks, refreshes the container list, fetches the certificate for subjectDN
        // and keyType through a newly loaded app interface, and then reads info item 17 from it
        // through the cached interface. KeyHandler calls this with a null subjectDN.
        String subjectName = "";
        if (wSecxAppInterface == null) {
            throw new WSecurityEngineException(
                    -1, "中间件APP接口为NULL！");
        }
        // keyType must be 1 or 2. Any other value throws 1002 before the engine is touched.
        // getCert, signData and priKeyDecrypt apply the same rule.
        if ((keyType != 1) && (keyType != 2)) {
            throw new WSecurityEngineException(
                    1002, "keyType非法");
        }

        IWSecurityEngine iWSecurityEngine = WSecurityEngineManager
                .getWSecurityEngine();
        iWSecurityEngine.getContainerList();

        String certString = getWSecXAppInterface().getCert(subjectDN, keyType);

        subjectName = (String) wSecxAppInterface.getCertInfo(
                certString, 17);

        return subjectName;
    }

    /***
     * OTG 根据容器中保存的信息获取用户名
     */
    public String getSubjectNameDefault(String contName) {
        // Reads the named container item as a subject DN in the platform charset. If the item is
        // missing or empty, subjectDN stays null and the lookup still runs. Any exception is
        // printed and null is returned.
        String subjectDN = null;
        String userName = null;
        try {
            byte[] b = getInstance().getWSecXDataInterface().readData(contName);
            if (b != null && b.length > 0)
                subjectDN = new String(b);
            userName = getSubjectName(subjectDN, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userName;
    }



    /**
     * Ble 查找设备
     *
     * @param context
     */
    public void findDevices(Context context) {
        // 开启扫描操作
        BlueScanTask blue = new BlueScanTask(context);
        // The scan runs in doInBackground off the UI thread; onPostExecute then shows the device
        // choice dialog on the UI thread.
        blue.execute();
    }

    /**
     * 扫描蓝牙设备
     */
    private class BlueScanTask extends AsyncTask<Void, Void, String[]> {
        /**
         * Context kept so onPostExecute can build the dialog on it.
         */
        Context context;

        public BlueScanTask(Context context) {
            this.context = context;
        }

        /**
         * Copies each found device's connection ID in list order into the shared diviceNames
         * field, so the array stays on the instance after the task ends.
         */
        @Override
        protected String[] doInBackground(Void... params) {
            List<ConnectionDevice> list = WSecurityEnginePackage.findDevices();
            if (list != null && list.size() > 0) {
                diviceNames = new String[list.size()];
                for (int i = 0; i < list.size(); i++) {
                    ConnectionDevice connection = list.get(i);

                    diviceNames[i] = connection.getConnectionID();
                }
            }

            return diviceNames;
        }

        /**
         * The dialog is shown even when the scan found nothing, in which case the list holds the
         * previous scan's IDs or is null.
         */
        @Override
        protected void onPostExecute(String[] result) {
            super.onPostExecute(result);
            AlertDialog.Builder builder = getDialogBle(context, factoryID, result,
                    CAUtil.this);
            Dialog dialog = builder.create();
            dialog.show();
        }

    }

    /**
     * 蓝牙设备显示对话框
     *
     * @param context
     * @param factoryID
     * @param diviceNames
     * @param caUtil
     * @return
     */
    public AlertDialog.Builder getDialogBle(final Context context, final String factoryID,
                                final String[] diviceNames, final CAUtil caUtil) {
        // Single-choice list with item 0 pre-selected. Tapping an item connects at once, with no
        // confirm step, reports a DSVSEntity to mContext, which must implement IUserLoginAuth, and
        // then dismisses. The cancel button only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("蓝牙列表").setIcon(android.R.drawable.ic_dialog_info)
                .setSingleChoiceItems(diviceNames, 0,
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog,
                                                int which) {
                                String connectionID = diviceNames[which];
                                DSVSEntity ds = new DSVSEntity();

                                try {
                                    // The connection ID serves as both ID and alias. After a
                                    // successful connect the alias is passed to getSubjectName as
                                    // the subject DN.
                                    ConnectionDevice connectionDevice = new ConnectionDevice(
                                            factoryID, connectionID,
                                            connectionID);
									/*********
									 * 蓝牙key绑定
									 */
                                    Log.e("connect", "connect"
                                            + " param===||" + connectionID);
                                    long start = System.currentTimeMillis();
                                    boolean registerdevice = true;
                                    int res = WSecurityEngineManager.connect(
                                            connectionDevice, registerdevice);
                                    long end = System.currentTimeMillis();
                                    Log.e("connect", "connect" + " click==="
                                            + (end - start));
                                    String uuid = "";
                                    // Only a result of 1 counts as connected. The device is kept
                                    // in the static field so later calls can use it; any other
                                    // result reports a bind-failure message as the user name.
                                    if (res == 1) {
                                        CAUtil.connectionDevice = connectionDevice;
                                        uuid = CAUtil.connectionDevice.getAlias();
                                        ds.setUserName(CAUtil.this.getSubjectName(
                                                uuid, 2));
                                        ds.setDeviceID(connectionID);
                                        ((IUserLoginAuth) mContext)
                                                .connect(ds);
                                    } else {
                                        ds.setUserName("蓝牙设备绑定失败，请重连！");
                                        ds.setDeviceID(connectionID);
                                        ((IUserLoginAuth) mContext)
                                                .connect(ds);
                                    }

                                } catch (Exception e) {
                                    // Any exception, including one from getSubjectName after a
                                    // successful connect, is reported to the context as a
                                    // no-certificate message together with the tapped connection
                                    // ID.
                                    Log.e("Connect===========", e.getMessage());
                                    ds.setUserName("没有发现证书！");
                                    ds.setDeviceID(connectionID);
                                    ((IUserLoginAuth) mContext)
                                            .connect(ds);
                                    e.printStackTrace();
                                }

                                dialog.dismiss();
                            }

                        }).setNegativeButton("取消", null);

        return builder;
    }

    /**
     * OTG 获取客户端唯一标识，从证书扩展项中读取
     *
     * @param algorithm
     *            证书算法，RSA-1024、RSA-2048 或其他（按 SM2 处理）
     * @param certOid
     *            扩展项OID，为null时按算法选择
     *
     * */
    public String genUniqueId(String algorithm, String certOid) {
        // Reads the current container name from the key and gets that container's certificate for
        // keyType 2. It then reads one extension: certOid if given, else a fixed OID for RSA-1024
        // or RSA-2048, else a second fixed OID for any other algorithm. For example "SM2" with a
        // null certOid takes the last branch. An engine exception is not thrown; its message is
        // returned as the result.
        String enterPriseID = "";
        WSecXDataInterface dataInterface = null;
        String containerName = "";
        try {
            dataInterface = WSecurityEngineManager.getWSecurityEngine()
                    .loadWSecXDataInterface();
            byte[] containerNameB = dataInterface.readData(CONTAINER_CUR_INKEY);
            if (containerNameB == null) {
                throw new WSecurityEngineException(-1, "介质内无当前容器信息！");
            }
            containerName = new String(containerNameB);
            String TestComputerIdDN = getWSecXAppInterface().getCert(containerName, 2);
            byte[] unique = null;

            if (certOid != null) {
                unique = getWSecXAppInterface().getExtCertInfo(
                        TestComputerIdDN, certOid);
            } else {
                // With no OID and no algorithm there is no way to choose an extension, so this
                // throws, and the message becomes the return value.
                if (algorithm == null) {// 如果算法字段也为空，则服务商接口调用有误
                    throw new WSecurityEngineException(-1, "算法输入为null!");
                } else if (algorithm.equals("RSA-1024")
                        || algorithm.equals("RSA-2048")) {// 证书密钥算法字段为RSA-1024\RSA-2048算法
                    certOid = "1.2.86.11.7.8";
                    unique = getWSecXAppInterface().getExtCertInfo(
                            TestComputerIdDN, certOid);
                } else {
                    // 其他算法使用SM2证书扩展项oid
                    certOid = "1.2.156.112562.2.1.1.23";
                    unique = getWSecXAppInterface().getExtCertInfo(
                            TestComputerIdDN, certOid);
                }
            }
            // A missing extension leaves the result as "".
            if (unique != null) {
                enterPriseID = new String(unique);
            }


        } catch (WSecurityEngineException e) {
            enterPriseID = e.getMessage();
        }

        return enterPriseID;

    }
    /**
     *
     * 根据入参返回未进行哈希运算的唯一码
     * @param algorithm
     * @param certOid
     * @return
     */
    public String getUniqueIdNoHash(String algorithm,
                                           String certOid) {
        // Reads the ID from the key with genUniqueId, then reshapes it with getChangeUniqueId; the
        // result is null when the value is not in the expected shape.
        String uniqueID =  genUniqueId(algorithm, certOid);
        String changeStr = getChangeUniqueId(uniqueID);
        return  changeStr;
    }

    /**
     *
     * 根据入参返回未进行哈希运算的唯一码
     * @param uniqueId
     * @return
     */
    public String getUniqueIdNoHash(String uniqueId) {
        // Same reshaping applied to an ID the caller already holds.
        String changeStr = getChangeUniqueId(uniqueId);
        return  changeStr;
    }


    /**
     *
     * 返回与传入参数相对应的未进行哈希运算的唯一标识
     * @param uniqueID
     * @return
     */
    private static String getChangeUniqueId(String uniqueID) {
        // Keeps the last 31 characters, requires the third of them to be '2', and drops that
        // character, giving 30. For example, with 33 characters, "00" + "AB2" + 28 more gives "AB"
        // + those 28. Null input, fewer than 31 characters or any other third character gives
        // null.
        if(uniqueID == null)
            return null;
        String quniqueId = "";
        int len = uniqueID.length();
        if(uniqueID == null || len < 31){
            return null;
        }
        uniqueID = uniqueID.substring(len - 31);
        String vlen = uniqueID.substring(2,3);
        if(!"2".equals(vlen)){
            return null;
        }
        quniqueId = uniqueID.substring(0,2)+uniqueID.substring(3);
        return quniqueId;
    }


    /**
     * 获取绑定设备--BT
     * @return
     */
    public ConnectionDevice getBinderDevice() {
        // The binding is read from the engine package, not from the bjcaInfo preference that
        // isBinderDevice checks.
        return WSecurityEnginePackage.getBinderDevice();
    }

    /**
     * 解绑 蓝牙设备
     * @return
     */
    public boolean unBinderDevice() {
        // Returns the engine package's result for removing the binding.
        return WSecurityEnginePackage.unBindDevice();
    }

    /**
     * 生成指定字节的随机数
     * @param length
     *            字节数
     * @return 随机数
     * @throws WSecurityEngineException
     */
    public byte[] genRandom(int length) throws WSecurityEngineException {
        byte[] result = null;

        // Uses the cached app interface directly, so init must have run first.
        result = wSecxAppInterface.genRandom(length);
        return result;
    }


    /**
     * 根据证书信息，获取用户证书
     * @param subjectDN
     * @param keyType
     * @return
     * @throws WSecurityEngineException
     */
    public String getCert(String subjectDN, int keyType)
            throws WSecurityEngineException {
        // Checks the app interface and keyType, then returns the engine's certificate string for
        // subjectDN.
        if (wSecxAppInterface == null) {
            throw new WSecurityEngineException(
                    -1, "中间件APP接口为NULL！");
        }
        if ((keyType != 1) && (keyType != 2)) {
            throw new WSecurityEngineException(
                    1002, "keyType非法");
        }

        String result = null;

        result = wSecxAppInterface.getCert(subjectDN, keyType);
        return result;
    }

    /*****
     * 根据容器信息，获取证书
     * @param container
     * @return
     */
    public String getCertDefault(String container){
        // Same pattern as getSubjectNameDefault: reads the container item as a subject DN and
        // fetches its keyType 2 certificate. Any exception is printed and null is returned.
        String subjectDN = null;
        WSecXDataInterface dateInterface = null;
        String  cert = null;
        try{
            dateInterface = getWSecXDataInterface();
            byte[] b =  dateInterface.readData(container);
            if(b != null && b.length > 0)
                subjectDN = new String(b);
            cert = getCert(subjectDN, 2);
        }  catch (Exception e) {
            e.printStackTrace();
        }
        return cert;
    }


    /**
     * 获取证书信息.
     *
     * @param cert
     *            证书字符串
     * @param infoType
     *            信息类型
     * @return 返回证书相关字段的值
     * @throws WSecurityEngineException
     */
    public String getCertInfo(String cert, int infoType)
            throws WSecurityEngineException {
        if (wSecxAppInterface == null) {
            throw new WSecurityEngineException(
                    -1, "中间件APP接口为NULL！");
        }

        String result = null;

        // The engine's result is cast to String, so an info type whose value is not a String
        // throws ClassCastException.
        result = (String) wSecxAppInterface.getCertInfo(cert, infoType);
        return result;
    }

    /**
     * 运用证书做数字签名
     * <p>
     * @param bytes
     *            签名原始数据
     * @param keyType
     *            密钥类型(1或2)
     * @param isNeedEnc
     *            传给中间件的签名标志
     * @return String 签名值
     * @throws WSecurityEngineException
     *             中间件自定义异常
     */
    public String signData(byte[] bytes,
                           int keyType,boolean isNeedEnc) throws WSecurityEngineException {
        // Checks the app interface and keyType, then passes the bytes and isNeedEnc to the engine,
        // which signs with the key of that type.
        if (wSecxAppInterface == null) {
            throw new WSecurityEngineException(
                    -1, "中间件APP接口为NULL！");
        }
        if ((keyType != 1) && (keyType != 2)) {
            throw new WSecurityEngineException(
                    1002, "keyType非法");
        }

        String result = null;

        result = wSecxAppInterface.signData(bytes, keyType, isNeedEnc);
        return result;
    }


    /**
     * 校验数字签名是否匹配原始数据
     *
     * @param cert
     *            证书字符串
     * @param content
     *            数字签名原始数据
     * @param signValue
     *            签名值
     * @param isEn
     *            传给中间件的验签标志
     * @return 验签结果
     * @throws WSecurityEngineException
     */
    public boolean verifySignedData(String cert,byte[] content,
                                    byte[] signValue,boolean isEn) throws WSecurityEngineException {
        // Only the app interface is checked. The certificate, content and signature go to the
        // engine unchanged.
        if (wSecxAppInterface == null) {
            throw new WSecurityEngineException(
                    -1, "中间件APP接口为NULL！");
        }
        boolean result = false;

        result = wSecxAppInterface.verifySignedData(cert, content,signValue, isEn);
        return result;
    }


    /**
     *
     * 通过deviceID 重新连接蓝牙设备--BT 连接，进行相关操作
     * @param deviceStr
     * @return
     */
    public int reConnectDevice(String deviceStr){
        // Returns -1 for a null or empty ID without touching the engine. Otherwise it returns the
        // engine's connectDevice result, called with null as the second argument.
        int res = -1;
        String connID = deviceStr;
        if(connID == null || "".equals(connID))
            return res;
        res = WSecurityEngineManager.getWSecurityEngine().connectDevice(connID, null);
        return res;
    }

    /**
     *
     * 判断是否保存了已绑定的蓝牙设备信息
     * @return
     */
    public boolean isBinderDevice()throws WSecurityEngineException{
        // Needs mContext from init. Reads the saved binding, which is "##" by default or after
        // clearBinderInfo, compared ignoring case. Any other value is parsed into the static
        // connectionDevice, and true is returned.
        Context context = this.mContext;
        Boolean result = false;
        SharedPreferences sp = context.getSharedPreferences("bjcaInfo",Context.MODE_PRIVATE);
        String bjcaInfoStr = sp.getString("bjcaInfo", "##");
        if(bjcaInfoStr.equalsIgnoreCase("##")){
            return result;
        }else {
            result = true;
            connectionDevice = ConnectionDevice.getConnectionDevice(bjcaInfoStr);
            return result;
        }

    }

    /**
     * 判断验签错误码代表的含义
     * @param errCode
     * @return
     */
    public String getStatus(String errCode) {
        // Maps verification codes -1 to -7 to messages; for example "-2" gives the
        // expired-certificate text. Any other number gives "". A non-numeric string makes
        // Integer.valueOf throw NumberFormatException, which is unchecked and leaves this method.
        if(errCode == null || errCode.equals(""))
            return "errCode为空";
        int code = Integer.valueOf(errCode);
        String status = "";

        switch (code) {
            case -1:
                status = "不是所信任的根";
                break;
            case -2:
                status = "证书超过有效期";
                break;
            case -3:
                status = "证书已作废";
                break;
            case -4:
                status = "已加入黑名单";
                break;
            case -5:
                status = "证书未生效";
                break;
            case -6:
                status = "验证签名失败";
                break;
            case -7:
                status = "证书不存在";
                break;
            default:
                status = "";
                break;
        }
        return status;
    }

    /**
     * 修改pin码
     * @param oldPin
     * @param newPin
     * @return
     * @throws WSecurityEngineException
     */
    public int modifyUserPin(String oldPin, String newPin)
            throws WSecurityEngineException {
        // The PIN interface must be loaded and both PINs non-null. Only the new PIN is
        // length-checked, at 6 to 16 after trim, the same range login uses.
        if (wSecXDevicePinInterface == null) {
            throw new WSecurityEngineException(
                    -1, "中间件用户pin码管理接口为NULL！");
        }
        if (oldPin == null || newPin == null) {
            throw new WSecurityEngineException(
                    -1, "传入参数为NULL！");
        }

        if (newPin.trim().length() > 16 || newPin.trim().length() < 6) {
            throw new WSecurityEngineException(
                    -1, "PIN码长度必须在  6-16 位！");
        }

        int result = 0;
        result = wSecXDevicePinInterface.modifyUserPin(oldPin, newPin);
        return result;
    }

    /**
     * 用户登出，已连接时登出并断开设备
     */
    public void logout() {
        // Logs out and disconnects only when the engine reports a connection. Errors there are
        // printed, and the receiver cleanup still runs.
        try {
            try {
                if(getWSecurityEngine()!=null&&getWSecurityEngine().isConnect()){
                    getWSecurityEngine().logout();
                    getWSecurityEngine().disconnectDevice();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // For the OTG factory ID, unregisters the receivers on mContext, the context init
            // registered them on.
            if (factoryID.equals("SynoWirelessImpl")){
                kppt.endReceiver(mContext);
            }

        } catch (Exception e) {
            // The outer catch stays quiet about "Receiver not registered", which a second
            // unregister raises, and prints anything else.
            if (e.getMessage() == null || !e.getMessage().contains("Receiver not registered"))
                e.printStackTrace();
        }
    }


	/*
	 * 处理 OTG key 热插拔消息
	 */
	@SuppressLint("HandlerLeak")
	private class KeyHandler extends Handler {
		/**
		 * Runs on the looper of the thread that created it in init. Both cases re-initialise with
		 * the stored arguments and isLogin true, reload containers, read the keyType 2 subject
		 * name and pass it to an IOTGDevice context.
		 */
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case WSecurityEngineManager.MESSAGE_INIT_IW_SECURITY_ENGINE:
					try {
						// Re-running initUtil rebuilds the cached interfaces for the newly
						// attached key before the subject name is read.
						initUtil(mContext, factoryID, alg, true);
						WSecurityEnginePackage.getConstainer()
								.getContainerList();
						String subjectName = getSubjectName(null, 2);
						if (mContext != null
								&& mContext instanceof IOTGDevice) {
							((IOTGDevice) mContext).insertKey(subjectName);
						}
					} catch (WSecurityEngineException e) {
						// Only WSecurityEngineException is caught; it is shown as a toast with an
						// OTG prefix.
						Toast.makeText(
								mContext,
								"初始化异常，请点击确认使用OTG"
										+ e.getMessage(),
								Toast.LENGTH_LONG).show();
					}
					break;

				// Same steps as MESSAGE_INIT_IW_SECURITY_ENGINE, plus a toast with the user name. On
				// failure, the toast shows the engine message without a prefix.
				case WSecurityEngineManager.MESSAGE_SECURITY_ENGINE_SYS_INFO:
					try {
						initUtil(mContext, factoryID, alg, true);
						WSecurityEnginePackage.getConstainer()
								.getContainerList();
						String subjectName = getSubjectName(null, 2);
						Toast.makeText(mContext, "用户名:" + subjectName,
								Toast.LENGTH_LONG).show();
						if (mContext != null
								&& mContext instanceof IOTGDevice) {
							((IOTGDevice) mContext).insertKey(subjectName);
						}
					} catch (WSecurityEngineException e) {
						Toast.makeText(mContext, e.getMessage(),
								Toast.LENGTH_LONG).show();
					}
					break;
			}
		}

	}

	/**
	 * 删除日志文件
	 */
	public void clearLog(Context context) {
		// Deletes wsecxSys.log from the external storage root, the file writeLog appends to.
		// Toasts report success or a missing file; a delete that returns false shows nothing.
		if (!Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			Toast.makeText(context, "SDCard不可用,请检查SDCard是否插好！", Toast.LENGTH_LONG)
					.show();
			return;
		}
		File ph = Environment.getExternalStorageDirectory();
		File errorLog = new File(ph + "/wsecxSys.log");
		try {
			if (errorLog.exists()) {
				boolean result = errorLog.delete();
				if (result)
					Toast.makeText(context, "数据清除成功！", Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(context, "数据文件不存在！", Toast.LENGTH_LONG).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(context, "error:" + e.getMessage(), Toast.LENGTH_LONG)
					.show();
		}
	}

	/**
	 * 获取系统时间字符串
	 */
	public String getSysTime() {

		// 获取系统时间
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss ");
		// Same pattern as SysLog, with a trailing space. writeLog puts this before " : " on each
		// line.
		Date curDate = new Date(System.currentTimeMillis());
		String time = formatter.format(curDate);

		return time;
	}

	/**
	 * 数据对称加密
	 * @param keyByte
	 * @param dataByte
	 * @return
	 * @throws WSecurityEngineException
	 */
	public String symmEncryptData(byte[] keyByte, byte[] dataByte)
			throws WSecurityEngineException {
		// Requires the app interface, a key and data, each missing one giving -1, then returns the
		// engine's symmetric encryption of the data as a string.
		if (wSecxAppInterface == null) {
			throw new WSecurityEngineException(
					-1, "中间件APP接口为NULL！");
		}

		if (keyByte == null) {
			throw new WSecurityEngineException(
					-1, "对称加密key为NULL！");
		}

		if (dataByte == null) {
			throw new WSecurityEngineException(
					-1, "对称加密数据为NULL！");
		}


		String cipherValue = wSecxAppInterface.symmEncryptData(keyByte,
				dataByte);
		return cipherValue;
	}

	/**
	 * 数据对称解密
	 * @param keyByte
	 * @param dataByte
	 * @return
	 * @throws WSecurityEngineException
	 */
	public String symmDecryptData(byte[] keyByte, byte[] dataByte)
			throws WSecurityEngineException {

		// Same checks and messages as symmEncryptData. The returned string is the engine's
		// decryption result.
		if (wSecxAppInterface == null) {
			throw new WSecurityEngineException(
					-1, "中间件APP接口为NULL！");
		}

		if (keyByte == null) {
			throw new WSecurityEngineException(
					-1, "对称加密key为NULL！");
		}

		if (dataByte == null) {
			throw new WSecurityEngineException(
					-1, "对称加密数据为NULL！");
		}


		String cipherValue = wSecxAppInterface.symmDecryptData(keyByte,
				dataByte);
		return cipherValue;
	}

	public byte[] pubKeyEncrypt(String cert, byte[] data)
			throws WSecurityEngineException {
		// Only the certificate is checked for null or empty. The data goes to the engine as given,
		// encrypted with the certificate's public key.
		if (wSecxAppInterface == null) {
			throw new WSecurityEngineException(
					-1, "中间件APP接口为NULL！");
		}

		if (cert == null || "".equals(cert)) {
			throw new WSecurityEngineException(
					-1, "非对称加密证书为空！");
		}

		byte[] datum = wSecxAppInterface.pubKeyEncrypt(cert, data);

		return datum;
	}

	public byte[] priKeyDecrypt(byte[] data, int keyType)
			throws WSecurityEngineException {
		// keyType must be 1 or 2 (1002 otherwise), selecting which private key on the device
		// decrypts.
		if (wSecxAppInterface == null) {
			throw new WSecurityEngineException(
					-1, "中间件APP接口为NULL！");
		}

		if ((keyType != 1) && (keyType != 2)) {
			throw new WSecurityEngineException(
					1002, "keyType非法");
		}

		byte[] retData = wSecxAppInterface.priKeyDecrypt(data, keyType);
		return retData;
	}

	/**
	 * p7 签名数字信封
	 *
	 * @param signedData
	 *
	 * @param detached
	 * @param hashFlag
	 * @return
	 * @throws WSecurityEngineException
	 */
	public String signDataPkcs7(byte[] signedData, boolean detached,boolean hashFlag) throws WSecurityEngineException {
		// Errors here use code 1039. detached and hashFlag go straight to the engine's PKCS#7
		// signer, and the result is its string form.
		if (wSecxAppInterface == null) {
			throw new WSecurityEngineException(
					1039, "中间件APP接口为NULL！");
		}
		if (signedData == null) {
			throw new WSecurityEngineException(
					1039, "p7签名数字信封数据为NULL！");
		}

		String retData = wSecxAppInterface.signSignedDataPkcs7(signedData,
				detached,hashFlag);

		return retData;
	}

	/**
	 * p7 加密数字信封
	 * @param encodedData
	 * @param cipherCert
	 * @return
	 * @throws WSecurityEngineException
	 */
	public String encodeP7Data(byte[] encodedData, String cipherCert)
			throws WSecurityEngineException {
		// Errors here use code 1040. The engine builds a PKCS#7 enveloped structure from the data
		// for the holder of cipherCert, the Base64 certificate.
		if (wSecxAppInterface == null) {
			throw new WSecurityEngineException(
					1040,
					"中间件APP接口为NULL！");
		}

		if (encodedData == null) {
			throw new WSecurityEngineException(
					1040,
					"P7加密数字信封数据为NULL！");
		}

		if (cipherCert == null) {
			throw new WSecurityEngineException(
					1040,
					"P7加密数字信封base64证书为NULL！");
		}

		String retData = wSecxAppInterface.encodeP7EnvelopedData(encodedData,
				cipherCert);
		return retData;
	}

}
