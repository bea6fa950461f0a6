/*
 * Handles requests that a web page sends to native code: each interface method posts a message to
 * the main Handler, shows a toast or dialog on the activity's UI thread, or runs server work on a
 * new thread. Activation and precheck runnables go through startOnUiThread, which creates their
 * thread on the UI thread and stores it in the static SignetCoreApiActivity.signetReqThread. Steps
 * share data through SignetResultFactory's static maps: onSubmitIDInfo stores the name and ID
 * number that inputNumber later sends, so it must be called first.
 */
package cn.org.bjca.signet.component.core.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebView;
import android.widget.Toast;

import cn.org.bjca.mssp.server.protocol.mobile2.SelfRegResponse;
import cn.org.bjca.mssp.server.protocol.mobile2.UserSelfRegInfo;
import cn.org.bjca.signet.component.core.activity.SignetCoreApiActivity;
import cn.org.bjca.signet.component.core.bean.params.ConfirmIdPageInfoBean;
import cn.org.bjca.signet.component.core.bean.protocols.MsspResponseBase;
import cn.org.bjca.signet.component.core.bean.protocols.ReActiveRequest;
import cn.org.bjca.signet.component.core.callback.SignetBaseCallBack;
import cn.org.bjca.signet.component.core.exceptions.SignetApiException;
import cn.org.bjca.signet.component.core.factory.SignetResultFactory;
import cn.org.bjca.signet.component.core.interfaces.CoreConstsInterface;
import cn.org.bjca.signet.component.core.interfaces.SignetWebReqInterface;
import cn.org.bjca.signet.component.core.runnables.ActiveDeviceRunnable;
import cn.org.bjca.signet.component.core.runnables.ActiveUserRunnable;
import cn.org.bjca.signet.component.core.runnables.PrecheckRunnable;
import cn.org.bjca.signet.component.core.utils.AndroidUtil;
import cn.org.bjca.signet.component.core.utils.DialogUtil;
import cn.org.bjca.signet.component.core.utils.HttpUtil;
import cn.org.bjca.signet.component.core.utils.JsonUtil;
import cn.org.bjca.signet.component.core.utils.ShareStoreUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 页面(window.signet.transmit)请求的处理，网络请求线程在UI线程中创建
 */
