/*
 * Runs one request from a host app as a full-screen activity whose pages are local HTML in a
 * WebView, and reports the outcome through a static callback. onCreate reads the request code and
 * MSSP id from the intent, handles the phone-state permission, then either runs an offline flow
 * directly or starts a network check on a background thread. Each background runnable posts an
 * MSG_* code back to signetHandler, which moves to the next step (auto login, sign-data init, PIN
 * or fingerprint entry, sign finish, and so on). Results travel through the static maps in
 * SignetResultFactory, and each flow ends by filling ERR_CODE/ERR_MSG, invoking baseCallBack and
 * finishing the activity. OCR, QR, seal and live-check components are loaded by class name through
 * reflection, each answering on its own Handler.
 */
package cn.org.bjca.signet.component.core.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.org.bjca.signet.component.core.adapter.SignetWebReqAdapter;
import cn.org.bjca.signet.component.core.bean.params.AppPolicy;
import cn.org.bjca.mssp.server.protocol.mssg.CertPolicy;
import cn.org.bjca.signet.component.core.bean.params.ConfirmIdPageInfoBean;
import cn.org.bjca.signet.component.core.bean.params.IdCardTypeInfo;
import cn.org.bjca.signet.component.core.bean.params.OcrConfig;
import cn.org.bjca.signet.component.core.bean.params.PageIdCardType;
import cn.org.bjca.signet.component.core.bean.params.ScanSignCodeBean;
import cn.org.bjca.mssp.server.protocol.mobile2.MobileAddDataGroupResponse;
import cn.org.bjca.signet.component.core.bean.protocols.UserSignDocuInitResponse;
import cn.org.bjca.mssp.server.protocol.mobile2.UserSignDataGroupInitResponse;
import cn.org.bjca.signet.component.core.callback.SignetBaseCallBack;
import cn.org.bjca.signet.component.core.config.SignetCoreApiConfig;
import cn.org.bjca.signet.component.core.database.CoreDataBaseDao;
import cn.org.bjca.signet.component.core.enums.FindBackType;
import cn.org.bjca.signet.component.core.exceptions.SignetApiException;
import cn.org.bjca.signet.component.core.factory.SignetResultFactory;
import cn.org.bjca.signet.component.core.interfaces.CoreConstsInterface;
import cn.org.bjca.signet.component.core.interfaces.IWebView;
import cn.org.bjca.signet.component.core.keyboard.KeyBoardConsts;
import cn.org.bjca.signet.component.core.runnables.ActiveDeviceRunnable;
import cn.org.bjca.signet.component.core.runnables.AddSignJobIdRunnable;
import cn.org.bjca.signet.component.core.runnables.AnonymousRegRunnable;
import cn.org.bjca.signet.component.core.runnables.AutoLoginRunnable;
import cn.org.bjca.signet.component.core.runnables.DeleteDeviceRunnable;
import cn.org.bjca.signet.component.core.runnables.EnterpriseSealBaseRunnable;
import cn.org.bjca.signet.component.core.runnables.EnterpriseSealImgRunnable;
import cn.org.bjca.signet.component.core.runnables.EnterpriseTotalRunnable;
import cn.org.bjca.signet.component.core.runnables.GetDeviceListRunnable;
import cn.org.bjca.signet.component.core.runnables.GetDocuInfoRunnable;
import cn.org.bjca.signet.component.core.runnables.GetOcrConfigRunnable;
import cn.org.bjca.signet.component.core.runnables.NetCheckRunnable;
import cn.org.bjca.signet.component.core.runnables.OfflineSignRunnable;
import cn.org.bjca.signet.component.core.runnables.PinVerifyRunnable;
import cn.org.bjca.signet.component.core.runnables.PrecheckRunnable;
import cn.org.bjca.signet.component.core.runnables.ReqChallengeSignIdRunnable;
import cn.org.bjca.signet.component.core.runnables.SignDataFinishRunnable;
import cn.org.bjca.signet.component.core.runnables.SignDataInitRunnable;
import cn.org.bjca.signet.component.core.runnables.SignDocFinishRunnable;
import cn.org.bjca.signet.component.core.runnables.SignDocuInitRunnable;
import cn.org.bjca.signet.component.core.runnables.UpdateUserSealRunnable;
import cn.org.bjca.signet.component.core.runnables.UploadLiveFaceRunnable;
import cn.org.bjca.signet.component.core.utils.AndroidUtil;
import cn.org.bjca.signet.component.core.utils.DialogUtil;
import cn.org.bjca.signet.component.core.utils.FileUtil;
import cn.org.bjca.signet.component.core.utils.JsonUtil;
import cn.org.bjca.signet.component.core.utils.ShareStoreUtil;
import cn.org.bjca.signet.component.core.utils.StringUtil;
import cn.org.bjca.signet.component.core.view.DynamicLayout;

import java.io.File;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * A single activity serves every request type; intentRequestCode picks the branch at each step.
 * The constant interfaces it implements only supply the request codes, message codes and key names
 * used in the switches.
 */