public class SignetWebReqAdapter implements SignetWebReqInterface, CoreConstsInterface.BundleConsts,
        CoreConstsInterface.ServInterfaceConst, CoreConstsInterface.MsgWhatConsts {

    /**
     * Set by casting the constructor's Context, so passing anything but an Activity throws
     * ClassCastException.
     */
    private Activity activity;
    private WebView webView;
    private SignetBaseCallBack callBack;
    /**
     * Receives the MSG_* messages that drive the flow and is also handed to every runnable and
     * dialog.
     */
    private Handler mainHandler;

    public SignetWebReqAdapter(Context activity, WebView webView, SignetBaseCallBack callBack, Handler handler) {
        this.activity = (Activity) activity;
        this.webView = webView;
        this.callBack = callBack;
        this.mainHandler = handler;
    }

    /**
     * Lets the Runnable be built inside the UI-thread task rather than on the calling thread.
     */
    private interface RunnableMaker {
        Runnable make();
    }

    /**
     * Posts to the UI thread a task that builds the Runnable, wraps it in a new Thread, stores
     * that thread in signetReqThread and starts it; each call overwrites the field, so it refers
     * only to the latest thread.
     */
    private void startOnUiThread(final RunnableMaker maker) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SignetCoreApiActivity.signetReqThread = new Thread(maker.make());
                SignetCoreApiActivity.signetReqThread.start();
            }
        });
    }

    @Override
    public void signSettingBack() {
        // The page's back action is reported as a user cancel.
        AndroidUtil.sendMessage(MSG_USER_CANCEL, null, mainHandler);
    }

    @Override
    public void alertWarnig(final String param) {
        // Showing the dialog is posted to the UI thread, since this method may be called on
        // another thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtil.showTipMsg(activity, param, mainHandler, DialogUtil.TipDialogType.TYPE_TIP);
            }
        });
    }

    @Override
    public void activeUser(final String param) {
        startOnUiThread(new RunnableMaker() {
            @Override
            public Runnable make() {
                return new ActiveUserRunnable(activity, mainHandler, param);
            }
        });
    }

    @Override
    public void userActiveDevice(String param) {
        // Same handling as enterpriseActiveDevice; both go through activeDevice.
        activeDevice(param);
    }

    @Override
    public void enterpriseActiveDevice(String param) {
        activeDevice(param);
    }

    /**
     * Copies the page's name, idCard, idCardType and org JSON values into a Bundle under the
     * BUNDLE_KEY_* keys, then starts ActiveDeviceRunnable with it. A key missing from the JSON is
     * stored as null; for example {"name":"A","org":"B"} gives a null card number and a null card
     * type.
     */
    private void activeDevice(String param) {
        Map<?, ?> info = JsonUtil.json2Object(param, Map.class);
        // Declared final so the anonymous RunnableMaker below can capture it.
        final Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_USER_NAME, (String) info.get("name"));
        bundle.putString(BUNDLE_KEY_USER_CARDNUMBER, (String) info.get("idCard"));
        bundle.putString(BUNDLE_KEY_CARD_TYPE, (String) info.get("idCardType"));
        bundle.putString(BUNDLE_KEY_ENTER_ORG, (String) info.get("org"));
        startOnUiThread(new RunnableMaker() {
            @Override
            public Runnable make() {
                return new ActiveDeviceRunnable(activity, mainHandler, bundle);
            }
        });
    }

    @Override
    public void reactive() {
        // The server call runs on a plain new thread; unlike the activation paths, this thread is
        // not stored in signetReqThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ReActiveRequest request = new ReActiveRequest();
                request.setAppId(ShareStoreUtil.getInfo(activity, "APP_ID"));
                request.setMsspID(ShareStoreUtil.getInfo(activity, "CURRENT_MSSP_ID"));
                request.setDeviceInfo(AndroidUtil.getDeviceInfo(activity));
                String msg;
                try {
                    MsspResponseBase response = HttpUtil.postRequest(activity, REQ_REACTIVE, request, MsspResponseBase.class);
                    // A success errCode, compared ignoring case, shows a fixed notice that the SMS
                    // code was sent; any other code shows the server's errMsg. A toast appears on
                    // every outcome.
                    msg = response.getErrCode().equalsIgnoreCase(RESP_SUCCESS) ? "短信验证码已发送" : response.getErrMsg();
                } catch (SignetApiException e) {
                    // Request failures show the exception message as a toast and never reach
                    // mainHandler.
                    msg = e.getMessage();
                }
                showToast(msg);
            }
        }).start();
    }

    @Override
    public void showToast(final String param) {
        // Posted to the UI thread so that reactive can call this from its worker thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, param, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void messgeErrorBack() {
        // An error on the message page is treated as a user cancel.
        AndroidUtil.sendMessage(MSG_USER_CANCEL, null, mainHandler);
    }

    @Override
    public void onSubmitIDInfo(String param) {
        ConfirmIdPageInfoBean info = JsonUtil.json2Object(param, ConfirmIdPageInfoBean.class);
        // A null parse or a missing name counts as a failed attempt: the counter stored as text
        // under TEMP_OCR_CURRENT_TIME goes up by one, for example "2" becomes "3", and
        // MSG_GET_OCRCONFIG_SUCCESS is sent. The counter must already hold a number, since
        // parseInt throws on null.
        if (info == null || info.getName() == null) {
            int currentTime = Integer.parseInt(SignetResultFactory.tmpResult.get("TEMP_OCR_CURRENT_TIME"));
            SignetResultFactory.tmpResult.put("TEMP_OCR_CURRENT_TIME", String.valueOf(currentTime + 1));
            AndroidUtil.sendMessage(MSG_GET_OCRCONFIG_SUCCESS, null, mainHandler);
            return;
        }
        // Kept in the static resultMap so that inputNumber, called later on another thread, can
        // build the registration request from them.
        SignetResultFactory.resultMap.put("USER_NAME", info.getName());
        SignetResultFactory.resultMap.put("USER_ID_CARD_NUMBER", info.getCardNum());
        AndroidUtil.sendMessage(MSG_LOAD_INPUT_PHONE_PAGE, null, mainHandler);
    }

    @Override
    public void inputNumber(final String param) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    UserSelfRegInfo userInfo = new UserSelfRegInfo();
                    userInfo.setName((String) SignetResultFactory.resultMap.get("USER_NAME"));
                    // The certificate type is fixed to "SF" for every self-registration sent from
                    // here.
                    userInfo.setCertType("SF");
                    userInfo.setCertNo((String) SignetResultFactory.resultMap.get("USER_ID_CARD_NUMBER"));
                    userInfo.setMobile(param);
                    Map<String, Object> request = new HashMap<String, Object>();
                    request.put("appId", ShareStoreUtil.getInfo(activity, "APP_ID"));
                    request.put("userInfo", userInfo);
                    SelfRegResponse response = HttpUtil.postRequest(activity, REQ_USER_SELF_REG, request, SelfRegResponse.class);
                    // A non-success errCode becomes a SignetApiException so it shares the catch
                    // path with request failures.
                    if (!response.getErrCode().equalsIgnoreCase(RESP_SUCCESS)) {
                        throw new SignetApiException(response.getErrCode(), response.getErrMsg());
                    }
                    final Bundle bundle = new Bundle();
                    // The authCode from registration is passed to PrecheckRunnable as the
                    // activation code.
                    bundle.putString(BUNDLE_KEY_ACTIVE_CODE, response.getAuthCode());
                    // Hops from this worker thread back to the UI thread to start the precheck
                    // thread, so signetReqThread ends up holding that thread rather than this one.
                    startOnUiThread(new RunnableMaker() {
                        @Override
                        public Runnable make() {
                            return new PrecheckRunnable(activity, mainHandler, bundle);
                        }
                    });
                } catch (SignetApiException e) {
                    // Any failure goes to mainHandler through handleException, and precheck does
                    // not start.
                    AndroidUtil.handleException(e, mainHandler);
                }
            }
        }).start();
    }
}