@SuppressLint("JavascriptInterface")
@TargetApi(Build.VERSION_CODES.M)
public final class SignetCoreApiActivity extends Activity implements IWebView, CoreConstsInterface.BundleConsts,
		CoreConstsInterface.PermissionConst, CoreConstsInterface.MsgWhatConsts, CoreConstsInterface.ErrCodeConsts,
		CoreConstsInterface.RequestCodeConsts, CoreConstsInterface.CertPolicyConst, CoreConstsInterface.ServInterfaceConst,
		CoreConstsInterface.PrefixConst, CoreConstsInterface.ErrMsgConsts, CoreConstsInterface.UserStateConst,
		CoreConstsInterface.PagesConsts {
	/**
	 * Intent extras for this request; several branches read request parameters from it later, and
	 * the QR login path writes the scanned sign id back into it.
	 */
	private Bundle appBundle;
	private WebView contentWebView;
	/**
	 * Stays -1 until onCreate reads BUNDLE_KEY_REQ_CODE; all the dispatch switches below compare
	 * against this value.
	 */
	private int intentRequestCode = -1;             // signet共性平台请求识别码
	@SuppressLint("StaticFieldLeak")
	public static SignetBaseCallBack baseCallBack;  // 请求结果回调
	private SignetWebReqAdapter webReqAdapter;
	/**
	 * Holds whichever background runnable was started last; each step replaces it with a new
	 * thread rather than reusing one.
	 */
	public static Thread signetReqThread;
	/**
	 * MSSP id of the user this request targets; used as the key for local database lookups (finger
	 * IV, handwriting image, phone) and to tell enterprise ids, which start with "ENA_", from
	 * personal ones.
	 */
	private String msspID;
	/**
	 * Name under which this activity is exposed to page JavaScript by addJavascriptInterface, so
	 * pages call it as signet.transmit(...).
	 */
	private String namespace = "signet";
	/**
	 * Number of live-check actions passed to the live-check component; 0 until set from the bundle
	 * (live-check-only request) or from the app policy in liveCheckandActive.
	 */
	private int actionNumbers = 0;
	// 接收消息
	@SuppressLint("HandlerLeak")
	private Handler signetHandler = new Handler() {
		// Main-thread dispatcher for the MSG_* codes that the background runnables, dialogs and
		// AndroidUtil send; each case either starts the next step of the flow or reports a result
		// through baseCallBack and finishes the activity.
		@Override
		public void handleMessage(Message msg) {
			Log.e("BJCA", "handleMessage");
			switch (msg.what) {
				// Success of the final signing step: the result map is overwritten with the
				// success code and message before the callback reads it.
				case MSG_SIGNDATA_FINISH_SUCCESS:
					SignetResultFactory.resultMap.put("ERR_CODE", "0x00000000");
					SignetResultFactory.resultMap.put("ERR_MSG", "成功");
					// 回调
					if (baseCallBack != null) {
						baseCallBack.onSignetResult();
					} else {
						Log.e("bjca", "MSG_SIGNDATA_FINISH_SUCCESS---baseCallBack is null");
					}
					finish();
					break;
				// Failure from a background request: ERR_CODE and ERR_MSG are left as they already
				// stand in the shared result map, so the callback reports whatever was placed
				// there before this message arrived.
				case MSG_THREAD_REQ_FAIL:
					if (baseCallBack != null) {
						baseCallBack.onSignetResult();
					} else {
						Log.e("bjca", "MSG_THREAD_REQ_FAIL---baseCallBack is null");
					}
					finish();
					break;
				// Registration-style flows come here to decide between a live face check and the
				// activation page, and MSG_LIVE_CHECK_SUCCESS then loads the activation page once
				// the face upload has succeeded.
				case MSG_INTO_ACTIVE_PAGE:
					liveCheckandActive();
					break;
				case MSG_LIVE_CHECK_SUCCESS:
					loadActivePage();
					break;
				case MSG_NETCHECK_SUCCESS:
					afterNetCheck();
					break;
				case MSG_AUTOLOGIN_SUCCESS:
					afterAutoLogin();
					break;
				case MSG_INTO_FINDBACK_PAGE:
					loadFindBackPage();
					break;
				case MSG_GET_OCRCONFIG_SUCCESS:
					afterGetOcrConfig();
					break;
				case MSG_GET_SIGNDATA_SUCCESS:
					afterGetSignData();
					break;
				// msg.obj carries the PIN entered in the keyboard or fingerprint dialog;
				// String.valueOf turns a null obj into the text "null" rather than throwing.
				case MSG_USER_CONFIRM_SIGNDATA:
					String pin = String.valueOf(msg.obj);
					afterConfirmSignData(pin);
					break;
				// Cancellation from a dialog or page: a fixed cancel code replaces any earlier
				// result before the callback runs.
				case MSG_USER_CANCEL:
					SignetResultFactory.resultMap.put("ERR_CODE", "0x11000001");
					SignetResultFactory.resultMap.put("ERR_MSG", "用户取消操作");
					if (baseCallBack != null) {
						baseCallBack.onSignetResult();
					} else {
						Log.e("bjca", "MSG_USER_CANCEL---baseCallBack is null");
					}
					finish();
					break;
				// The load is posted to the WebView so it runs on the view's own queue rather than
				// inside this message dispatch.
				case MSG_LOAD_INPUT_PHONE_PAGE:
					contentWebView.post(new Runnable() {
						@Override
						public void run() {
							contentWebView.loadUrl("file:///android_asset/MsspClient/inputPhoneNum.html");
						}
					});
					break;
				// Certificate work is done; for the request codes listed in afterCertFinish this
				// starts another auto login, and for any other code nothing happens.
				case MSG_CERT_FINISH:
					afterCertFinish();
					break;
				// Generic end of flow: other code paths set the result map first and then send
				// this message, so this case only delivers and finishes.
				case MSG_ACTIVITY_FINISH:
					if (baseCallBack != null) {
						baseCallBack.onSignetResult();
					} else {
						Log.e("bjca", "MSG_ACTIVITY_FINISH---baseCallBack is null");
					}
					finish();
					break;
				// Fingerprint enable/disable completed: reports the success code in the same way
				// as a finished signature.
				case MSG_SET_FINGER_SUCCESS:
					SignetResultFactory.resultMap.put("ERR_CODE", "0x00000000");
					SignetResultFactory.resultMap.put("ERR_MSG", "成功");
					// 回调
					if (baseCallBack != null) {
						baseCallBack.onSignetResult();
					} else {
						Log.e("bjca", "MSG_SET_FINGER_SUCCESS---baseCallBack is null");
					}
					finish();
					break;
				default:
					break;
			}
		}
	};

	/**
	 * Entry point for every request; the order matters because resumeActivity, which initialises
	 * config and starts the flow, runs only once the phone-state permission is granted, either
	 * here or later through onRequestPermissionsResult.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去掉Activity的标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// 判断配置文件版本号
		String curVersion = ShareStoreUtil.getInfo(this, "CONFIG_FILE_VERSION");
		// An empty stored config version is replaced with a default version string, so later reads
		// find a value.
		if (StringUtil.isEmpty(curVersion)) {
			ShareStoreUtil.setInfo(this, "CONFIG_FILE_VERSION", "2.2.0");
		}

		// 判断老的数据是否已经迁移——如果没有迁移，则调用迁移动作
		String oldUserList = ShareStoreUtil.getOldInfo(this, "KEY_USER_LIST");
		// A non-empty user list under the old storage key means data from the older layout is
		// still present; it is migrated and the old key is then blanked so the migration runs
		// once.
		if (!StringUtil.isEmpty(oldUserList)) {
			ShareStoreUtil.updateData(this);     // 调用数据迁移函数
			// 清除老版本的数据
			ShareStoreUtil.setOldInfo(this, "KEY_USER_LIST", "");
		}

		// 接收请求信息
		appBundle = getIntent().getExtras();
		// getInt returns 0 when the key is absent, so a missing request code falls through every
		// switch below without starting a flow. The code is also copied into the result map as a
		// string so the callback side can tell which request produced the result.
		intentRequestCode = appBundle.getInt("BUNDLE_KEY_REQ_CODE");
		SignetResultFactory.resultMap.put("REQ_CODE", String.valueOf(intentRequestCode));
		msspID = appBundle.getString("BUNDLE_KEY_MSSP_ID");
		Log.e("bjca", "intentRequestCode:" + intentRequestCode + "---msspid:" + msspID);
		// 保存当前请求的mssp id
		if (!StringUtil.isEmpty(msspID)) {
			// Stored so later steps, such as loadActivePage, can find the current user without the
			// intent.
			ShareStoreUtil.setInfo(this, "CURRENT_MSSP_ID", msspID);
		}
		// Runtime permissions exist from Android 6.0 on; below that the permission is treated as
		// granted and the flow resumes at once.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			int hasPermission = ContextCompat.checkSelfPermission(this,
					SignetCoreApiConfig.signetPermissionInfoMap.get(REQ_PERMISSION_PHONE_STATE));
			if (hasPermission != PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(this,
						new String[]{SignetCoreApiConfig.signetPermissionInfoMap.get(REQ_PERMISSION_PHONE_STATE)},
						REQ_PERMISSION_PHONE_STATE);
			} else {
				resumeActivity();
			}
		} else {
			resumeActivity();
		}
	}

	/**
	 * Second half of start-up, reached after the phone-state permission is in place. It loads the
	 * SDK config, rejects fingerprint requests the device cannot serve, then splits the flow:
	 * request codes in noNetReqSet run locally via noNetFunc, all others begin with
	 * NetCheckRunnable, whose MSG_NETCHECK_SUCCESS leads to afterNetCheck.
	 */
	private void resumeActivity() {
		// config初始化
		try {
			SignetCoreApiConfig.init(this);
		} catch (SignetApiException e) {
			// A config error is handed to AndroidUtil.handleException with the main handler;
			// execution then carries on to the branches below.
			AndroidUtil.handleException(e, signetHandler);
		}

		// 指纹相关请求：系统版本低于6.0或未录入指纹时直接返回
		if (intentRequestCode == REQ_ENABLE_FINGER
				|| intentRequestCode == REQ_DISABLE_FINGER) {
			// The fingerprint API needs Android 6.0, so older devices get a "device does not
			// support fingerprint" error straight away.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
				SignetResultFactory.resultMap.put("ERR_CODE", "0x14200004");
				SignetResultFactory.resultMap.put("ERR_MSG", "设备不支持指纹");
				baseCallBack.onSignetResult();
				finish();
				return;
			}

			FingerprintManager manager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);

			// With no enrolled fingerprint there is nothing to bind to, so the request ends with
			// an error before any network work.
			if (!manager.hasEnrolledFingerprints()) {
				SignetResultFactory.resultMap.put("ERR_CODE", "0x14200007");
				SignetResultFactory.resultMap.put("ERR_MSG", "设备内无指纹");
				baseCallBack.onSignetResult();
				finish();
				return;
			}
		}

		// noNetReqSet holds the request codes that need no network check, such as local OCR,
		// offline single signing and a bare live check.
		if (SignetCoreApiConfig.noNetReqSet.contains(intentRequestCode)) {
			noNetFunc();
		} else {
			signetReqThread = new Thread(new NetCheckRunnable(SignetCoreApiActivity.this, signetHandler));
			signetReqThread.start();
		}
	}

	// 从根布局中查找WebView
	private void initView(ViewGroup rootView) {
		// Only direct children are scanned; if several are WebViews the last one wins, and a null
		// root leaves contentWebView unchanged.
		if (rootView != null) {
			for (int i = 0; i < rootView.getChildCount(); i++) {
				View childView = rootView.getChildAt(i);
				if (childView instanceof WebView) {
					this.contentWebView = (WebView) childView;
				}
			}
		}
	}

	/**
	 * Loads the OCR component by class name, creates it with its no-arg constructor and calls its
	 * useOcrFuncInvoke(Context, Handler) by reflection, so this module compiles without it. The
	 * component reports back through ocrHandler, whose msg.obj is a map of OCR results; any
	 * reflection failure, such as a missing class, becomes a SignetApiException routed to
	 * signetHandler.
	 */
	private void invokeOcrComponent() {
		try {
			Handler ocrHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					// 输出ocr结果
					Map<String, String> resultMap = (Map<String, String>) msg.obj;
					// The OCR map is kept in the shared factory so the confirm page callback below
					// can read the name, card number and validity period from it.
					SignetResultFactory.ocrInfoMap = resultMap;
					// A plain OCR request ends here, passing the component's own ERR_CODE and
					// ERR_MSG through to the caller.
					if (intentRequestCode == REQ_SELF_REG_GET_OCR) {
						SignetResultFactory.resultMap.put("ERR_CODE", resultMap.get("ERR_CODE"));
						SignetResultFactory.resultMap.put("ERR_MSG", resultMap.get("ERR_MSG"));
						baseCallBack.onSignetResult();
						finish();
					} else {
						// what == 1 means a successful scan during self registration; any other
						// value is treated as a failure and ends the request with the component's
						// error fields.
						if (msg.what == 1) {
							// 获取点击次数，通过点击次数 和 最大键盘输入错误重试次数进行比较
							final int ocrRetryTime = JsonUtil.json2Object(SignetResultFactory.tmpResult.get("TEMP_OCR_CONFIG"), OcrConfig.class).getOcrRetryTime();
							// Both values must already be in tmpResult (the OCR config JSON and
							// the current attempt count as a decimal string); Integer.parseInt
							// throws if the count is missing or not numeric.
							final int currentRetryTime = Integer.parseInt(SignetResultFactory.tmpResult.get("TEMP_OCR_CURRENT_TIME"));

							// 这里需要将几个参数传回给页面
							// 1、扫描到的文字信息
							// 2、是否已达到最大重试次数
							contentWebView.setWebViewClient(new WebViewClient() {
								@Override
								public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

								}

								@Override
								public void onPageFinished(WebView view, String url) {
									// The callback is sent only when the confirm page has finished
									// loading, because the JavaScript function it calls lives in
									// that page.
									if (url.equalsIgnoreCase("file:///android_asset/MsspClient/confirmID.html")) {
										contentWebView.clearCache(true);
										boolean isOutTime = false;
										// An ocrRetryTime of -1 disables the limit. Otherwise the
										// limit counts as reached when the limit is 0 or the
										// attempts equal it exactly: limit 3 with attempt 3 gives
										// true, limit 3 with attempt 4 gives false, and limit 0
										// gives true for any attempt count of 0 or more.
										if (ocrRetryTime != -1 && currentRetryTime >= ocrRetryTime) {
											if (ocrRetryTime == 0 || currentRetryTime == ocrRetryTime) {
												isOutTime = true;
											}
										}
										ConfirmIdPageInfoBean infoBean = new ConfirmIdPageInfoBean();
										infoBean.setName(SignetResultFactory.ocrInfoMap.get("USER_NAME"));
										infoBean.setCardNum(SignetResultFactory.ocrInfoMap.get("USER_ID_CARD_NUMBER"));
										infoBean.setPeriod(SignetResultFactory.ocrInfoMap.get("USER_ID_CARD_PERIOD"));
										contentWebView.loadUrl("javascript:captureIdCardCallBack('" + JsonUtil.object2Json(infoBean) + "','" + isOutTime + "')");
									}
								}
							});
							// The new WebViewClient is installed before this load is posted, so
							// onPageFinished above sees the confirm page.
							contentWebView.post(new Runnable() {
								@Override
								public void run() {
									contentWebView.loadUrl("file:///android_asset/MsspClient/confirmID.html");
								}
							});
						} else {
							SignetResultFactory.resultMap.put("ERR_CODE", resultMap.get("ERR_CODE"));
							SignetResultFactory.resultMap.put("ERR_MSG", resultMap.get("ERR_MSG"));
							baseCallBack.onSignetResult();
							finish();
						}
					}
				}
			};

			// 获取class
			String classPath = "cn.org.bjca.signet.component.ocr.activity.SignetOcrApi";
			// Class.forName, newInstance, getDeclaredMethod and invoke can each throw; every
			// failure is caught below, so a missing component ends the request through the error
			// handler instead of crashing.
			Class<?> clazz = Class.forName(classPath);
			Object instance = clazz.newInstance();
			// 设置方法权限
			Method ocrInvokeMethod = clazz.getDeclaredMethod("useOcrFuncInvoke",
					Context.class, Handler.class);
			ocrInvokeMethod.setAccessible(true);
			// 调用方法
			ocrInvokeMethod.invoke(instance, this, ocrHandler);
		} catch (Exception e) {
			// The exception text becomes the message of a SignetApiException so the standard error
			// path can report it.
			AndroidUtil.handleException(new SignetApiException(e.toString()), signetHandler);
		}
	}

	// 针对不需要网络的switch
	private void noNetFunc() {
		// Dispatch for the request codes in noNetReqSet; a code without a case here starts
		// nothing.
		switch (intentRequestCode) {
			case REQ_SELF_REG_GET_OCR:
				invokeOcrComponent();
				break;
			case RESQ_REQ_OFFLINE_SINGLESIGN:
				checkStoragePermission();
				break;
			case RESQ_LIVECHECK_ONLY:
				// For a live check with no registration, the number of actions comes from the
				// caller's bundle; getInt yields 0 if the key is missing.
				actionNumbers = appBundle.getInt("BUNDLE_KEY_LIVEACTION_NUMBER");
				resumeLiveCheck();
				break;
		}
	}

	/**
	 * JavaScript bridge method called by the local pages; eventName and args go to
	 * AndroidUtil.reqWebRequest together with webReqAdapter, which exists only after afterNetCheck
	 * or loadFindBackPageWithConfig has built the WebView.
	 */
	@JavascriptInterface
	@Override
	public void transmit(String namespace, String eventName, String args) {
		AndroidUtil.reqWebRequest(webReqAdapter, eventName, args);
	}

	/**
	 * Reached after GetOcrConfigRunnable succeeds: self registration goes on to scan an ID card,
	 * and recovery requests go on to show the identity entry page.
	 */
	private void afterGetOcrConfig() {
		if (intentRequestCode == REQ_SELF_REG) {
			invokeOcrComponent();
		} else {
			loadFindBackPageWithConfig();
		}
	}

	/**
	 * Once a certificate step finishes, the request codes listed here start another auto login so
	 * afterAutoLogin can carry on with the request's own work.
	 */
	private void afterCertFinish() {
		switch (intentRequestCode) {
			case REQ_LOGIN:
			case CoreConstsInterface.RequestCodeConsts.REQ_SIGN_DATA:
			case REQ_QR_REG:
			case REQ_REG:
			case REQ_FINDBACK_CERT:
			case REQ_SET_HANDWRITING:
			case REQ_FINDBAK_BY_SIGNET:
			case REQ_SELF_REG:
			case REQ_PICTURE_HANDWRITING:
			case CoreConstsInterface.RequestCodeConsts.REQ_ANONYMOUS_REG:
			case REQ_ENABLE_FINGER:
			case REQ_DISABLE_FINGER:
			case REQ_ADD_SIGN:
			case REQ_SIGN_DOCU_IMAGE:
			case RESQ_REQ_OFFLINE_CERT:
			case RESQ_GET_ENTER_SEl_IMAGECODE:
			case RESQ_GET_ENTER_SEAL_BASEINFO:
			case RESQ_GET_ENTER_SEAL_TOTALINFO:
			case RESQ_GET_DOCU_INFO:
			case RESQ_GET_DEVICE_LIST:
			case RESQ_DELETE_DEVICE:
				signetReqThread = new Thread(new AutoLoginRunnable(SignetCoreApiActivity.this, signetHandler));
				signetReqThread.start();
				break;
		}
	}

	// 本地没有证书，需要使用用户的身份信息 || 在线获取用户身份信息进行找回
	private void loadFindBackPageWithConfig() {

		// Chooses and loads the recovery page. An explicit recovery type in the bundle takes
		// priority; otherwise an MSSP id starting with "ENA_" selects the enterprise page and any
		// other non-empty id selects the personal page. The ID card types from the stored OCR
		// config are sent to the personal page once it loads.
		String findBackByInfo = appBundle.getString("BUNDLE_KEY_FINDBACK_BY_SIGNET");
		OcrConfig ocrConfig = JsonUtil.json2Object(ShareStoreUtil.getInfo(this, "OCR_CONFIG"),
				OcrConfig.class);
		// The list of ID card types is copied into an array so it serialises as the idcardType
		// array the page expects.
		IdCardTypeInfo[] idCardTypeInfoS = new IdCardTypeInfo[ocrConfig.getIdcardType().size()];
		for (int i = 0; i < ocrConfig.getIdcardType().size(); i++) {
			idCardTypeInfoS[i] = ocrConfig.getIdcardType().get(i);
		}
		PageIdCardType pageIdCardType = new PageIdCardType();
		pageIdCardType.setIdcardType(idCardTypeInfoS);
		final String typeJson = JsonUtil.object2Json(pageIdCardType);
		String showOldUserPageUrl = "";

		// 指定了找回类型时按类型显示相应的找回页面，否则根据mssp id前缀判断是企业还是个人
		if (!StringUtil.isEmpty(findBackByInfo)) {
			// A recovery type matching neither enum value leaves the URL empty, which is reported
			// as a parameter error below.
			if (findBackByInfo.equalsIgnoreCase(FindBackType.FINDBACK_USER.toString())) {
				showOldUserPageUrl = "file:///android_asset/MsspClient/olduser.html";
			} else if (findBackByInfo.equalsIgnoreCase(FindBackType.FINDBACK_ENTERPRISE.toString())) {
				showOldUserPageUrl = "file:///android_asset/MsspClient/olduseren.html";
			}
		} else {
			if (!StringUtil.isEmpty(msspID)) {
				// Example: "ENA_001" loads olduseren.html, while "USR_001" loads olduser.html.
				if (msspID.startsWith("ENA_")) {
					showOldUserPageUrl = "file:///android_asset/MsspClient/olduseren.html";
				} else {
					showOldUserPageUrl = "file:///android_asset/MsspClient/olduser.html";
				}
			}
		}

		// No page could be chosen (unknown type, or no type and no MSSP id), so the request ends
		// with a parameter error through MSG_ACTIVITY_FINISH.
		if (StringUtil.isEmpty(showOldUserPageUrl)) {
			SignetResultFactory.resultMap.put("ERR_CODE", "0x12100000");
			SignetResultFactory.resultMap.put("ERR_MSG", "参数不明原因异常");
			AndroidUtil.sendMessage(MSG_ACTIVITY_FINISH, null, signetHandler);
			return;
		}

		// The request-by-signet path reaches here without afterNetCheck having built a layout, so
		// the window, WebView, request adapter and JavaScript bridge are created here the same
		// way; when afterNetCheck already built them they are reused.
		if (contentWebView == null) {
			Window window = getWindow();
			WindowManager.LayoutParams wl = window.getAttributes();
			wl.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
			wl.alpha = 1.0f;
			window.setAttributes(wl);
			// 注意：此处的contentView是自定义布局，contentWebView是其子view
			DynamicLayout rootLayout = new DynamicLayout(SignetCoreApiActivity.this, intentRequestCode);
			setContentView(rootLayout);
			initView(rootLayout);
			AndroidUtil.initWebView(contentWebView, SignetCoreApiActivity.this);
			webReqAdapter = new SignetWebReqAdapter(SignetCoreApiActivity.this, contentWebView, baseCallBack, signetHandler);
			contentWebView.addJavascriptInterface(this, namespace);
		}
		// Replaces any earlier WebViewClient so that this page's load triggers the ID type
		// injection below.
		contentWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				AndroidUtil.handleWebViewSSL(SignetCoreApiActivity.this, contentWebView, handler, error);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				// Only the personal page receives the ID type list; the enterprise page gets no
				// injection.
				if (url.equalsIgnoreCase("file:///android_asset/MsspClient/olduser.html")) {
					contentWebView.loadUrl("javascript:getIDType('" + typeJson + "')");
				}
			}
		});
		contentWebView.loadUrl(showOldUserPageUrl);
	}

	/**
	 * Fetches the OCR config first; its success message leads to afterGetOcrConfig and from there
	 * to the recovery page.
	 */
	private void loadFindBackPage() {
		signetReqThread = new Thread(new GetOcrConfigRunnable(SignetCoreApiActivity.this, signetHandler));
		signetReqThread.start();
	}

	/**
	 * Common ending for requests that need a local certificate the database does not have for this
	 * MSSP id.
	 */
	private void noCertBack() {
		SignetResultFactory.resultMap.put("ERR_CODE", "0x14300001");
		SignetResultFactory.resultMap.put("ERR_MSG", "本地无证书");
		baseCallBack.onSignetResult();
		finish();
	}

	/**
	 * Runs after the network check succeeds. It builds the dynamic layout, finds its WebView,
	 * creates the request adapter and JavaScript bridge, then starts the first step for the
	 * request code. Most certificate-using requests begin with an auto login whose success lands
	 * in afterAutoLogin.
	 */
	private void afterNetCheck() {
		// 创建布局绘制环境
		DynamicLayout rootLayout = new DynamicLayout(SignetCoreApiActivity.this, intentRequestCode);
		setContentView(rootLayout);
		initView(rootLayout);
		AndroidUtil.initWebView(contentWebView, SignetCoreApiActivity.this);
		webReqAdapter = new SignetWebReqAdapter(SignetCoreApiActivity.this, contentWebView, baseCallBack, signetHandler);
		contentWebView.addJavascriptInterface(this, namespace);

		// Request codes not listed here, including the offline ones handled by noNetFunc, do
		// nothing further at this point.
		switch (intentRequestCode) {

			case REQ_LOGIN:
			case CoreConstsInterface.RequestCodeConsts.REQ_SIGN_DATA:
			case REQ_ENABLE_FINGER:
			case REQ_DISABLE_FINGER:
			case REQ_ADD_SIGN:
			case REQ_SIGN_DOCU_IMAGE:
			case RESQ_REQ_OFFLINE_CERT:
			case RESQ_GET_ENTER_SEl_IMAGECODE:
			case RESQ_GET_ENTER_SEAL_BASEINFO:
			case RESQ_GET_ENTER_SEAL_TOTALINFO:
			case RESQ_GET_DOCU_INFO:
			case RESQ_GET_DEVICE_LIST:
			case RESQ_DELETE_DEVICE:
			case RESQ_SIGN_DATA_BACK_PIN:
			case RESQ_SIGN_DATA_WITH_PIN:
				// 如果当前用户SDK中证书存在，则执行静默登录，如果不存在，则直接返回无证书
				if (CoreDataBaseDao.getDaoInstance(this).localHasRecord(appBundle.getString("BUNDLE_KEY_MSSP_ID"))) {
					// The bundle's MSSP id is checked against the local database before logging
					// in, so a missing certificate is reported without a network login attempt.
					signetReqThread = new Thread(new AutoLoginRunnable(SignetCoreApiActivity.this, signetHandler));
					signetReqThread.start();
				} else {
					noCertBack();
				}

				break;

			// QR registration needs no existing certificate; the scanned activation code feeds
			// PrecheckRunnable from the QR handler.
			case REQ_QR_REG:
				invokeQrComponent();
				break;

			case REQ_QR_SIGN_DATA:
			case REQ_QR_LOGIN:
				// 如果当前用户SDK中证书存在，则启动扫码组件，如果不存在，则直接返回无证书
				if (CoreDataBaseDao.getDaoInstance(this).localHasRecord(msspID)) {
					invokeQrComponent();
				} else {
					noCertBack();
				}
				break;
			case REQ_SET_HANDWRITING:
			case REQ_PICTURE_HANDWRITING:
				// 如果当前用户SDK中证书存在，则执行静默登录，如果不存在，则直接返回无证书
				if (CoreDataBaseDao.getDaoInstance(this).localHasRecord(appBundle.getString("BUNDLE_KEY_MSSP_ID"))) {
					signetReqThread = new Thread(new AutoLoginRunnable(SignetCoreApiActivity.this, signetHandler));
					signetReqThread.start();
				} else {
					noCertBack();
				}
				break;
			// Registration begins with a precheck built from the caller's bundle.
			case REQ_REG:
				signetReqThread = new Thread(new PrecheckRunnable(SignetCoreApiActivity.this, signetHandler, appBundle));
				signetReqThread.start();
				break;
			case REQ_FINDBACK_CERT:
				signetReqThread = new Thread(new ActiveDeviceRunnable(SignetCoreApiActivity.this, signetHandler, appBundle));
				signetReqThread.start();
				break;
			case CoreConstsInterface.RequestCodeConsts.REQ_ANONYMOUS_REG:
				signetReqThread = new Thread(new AnonymousRegRunnable(SignetCoreApiActivity.this, signetHandler, appBundle));
				signetReqThread.start();
				break;
			case REQ_FINDBAK_BY_SIGNET:
				loadFindBackPage();
				break;

			case REQ_SELF_REG:
				signetReqThread = new Thread(new GetOcrConfigRunnable(SignetCoreApiActivity.this, signetHandler));
				signetReqThread.start();
				break;

			// A state check with no local record is still reported as success, with
			// USER_STATE_CODE carrying the no-certificate code so the caller can tell the state
			// apart from a failure.
			case RESQ_CHECK_STATE:
				if (CoreDataBaseDao.getDaoInstance(this).localHasRecord(msspID)) {
					signetReqThread = new Thread(new AutoLoginRunnable(SignetCoreApiActivity.this, signetHandler));
					signetReqThread.start();
				} else {
					SignetResultFactory.resultMap.put("ERR_CODE", "0x00000000");
					SignetResultFactory.resultMap.put("ERR_MSG", "成功");
					SignetResultFactory.resultMap.put("USER_STATE_CODE", "0x14300001");
					baseCallBack.onSignetResult();
					finish();
				}
				break;
		}
	}

	// 启动扫码组件
	// 参数标识
	// -1:错误返回
	// 1:扫码规范正确
	private void invokeQrComponent() {
		// Loads the QR component by reflection, as for OCR. Its handler gets what == 1 with the
		// scanned text, or what == -1 with an error code. Registration sends the text on as an
		// activation code; QR login and signing parse it as a ScanSignCodeBean, store its data as
		// the sign id in appBundle, and start an auto login.
		try {
			Handler qrHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					if (msg.what == 1) {
						String resultStr = String.valueOf(msg.obj);
						// A fresh bundle holding only the activation code is given to the precheck
						// instead of the caller's bundle.
						if (intentRequestCode == REQ_QR_REG) {
							Bundle qrBundle = new Bundle();
							qrBundle.putString("BUNDLE_KEY_ACTIVE_CODE", resultStr);
							signetReqThread = new Thread(new PrecheckRunnable(SignetCoreApiActivity.this, signetHandler, qrBundle));
							signetReqThread.start();
						} else if (intentRequestCode == REQ_QR_LOGIN
								|| intentRequestCode == REQ_QR_SIGN_DATA) {
							String signID = "";
							try {
								// Text that does not parse as ScanSignCodeBean, or has no usable
								// data, ends the request with a parameter error.
								signID = JsonUtil.json2Object(resultStr, ScanSignCodeBean.class).getData();
								appBundle.putString("BUNDLE_KEY_SIGN_ID", signID);
								signetReqThread = new Thread(new AutoLoginRunnable(SignetCoreApiActivity.this, signetHandler));
								signetReqThread.start();
							} catch (Exception e) {
								SignetResultFactory.resultMap.put("ERR_CODE", "0x12100000");
								SignetResultFactory.resultMap.put("ERR_MSG", "参数不明原因异常");
								baseCallBack.onSignetResult();
								finish();
							}
						}
					} else if (msg.what == -1) {
						// The component's error code is passed through as is; only the cancel code
						// gets a specific message, and every other code gets a generic one.
						SignetResultFactory.resultMap.put("ERR_CODE", msg.obj);
						String errMsgKey = String.valueOf(msg.obj);
						SignetResultFactory.resultMap.put("ERR_MSG",
								errMsgKey.equalsIgnoreCase("0x11000001") ? "用户取消操作" : "异常:");
						baseCallBack.onSignetResult();
						finish();
					}
				}
			};

			// 获取class
			String classPath = "cn.org.bjca.signet.component.qr.activity.SignetQrApi";
			Class<?> clazz = Class.forName(classPath);
			Object instance = clazz.newInstance();
			// 设置方法权限
			Method ocrInvokeMethod = clazz.getDeclaredMethod("useQrFuncInvoke",
					Context.class, Handler.class);
			ocrInvokeMethod.setAccessible(true);
			// 调用方法
			ocrInvokeMethod.invoke(instance, this, qrHandler);
		} catch (Exception e) {
			AndroidUtil.handleException(new SignetApiException(e.toString()), signetHandler);
		}
	}

	/**
	 * Decides how the user confirms a signature once the sign-init response is stored. With a PIN
	 * supplied by the caller, or one already in the result map, it moves straight to
	 * afterConfirmSignData. Otherwise it reads the algorithm, sign type and memo from the init
	 * response matching the request, and shows a fingerprint board, number keyboard or confirm tip
	 * according to the first matching certificate policy.
	 */
	private void afterGetSignData() {
		String algoPolicy = "";
		String signType = "";
		String memo = "";
		// The caller supplied the PIN in the bundle, so no dialog is shown and the method returns
		// here.
		if (intentRequestCode == RESQ_SIGN_DATA_WITH_PIN) {
			String pin = appBundle.getString("BUNDLE_KEY_PIN");
			afterConfirmSignData(pin);
			return;
		}

		// 已有PIN时直接完成签名，否则从签名初始化结果中提取算法和签名类型
		if (null == SignetResultFactory.resultMap.get("USER_PIN")) {
			// Each request type stores its init response under its own tmpResult key, and each is
			// parsed with its own response class.
			if (intentRequestCode == REQ_ADD_SIGN || intentRequestCode == RESQ_REQ_OFFLINE_CERT) {
				MobileAddDataGroupResponse signDataJobResponse =
						JsonUtil.json2Object(SignetResultFactory.tmpResult.get("TEMP_ADD_SIGN_RESULT"), MobileAddDataGroupResponse.class);
				algoPolicy = signDataJobResponse.getAlgoPolicy();
				signType = signDataJobResponse.getSignType();
				memo = signDataJobResponse.getMemo();
			} else if (intentRequestCode == REQ_SIGN_DOCU_IMAGE) {
				UserSignDocuInitResponse signDocuInitResponse =
						JsonUtil.json2Object(SignetResultFactory.tmpResult.get("TEMP_SIGNDOC_INIT_RESULT"), UserSignDocuInitResponse.class);
				algoPolicy = signDocuInitResponse.getSignAlgo();
				signType = "SIGN";
			} else {
				UserSignDataGroupInitResponse signInitResponse =
						JsonUtil.json2Object(SignetResultFactory.tmpResult.get("TEMP_SIGNINIT_RESULT"), UserSignDataGroupInitResponse.class);
				algoPolicy = signInitResponse.getAlgoPolicy();
				signType = signInitResponse.getSignType();
				memo = signInitResponse.getMemo();
			}
		} else {
			// A PIN remembered from an earlier step is reused; the policy matching below still
			// runs after this call.
			afterConfirmSignData(String.valueOf(SignetResultFactory.resultMap.get("USER_PIN")));
		}

		// 根据匹配的证书策略决定需要的输入方式
		AppPolicy appPolicy = JsonUtil.json2Object(ShareStoreUtil.getInfo(this, "APP_POLICY"), AppPolicy.class);

		for (CertPolicy certPolicy : appPolicy.getCertPolicys()) {
			// A policy matches when its generation type is COORDINATION, the response's algorithm
			// string contains the policy's algorithm as a substring, and the sign types are equal
			// ignoring case; the break after the first match means later policies are not
			// considered.
			if (certPolicy.getCertGenType().equalsIgnoreCase("COORDINATION") && algoPolicy.contains(certPolicy.getAlgoPolicy()) && signType.equalsIgnoreCase(certPolicy.getSignType())) {
				// 使用PIN策略时需要用户输入，否则仅弹出确认提示
				if (certPolicy.getUsePINPolicy().equalsIgnoreCase("USE_PIN")) {
					String fingerIv = "";
					try {
						fingerIv = CoreDataBaseDao.getDaoInstance(this).getInfo(msspID, "_FINGER_IV");
					} catch (SignetApiException e) {
						AndroidUtil.handleException(e, signetHandler);
					}
					// A stored finger IV for this user means fingerprint confirmation is set up,
					// so it is offered instead of a PIN keyboard.
					if (!StringUtil.isEmpty(fingerIv)) {   // 启动指纹控件
						DialogUtil.showFingerBoard(this, signetHandler, msspID);
					} else {  // 启动数字键盘
						// The flag handed to showKeyBoard: true unless the request is an offline
						// single or batch signature, or the stored KEYBOARD_RESET_SHOW setting
						// equals KEYBOARD_SHOW_FALSE.
						boolean resetNumberBoard = true;
						if (intentRequestCode == RESQ_REQ_OFFLINE_SINGLESIGN || intentRequestCode == RESQ_REQ_OFFLINE_BATCHSIGN) {
							resetNumberBoard = false;
						} else {
							boolean isAlwaysReset = ShareStoreUtil.getInfo(this, "KEYBOARD_RESET_SHOW").equalsIgnoreCase(KeyBoardConsts.KEYBOARD_SHOW_FALSE);
							if (isAlwaysReset) {
								resetNumberBoard = false;
							}
						}
						DialogUtil.showKeyBoard(this, resetNumberBoard, signetHandler);
					}
				} else {
					DialogUtil.showTipMsg(this, memo, signetHandler, DialogUtil.TipDialogType.TYPE_CONFIRM);
				}
				break;
			}
		}
	}


	// 激活和直接登陆后继续执行后续的逻辑。跟用户签名分离
	private void afterAutoLogin() {
		// Continues a request after a successful auto login by starting its own work. Signing
		// codes initialise the signature with the sign id, registration codes report success,
		// handwriting codes open the seal component, enterprise and document queries start their
		// runnables, and the fingerprint codes open the PIN keyboard or fingerprint board.
		switch (intentRequestCode) {
			case REQ_LOGIN:
			case CoreConstsInterface.RequestCodeConsts.REQ_SIGN_DATA:
			case REQ_QR_SIGN_DATA:
			case REQ_QR_LOGIN:
			case RESQ_SIGN_DATA_BACK_PIN:
			case RESQ_SIGN_DATA_WITH_PIN:
				// For QR login and signing this sign id was written into appBundle by the QR
				// handler; for the other codes it comes from the caller's bundle.
				String signId = appBundle.getString("BUNDLE_KEY_SIGN_ID");
				signetReqThread = new Thread(new SignDataInitRunnable(SignetCoreApiActivity.this, signetHandler, signId));
				signetReqThread.start();
				break;

			case REQ_QR_REG:
			case REQ_REG:
			case REQ_FINDBACK_CERT:
			case REQ_FINDBAK_BY_SIGNET:
			case REQ_SELF_REG:
			case CoreConstsInterface.RequestCodeConsts.REQ_ANONYMOUS_REG:
				// For registration and recovery codes, reaching auto login means the certificate
				// is in place, so the request completes here.
				SignetResultFactory.resultMap.put("ERR_CODE", "0x00000000");
				SignetResultFactory.resultMap.put("ERR_MSG", "成功");
				baseCallBack.onSignetResult();
				finish();
				break;

			case REQ_SET_HANDWRITING:
				// 进入更新用户印章组件
				try {
					// 获取本地保存的手写签名图片
					String sealImgStr = CoreDataBaseDao.getDaoInstance(this).getInfo(msspID, "_HANDWRITE_IMG");

					// The seal component answers with what == 1 and seal data to upload, -2 for a
					// cancel (mapped to the cancel code), or any other value for a failure; every
					// non-success ends through MSG_ACTIVITY_FINISH.
					Handler sealHandler = new Handler() {
						@Override
						public void handleMessage(Message msg) {
							if (msg.what == 1) {
								String sealData = String.valueOf(msg.obj);
								signetReqThread = new Thread(new UpdateUserSealRunnable(SignetCoreApiActivity.this, signetHandler, sealData));
								signetReqThread.start();
							} else if (msg.what == -2) {
								SignetResultFactory.resultMap.put("ERR_CODE", "0x11000001");
								SignetResultFactory.resultMap.put("ERR_MSG", String.valueOf(msg.obj));
								AndroidUtil.sendMessage(MSG_ACTIVITY_FINISH, null, signetHandler);
							} else {
								SignetResultFactory.resultMap.put("ERR_CODE", "0x12200000");
								SignetResultFactory.resultMap.put("ERR_MSG", String.valueOf(msg.obj));
								AndroidUtil.sendMessage(MSG_ACTIVITY_FINISH, null, signetHandler);
							}
						}
					};

					String classPath = "cn.org.bjca.signet.component.seal.activity.SignetSealApi";
					Class<?> clazz = Class.forName(classPath);
					Object instance = clazz.newInstance();
					// 设置方法权限
					Method ocrInvokeMethod = clazz.getDeclaredMethod("useSealFuncInvoke",
							Context.class, String.class, Handler.class);
					ocrInvokeMethod.setAccessible(true);
					// 调用方法
					ocrInvokeMethod.invoke(instance, this, sealImgStr, sealHandler);
				} catch (Exception e) {
					AndroidUtil.handleException(new SignetApiException(e.toString()), signetHandler);
				}
				break;
			case REQ_PICTURE_HANDWRITING:
				try {

					// Same result contract as the handwriting case, but the picture variant of the
					// component is called and no stored image is passed to it.
					Handler sealHandler = new Handler() {
						@Override
						public void handleMessage(Message msg) {
							if (msg.what == 1) {
								String sealData = String.valueOf(msg.obj);
								signetReqThread = new Thread(new UpdateUserSealRunnable(SignetCoreApiActivity.this, signetHandler, sealData));
								signetReqThread.start();
							} else if (msg.what == -2) {
								SignetResultFactory.resultMap.put("ERR_CODE", "0x11000001");
								SignetResultFactory.resultMap.put("ERR_MSG", String.valueOf(msg.obj));
								AndroidUtil.sendMessage(MSG_ACTIVITY_FINISH, null, signetHandler);
							} else {
								SignetResultFactory.resultMap.put("ERR_CODE", "0x12200000");
								SignetResultFactory.resultMap.put("ERR_MSG", String.valueOf(msg.obj));
								AndroidUtil.sendMessage(MSG_ACTIVITY_FINISH, null, signetHandler);
							}
						}
					};

					String classPath = "cn.org.bjca.signet.component.seal.activity.SignetSealApi";
					Class<?> clazz = Class.forName(classPath);
					Object instance = clazz.newInstance();
					// 设置方法权限
					Method ocrInvokeMethod = clazz.getDeclaredMethod("useSealPictureFuncInvoke",
							Context.class, Handler.class);
					ocrInvokeMethod.setAccessible(true);
					// 调用方法
					ocrInvokeMethod.invoke(instance, this, sealHandler);
				} catch (Exception e) {
					AndroidUtil.handleException(new SignetApiException(e.toString()), signetHandler);
				}
				break;
			case RESQ_GET_ENTER_SEAL_TOTALINFO:
				signetReqThread = new Thread(new EnterpriseTotalRunnable(SignetCoreApiActivity.this, signetHandler, appBundle));
				signetReqThread.start();
				break;
			case REQ_ADD_SIGN:
				signetReqThread = new Thread(new AddSignJobIdRunnable(SignetCoreApiActivity.this, signetHandler, appBundle));
				signetReqThread.start();
				break;
			case RESQ_GET_ENTER_SEAL_BASEINFO:
				signetReqThread = new Thread(new EnterpriseSealBaseRunnable(SignetCoreApiActivity.this, signetHandler));
				signetReqThread.start();
				break;
			case REQ_SIGN_DOCU_IMAGE:
				signetReqThread = new Thread(new SignDocuInitRunnable(SignetCoreApiActivity.this, signetHandler, appBundle));
				signetReqThread.start();
				break;
			case RESQ_REQ_OFFLINE_CERT:
				checkStoragePermission();
				break;
			case RESQ_GET_ENTER_SEl_IMAGECODE:
				signetReqThread = new Thread(new EnterpriseSealImgRunnable(SignetCoreApiActivity.this, signetHandler, appBundle));
				signetReqThread.start();
				break;
			case RESQ_GET_DOCU_INFO:
				signetReqThread = new Thread(new GetDocuInfoRunnable(SignetCoreApiActivity.this, signetHandler, appBundle));
				signetReqThread.start();
				break;

			case REQ_ENABLE_FINGER:
				// A PIN already held in the result map is verified directly; otherwise the
				// keyboard is shown, with its reset flag true only when KEYBOARD_RESET_SHOW equals
				// KEYBOARD_SHOW_TRUE.
				if (SignetResultFactory.resultMap.get("USER_PIN") != null) {
					afterConfirmSignData(String.valueOf(SignetResultFactory.resultMap.get("USER_PIN")));
				} else {
					if (ShareStoreUtil.getInfo(this, "KEYBOARD_RESET_SHOW")
							.equalsIgnoreCase(KeyBoardConsts.KEYBOARD_SHOW_TRUE)) {
						DialogUtil.showKeyBoard(this, true, signetHandler);
					} else {
						DialogUtil.showKeyBoard(this, false, signetHandler);
					}
				}
				break;
			case REQ_DISABLE_FINGER:
				DialogUtil.showFingerBoard(this, signetHandler, msspID);
				break;
			// The state check passed the local record test and the auto login, so it reports plain
			// success without a USER_STATE_CODE.
			case RESQ_CHECK_STATE:
				SignetResultFactory.resultMap.put("ERR_CODE", "0x00000000");
				SignetResultFactory.resultMap.put("ERR_MSG", "成功");
				baseCallBack.onSignetResult();
				finish();
				break;
			case RESQ_GET_DEVICE_LIST:   //获取设备列表
				signetReqThread = new Thread(new GetDeviceListRunnable(SignetCoreApiActivity.this, signetHandler));
				signetReqThread.start();
				break;
			case RESQ_DELETE_DEVICE:   //删除设备
				signetReqThread = new Thread(new DeleteDeviceRunnable(SignetCoreApiActivity.this, signetHandler, appBundle));
				signetReqThread.start();
				break;
		}
	}

	/**
	 * Starts offline single signing: after a 500 ms delay (the what == 0 message) it shows the
	 * fingerprint board if this user has a stored finger IV, otherwise a number keyboard with its
	 * reset flag set; the entered PIN comes back as MSG_USER_CONFIRM_SIGNDATA.
	 */
	private void offlineSign() {
		Handler delayHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == 0) {
					String fingerIv = "";
					try {
						fingerIv = CoreDataBaseDao.getDaoInstance(SignetCoreApiActivity.this)
								.getInfo(msspID, "_FINGER_IV");
					} catch (SignetApiException e) {
						AndroidUtil.handleException(e, signetHandler);
					}
					if (!StringUtil.isEmpty(fingerIv)) {   // 启动指纹控件
						DialogUtil.showFingerBoard(SignetCoreApiActivity.this, signetHandler, msspID);
					} else {  // 启动数字键盘
						DialogUtil.showKeyBoard(SignetCoreApiActivity.this, true, signetHandler);
					}
				}
			}
		};
		delayHandler.sendEmptyMessageDelayed(0, 500);
	}

	// 离线证书申请和离线签名需要存储卡写权限
	public void checkStoragePermission() {
		// Below Android 6.0 the permission is taken as granted. Otherwise a missing grant triggers
		// a request whose answer comes back through onRequestPermissionsResult and
		// handlePermission, which resume the same two flows.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			int hasPermission = ContextCompat.checkSelfPermission(this,
					Manifest.permission.WRITE_EXTERNAL_STORAGE);
			if (hasPermission != PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(this,
						new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
						REQ_PERMISSION_STORAGE);
			} else {
				if (intentRequestCode == RESQ_REQ_OFFLINE_CERT) {
					reqOfflineCert();
				} else if (intentRequestCode == RESQ_REQ_OFFLINE_SINGLESIGN) {
					offlineSign();
				}
			}
		} else {
			if (intentRequestCode == RESQ_REQ_OFFLINE_CERT) {
				reqOfflineCert();
			} else if (intentRequestCode == RESQ_REQ_OFFLINE_SINGLESIGN) {
				offlineSign();
			}
		}
	}

	/**
	 * Offline certificate requests begin by requesting a challenge sign id from the server.
	 */
	private void reqOfflineCert() {
		signetReqThread = new Thread(new ReqChallengeSignIdRunnable(SignetCoreApiActivity.this, signetHandler));
		signetReqThread.start();
	}

	/**
	 * Routes a confirmed PIN to the runnable that finishes the request: PIN verification for
	 * enabling fingerprints, document signing, offline single signing, or the general sign-data
	 * finish for every other code.
	 */
	private void afterConfirmSignData(String pin) {
		if (intentRequestCode == REQ_ENABLE_FINGER) {
			signetReqThread = new Thread(new PinVerifyRunnable(SignetCoreApiActivity.this, signetHandler, msspID, pin));
			signetReqThread.start();
		} else if (intentRequestCode == REQ_SIGN_DOCU_IMAGE) {
			signetReqThread = new Thread(new SignDocFinishRunnable(SignetCoreApiActivity.this, pin, signetHandler));
			signetReqThread.start();
		} else if (intentRequestCode == RESQ_REQ_OFFLINE_SINGLESIGN) {
			signetReqThread = new Thread(new OfflineSignRunnable(SignetCoreApiActivity.this,
					signetHandler, appBundle, pin));
			signetReqThread.start();
		} else {
			// For these two codes the PIN is also recorded in the shared result map under
			// USER_PIN.
			if (intentRequestCode == RESQ_SIGN_DATA_BACK_PIN || intentRequestCode == RESQ_SIGN_DATA_WITH_PIN) {
				SignetResultFactory.resultMap.put("USER_PIN", pin);
			}

			// Only logs the stored request code; it does not affect the flow.
			Object reqCode = SignetResultFactory.resultMap.get("REQ_CODE");
			String reqCodeStr = String.valueOf(reqCode);
			Log.e("bjca", "afterConfirmSignData:" + reqCode + "---" + reqCodeStr);

			signetReqThread = new Thread(new SignDataFinishRunnable(SignetCoreApiActivity.this, pin, signetHandler));
			signetReqThread.start();
		}
	}


	/**
	 * Shows the activation page: active_pin.html if any certificate policy in the stored app
	 * policy uses USE_PIN, otherwise active_nopin.html. After either page loads, the current
	 * user's phone number is pushed to it through setUserMobile.
	 */
	private void loadActivePage() {
		final AppPolicy appPolicy = JsonUtil.json2Object(ShareStoreUtil.getInfo(this, "APP_POLICY"), AppPolicy.class);
		contentWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				AndroidUtil.handleWebViewSSL(SignetCoreApiActivity.this, contentWebView, handler, error);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				// The phone is looked up with the MSSP id saved in onCreate; if the lookup throws,
				// the error handler is called and an empty string is still passed to the page.
				if (url.equalsIgnoreCase("file:///android_asset/MsspClient/active_pin.html") ||
						url.equalsIgnoreCase("file:///android_asset/MsspClient/active_nopin.html")) {
					String userPhone = "";
					try {
						userPhone = CoreDataBaseDao.getDaoInstance(SignetCoreApiActivity.this).getInfo(
								ShareStoreUtil.getInfo(SignetCoreApiActivity.this, "CURRENT_MSSP_ID"),
								"_USER_PHONE");
					} catch (Exception e) {
						AndroidUtil.handleException(new SignetApiException(e.getMessage()), signetHandler);
					}

					contentWebView.loadUrl("javascript:setUserMobile('" + userPhone + "')");
				}
			}
		});
		contentWebView.post(new Runnable() {
			@Override
			public void run() {
				boolean usePin = false;
				for (CertPolicy certPolicy : appPolicy.getCertPolicys()) {
					if (certPolicy.getUsePINPolicy().equalsIgnoreCase("USE_PIN")) {
						usePin = true;
						break;
					}
				}
				if (usePin) {
					contentWebView.loadUrl("file:///android_asset/MsspClient/active_pin.html");
				} else {
					contentWebView.loadUrl("file:///android_asset/MsspClient/active_nopin.html");
				}
			}
		});
	}

	/**
	 * Runs the live-check component by reflection with actionNumbers actions. On success, a
	 * live-check-only request returns the Base64 face image in the result map; other requests
	 * write the decoded image to a file and upload it with UploadLiveFaceRunnable. Codes -1, -2
	 * and -3 each end the request with their own error code and the component's message.
	 */
	private void resumeLiveCheck() {
		Handler liveCheckHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == 1) {
					// 认证成功，获取最优图片结束
					String liveFace = String.valueOf(msg.obj);
					if (intentRequestCode == RESQ_LIVECHECK_ONLY) {
						SignetResultFactory.resultMap.put("ERR_CODE", "0x00000000");
						SignetResultFactory.resultMap.put("ERR_MSG", "成功");
						SignetResultFactory.resultMap.put("LIVECHECK_BEST_FACE_IMAGE", liveFace);
						// 进入结果返回流程
						AndroidUtil.sendMessage(MSG_ACTIVITY_FINISH, null, signetHandler);
					} else {
						// The folder name is the time to the minute in yyMMddHHmm form (ten
						// digits: year, month, day, hour, minute), so runs in the same minute
						// share a folder and overwrite bestface.jpg.
						SimpleDateFormat sdf_time = new SimpleDateFormat("yyMMddHHmm");
						// 获取应用私有目录
						String appDirPath = new StringBuilder(SignetCoreApiActivity.this.getFilesDir().getAbsolutePath())
								.append(File.separator)
								.append("cloudwalk")
								.append(File.separator)
								.append(sdf_time.format(new Date())).toString();
						FileUtil.mkDir(appDirPath);
						String bestFacePath = appDirPath + "/bestface.jpg";
						byte[] liveFaceData = null;
						try {
							// A decode or write failure is reported and the method returns, so no
							// upload starts without the file.
							liveFaceData = StringUtil.base64Decode(liveFace);
							FileUtil.writeByteArrayToFile(liveFaceData, bestFacePath);
						} catch (Exception e) {
							AndroidUtil.handleException(new SignetApiException(e.getMessage()), signetHandler);
							return;
						}

						// The upload runnable finds the image through this tmpResult key.
						SignetResultFactory.tmpResult.put("TEMP_BESTFACE_PATH", bestFacePath);
						signetReqThread = new Thread(new UploadLiveFaceRunnable(SignetCoreApiActivity.this, signetHandler));
						signetReqThread.start();
					}
				} else if (msg.what == -1) {
					SignetResultFactory.resultMap.put("ERR_CODE", "0x11000001");
					SignetResultFactory.resultMap.put("ERR_MSG", String.valueOf(msg.obj));
					AndroidUtil.sendMessage(MSG_ACTIVITY_FINISH, null, signetHandler);
				} else if (msg.what == -2) {
					SignetResultFactory.resultMap.put("ERR_CODE", "0x12200000");
					SignetResultFactory.resultMap.put("ERR_MSG", String.valueOf(msg.obj));
					AndroidUtil.sendMessage(MSG_ACTIVITY_FINISH, null, signetHandler);
				} else if (msg.what == -3) {
					SignetResultFactory.resultMap.put("ERR_CODE", "0x14100001");
					SignetResultFactory.resultMap.put("ERR_MSG", String.valueOf(msg.obj));
					AndroidUtil.sendMessage(MSG_ACTIVITY_FINISH, null, signetHandler);
				}
			}
		};

		// 进入活体检测组件
		try {
			String classPath = "cn.org.bjca.livecheckplugin.LiveCheckApi";
			Class<?> clazz = Class.forName(classPath);
			Object instance = clazz.newInstance();
			// 设置方法权限
			Method ocrInvokeMethod = clazz.getDeclaredMethod("startLiveCheckInvoke",
					Context.class, int.class, Handler.class);
			ocrInvokeMethod.setAccessible(true);
			// 调用方法
			ocrInvokeMethod.invoke(instance, this, actionNumbers, liveCheckHandler);
		} catch (Exception e) {
			AndroidUtil.handleException(new SignetApiException(e.toString()), signetHandler);
		}
	}

	/**
	 * Sets actionNumbers from the policy's semicolon-separated action list, then runs the live
	 * check when the policy requires it, after the storage permission, or otherwise goes straight
	 * to the activation page.
	 */
	private void liveCheckandActive() {
		AppPolicy policy = JsonUtil.json2Object(ShareStoreUtil.getInfo(this, "APP_POLICY"), AppPolicy.class);
		// Example: "a;b;c;d" gives 4 actions. A list with no semicolon, even a single named
		// action, and an empty list both fall back to 3.
		if (!StringUtil.isEmpty(policy.getLiveCheckAction()) && policy.getLiveCheckAction().contains(";")) {
			actionNumbers = policy.getLiveCheckAction().split(";").length;
		} else {
			actionNumbers = 3;
		}

		// 判断是否需要进行活体检测
		if (policy.isMobileLiveCheck()) {
			// The storage permission is required before the live check; when it is granted later,
			// handlePermission resumes with resumeLiveCheck for requests other than the offline
			// ones.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				int hasPermission = ContextCompat.checkSelfPermission(this,
						SignetCoreApiConfig.signetPermissionInfoMap.get(REQ_PERMISSION_STORAGE));
				if (hasPermission != PackageManager.PERMISSION_GRANTED) {
					ActivityCompat.requestPermissions(this,
							new String[]{SignetCoreApiConfig.signetPermissionInfoMap.get(REQ_PERMISSION_STORAGE)},
							REQ_PERMISSION_STORAGE);
				} else {
					resumeLiveCheck();
				}
			} else {
				resumeLiveCheck();
			}
		} else {
			loadActivePage();
		}
	}

	/**
	 * Common continuation after a permission answer, from the system dialog or from
	 * onActivityResult. A grant resumes the flow that asked for it; a denial shows the permission
	 * tip dialog. Other request codes are ignored.
	 */
	private void handlePermission(int requestCode, int grantResult) {
		if (requestCode == REQ_PERMISSION_PHONE_STATE) {
			if (grantResult == PackageManager.PERMISSION_GRANTED) {
				resumeActivity();
			} else {
				AndroidUtil.showPermissionTipDialog(this, requestCode);
			}
		} else if (requestCode == REQ_PERMISSION_STORAGE) {
			// Three flows ask for storage, so the request code chooses where to resume: offline
			// certificate, offline single signing, or otherwise the live check.
			if (grantResult == PackageManager.PERMISSION_GRANTED) {
				if (intentRequestCode == RESQ_REQ_OFFLINE_CERT) {
					reqOfflineCert();
				} else if (intentRequestCode == RESQ_REQ_OFFLINE_SINGLESIGN) {
					offlineSign();
				} else {
					resumeLiveCheck();
				}
			} else {
				AndroidUtil.showPermissionTipDialog(this, requestCode);
			}
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// An empty result array, which the system can deliver when the request is interrupted, is
		// treated as a denial.
		handlePermission(requestCode, grantResults.length > 0 ? grantResults[0] : PackageManager.PERMISSION_DENIED);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// When a result returns under a request code that is a key of the permission map, the
		// permission is re-checked now and passed to handlePermission as if it were a grant
		// result.
		if (SignetCoreApiConfig.signetPermissionInfoMap.keySet().contains(requestCode)) {
			int hasPermission = ContextCompat.checkSelfPermission(this,
					SignetCoreApiConfig.signetPermissionInfoMap.get(requestCode));
			handlePermission(requestCode, hasPermission);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void finish() {
		Log.e("BJCA", "finish");
		super.finish();
	}

	@Override
	protected void onDestroy() {
		// Drops any queued MSG_* messages so none is handled after the activity is gone; the
		// keyboard and tip windows are closed here as well.
		signetHandler.removeCallbacksAndMessages(null);
		Log.e("BJCA", "onDestroy");
		DialogUtil.closeKeyBoard();
		DialogUtil.closeTipWindow();
		super.onDestroy();
	}
}
