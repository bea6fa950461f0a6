/*
 * Static helpers for the SDK's activities: Java serialization of objects to bytes and back,
 * formatting a lock duration, recording a SignetApiException's code and message in
 * SignetResultFactory.resultMap, routing web-page request names to SignetWebReqInterface, building
 * DeviceInfo and setting up a WebView. initWebView installs a WebViewClient whose SSL-error
 * callback calls handleWebViewSSL, which loads certificate texts from assets through getTrustCert
 * and compares them with the server certificate. The two handleException overloads share state
 * only through static maps in SignetCoreApiConfig and SignetResultFactory.
 */
package cn.org.bjca.signet.component.core.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.org.bjca.signet.component.core.activity.SignetCoreApiActivity;
import cn.org.bjca.signet.component.core.bean.params.DeviceInfo;
import cn.org.bjca.signet.component.core.config.SignetCoreApiConfig;
import cn.org.bjca.signet.component.core.exceptions.SignetApiException;
import cn.org.bjca.signet.component.core.factory.SignetResultFactory;
import cn.org.bjca.signet.component.core.interfaces.CoreConstsInterface;
import cn.org.bjca.signet.component.core.interfaces.SignetWebReqInterface;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;

/**
 * 类名称：AndroidUtil 类描述：Android开发小帮手
 */
public class AndroidUtil implements CoreConstsInterface.ErrCodeConsts, CoreConstsInterface.ExceptionCodeConsts,
        CoreConstsInterface.MsgWhatConsts {
    // ////////////////////////////////////////////WebView用//////////////////////////////////////////////
    private static final String WEB_REACTIVE = "reactive";
    // ////////////////////////////////////////////////////////////////////////////////////////////////
    // 用户使用应用市场的APP 使用该
    private static final String WEB_ACTIVE_USER = "activeUser";
    /**
     * Like WEB_ACTIVE_USER above, this request passes its para string unchanged to the matching
     * SignetWebReqInterface method.
     */
    private static final String	WEB_USER_ACTIVE_DEVICE = 	"userActiveDevice";
    // ////////////////////////////////////////////////////////////////////////////////////////////////
    //	企业使用应用市场的APP 使用下面这个
    private static final String	WEB_ENTER_ACTIVE_DEVICE = "enterpriseActiveDevice";
    // ////////////////////////////////////////////////////////////////////////////////////////////////
    private static final String WEB_SIGN_SETTING_BACK = "signSettingBack";
    /**
     * Each of these names is matched exactly and case-sensitively against the requestType string
     * in reqWebRequest's switch.
     */
    private static final String WEB_BACK_TO_REG = "backToRegister";
    private static final String WEB_ALERT_ERROR = "alertWarnig";
    private static final String WEB_SHOW_TOAST = "showToast";
    private static final String WEB_MSG_ERR_BACK = "messgeErrorBack";
    private static final String WEB_MSG_ON_SUBMITINFO = "onSubmitIDInfo";
    private static final String WEB_INPUT_NUMBER = "inputNumber";

    /**
     * Names two asset paths inside the MsspClient/certs folder; getTrustCert reads that folder by
     * listing it, and handleWebViewSSL declares a local of the same name for the loaded texts.
     */
    private static String[] trustCerts = {"MsspClient/certs/servercert.cer", "MsspClient/certs/signet2048.cer"};

    /**
     * Inverse of objectToByteArray: rebuilds the object graph with Java deserialization. A null
     * array makes the ByteArrayInputStream constructor throw, and that exception, like every
     * failure here, is rethrown as a plain Exception carrying only the message.
     */
    public static Object byteArrayToObject(byte[] value) throws Exception {
        ByteArrayInputStream bai = null;
        ObjectInputStream ois = null;
        try {
            bai = new ByteArrayInputStream(value);
            ois = new ObjectInputStream(bai);
            return ois.readObject();
        } catch (Exception e) {
            throw new Exception(e.getMessage());
        } finally {
            // An IOException thrown while closing, inside finally, replaces the return value or
            // any exception already in flight.
            if (null != bai) {
                try {
                    bai.close();
                } catch (IOException e) {
                    throw new Exception(e.getMessage());
                }
            }
            if (null != ois) {
                try {
                    ois.close();
                } catch (IOException e) {
                    throw new Exception(e.getMessage());
                }
            }
        }
    }

    /**
     * Every object reachable from ob must be Serializable; a NotSerializableException is an
     * IOException, so it is rethrown as a plain Exception. A null ob writes a null reference and
     * still yields bytes.
     */
    public static byte[] objectToByteArray(Object ob) throws Exception {
        ByteArrayOutputStream bao = null;
        ObjectOutputStream oos = null;
        try {
            bao = new ByteArrayOutputStream();
            oos = new ObjectOutputStream(bao);
            oos.writeObject(ob);
            // Flushing before toByteArray pushes the object stream's buffered block data into bao;
            // without it the returned array could lack trailing bytes.
            oos.flush();
            return bao.toByteArray();
        } catch (IOException e) {
            throw new Exception(e.getMessage());
        } finally {
            if (null != oos) {
                try {
                    oos.close();
                } catch (IOException e) {
                    throw new Exception(e.getMessage());
                }
            }
            if (null != bao) {
                try {
                    bao.close();
                } catch (IOException e) {
                    throw new Exception(e.getMessage());
                }
            }
        }
    }

    /**
     * 功能：转化时间格式 参数：@param time 返回：@return
     */
    public static String showLockTime(long time) {
        // Treats time as seconds and truncates by integer division: 7200 gives "2小时", 5399 gives
        // "1小时", 150 gives "2分钟", 59 gives "59秒". Exactly 3600 takes the first branch, and
        // negative values fall through to seconds.
        String lockTime = "";
        if (time >= 3600) {
            lockTime = String.valueOf(time / 3600) + "小时";
        } else if (time >= 60 && time <= 3600) {
            lockTime = String.valueOf(time / 60) + "分钟";
        } else {
            lockTime = String.valueOf(time) + "秒";
        }
        return lockTime;
    }

    /**
     * Translates the exception code through servClientErrCodeMap when a mapping exists, otherwise
     * keeps the raw code. It then overwrites ERR_CODE and ERR_MSG in the shared result map. Unlike
     * the Handler overload, it leaves the next step to the caller.
     */
    public static void handleException(SignetApiException e) {
        e.printStackTrace();
        String errCode = "";
        if (SignetCoreApiConfig.servClientErrCodeMap.containsKey(e.getSignetExceptionCode())) {
            errCode = SignetCoreApiConfig.servClientErrCodeMap.get(e.getSignetExceptionCode());
        } else {
            errCode = e.getSignetExceptionCode();
        }
        SignetResultFactory.resultMap.put("ERR_CODE", errCode);
        SignetResultFactory.resultMap.put("ERR_MSG", e.getMessage());
    }

    /**
     * 功能：处理异常
     */
    public static void handleException(SignetApiException e, Handler handler) {
        e.printStackTrace();
        String errCode = "";
        if (SignetCoreApiConfig.servClientErrCodeMap.containsKey(e.getSignetExceptionCode())) {
            errCode = SignetCoreApiConfig.servClientErrCodeMap.get(e.getSignetExceptionCode());
        } else {
            errCode = e.getSignetExceptionCode();
        }
        SignetResultFactory.resultMap.put("ERR_CODE", errCode);
        SignetResultFactory.resultMap.put("ERR_MSG", e.getMessage());
        // Posted only after both map entries are written, so whoever handles MSG_ACTIVITY_FINISH
        // reads the error result. handler must not be null.
        sendMessage(MSG_ACTIVITY_FINISH, null, handler);
    }

    /**
     * 功能：Web端请求 参数：@param swri 返回：void
     */
    public static void reqWebRequest(SignetWebReqInterface swri, String requestType, String para) {
        // A switch on a null String throws NullPointerException. Unknown names fall to default and
        // are ignored, and several cases drop para entirely.
        switch (requestType) {
            case WEB_REACTIVE: {
                swri.reactive();
                break;
            }
            case WEB_ACTIVE_USER: {
            	swri.activeUser(para);
            	break;
            }
            case WEB_USER_ACTIVE_DEVICE: {
            	swri.userActiveDevice(para);
            	break;
            }
            case WEB_ENTER_ACTIVE_DEVICE: {
            	swri.enterpriseActiveDevice(para);
            	break;
            }
            case WEB_SIGN_SETTING_BACK: {
                swri.signSettingBack();
                break;
            }
            case WEB_BACK_TO_REG: {
                swri.signSettingBack();
                break;
            }
            case WEB_ALERT_ERROR: {
                swri.alertWarnig(para);
                break;
            }
            case WEB_SHOW_TOAST: {
                swri.showToast(para);
                break;
            }
            case WEB_MSG_ERR_BACK: {
                swri.messgeErrorBack();
                break;
            }
            case WEB_MSG_ON_SUBMITINFO: {
                swri.onSubmitIDInfo(para);
                break;
            }
            case WEB_INPUT_NUMBER: {
                swri.inputNumber(para);
                break;
            }
            default:
                break;
        }
    }

    /**
     * 功能：发送消息 参数：@param message void
     */
    public static void sendMessage(int msgType, Object object, Handler handler) {
        // Message.obtain takes a message from the global pool. handler.sendMessage then queues it
        // for the handler's looper thread, so the receiver runs later, not inside this call.
        Message message = Message.obtain();
        message.what = msgType;
        if (null != object) {
            message.obj = object;
        }
        handler.sendMessage(message);
    }

    /**
     * 功能：构造设备信息 参数：void 返回：@return
     */
    public static DeviceInfo getDeviceInfo(Context context) {


        // The id from DeviceInfoUtil gets the suffix "YWQ_SDK" whenever the stored KEY_SEED_RANDOM
        // value is non-empty. For example, "123" becomes "123YWQ_SDK", so the same device can
        // report two different ids depending on that stored value.
        DeviceInfo info = new DeviceInfo();
        String imei = DeviceInfoUtil.getDeviceId(context);
        if (!StringUtil.isEmpty(ShareStoreUtil.getOldInfo(context, "KEY_SEED_RANDOM"))) {
            imei = imei + "YWQ_SDK";
        }

        info.setImei(imei);
        info.setImsi(DeviceInfoUtil.getMobile(context));
        info.setOsVersion(DeviceInfoUtil.getOSVersion());
        info.setDeviceName(DeviceInfoUtil.getName());
        info.setWifiSSID(DeviceInfoUtil.getWifiSSID(context));
        info.setWifiSSID("");
        info.setAppVersion("");

        return info;
    }

    /**
     * 功能：显示权限提示框，确定后跳转到应用详情设置页
     */
    public static void showPermissionTipDialog(final Context context, final int requestCode) {
        // context must be an Activity for the dialog and a SignetCoreApiActivity for the click
        // handler, or a ClassCastException follows. The message text is looked up by requestCode
        // in signetPermissionMap.
        DialogUtil.showMsg((Activity) context, "提示", SignetCoreApiConfig.signetPermissionMap.get(requestCode), "确定", new View.OnClickListener() {

            @SuppressLint("InlinedApi")
            @Override
            public void onClick(View view) {
                // Closes the tip, then opens the system app-details settings page for this
                // package. Passing requestCode to startActivityForResult lets onActivityResult
                // tell which permission prompt returned.
                DialogUtil.closeTipWindow();
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                ((SignetCoreApiActivity) context).startActivityForResult(intent, requestCode);

            }
        });
    }

    /**
     * 功能：获取可信证书 参数：@return 返回：@throws Exception String[]
     */
    public static String[] getTrustCert(Context context) throws Exception {
        // Returns one UTF-8 string per file in MsspClient/certs, in listing order; an empty folder
        // yields an empty array. handleWebViewSSL compares these strings for exact equality with
        // the Base64 text of the server certificate, so each file's content must match that text
        // character for character.
        AssetManager assetManager = context.getResources().getAssets();
        String[] files = assetManager.list("MsspClient/certs");
        InputStream in = null;
        String[] res = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            try {
                in = assetManager.open("MsspClient/certs/" + files[i]);
                // The buffer is sized from available() and filled with a single read.
                int length = in.available();
                byte[] data = new byte[length];
                in.read(data);
                res[i] = new String(data, "UTF-8");
            } catch (IOException e) {
                // An IOException on any file aborts the whole load with the EXCODE_NO_TRUST_CERTS
                // message. Other exceptions are rewrapped with their own message, and finally
                // closes the stream opened for this iteration.
                throw new SignetApiException(SignetCoreApiConfig.signetExceptionMap.get(EXCODE_NO_TRUST_CERTS));
            } catch (Exception e) {
                throw new SignetApiException(e.getMessage());
            } finally {
                in.close();
            }
        }
        return res;
    }

    /**
     * 功能：初始化WebView 参数：@param webView 返回：void
     */
    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    @SuppressWarnings("deprecation")
    public static void initWebView(WebView webView, final Context mContext) {
        // Turns off file and content access and access from file URLs, and turns on JavaScript and
        // DOM storage, before any page loads.
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowContentAccess(false); // 禁用内容访问
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false); // 禁止file域下载数据
        webView.getSettings().setCacheMode(0);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        webView.getSettings().setSavePassword(false);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // onPageStarted, onPageFinished and onReceivedError only delegate to the defaults; only
        // SSL errors get custom handling.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

                // The captured context is needed because handleWebViewSSL reads the trusted
                // certificates from this context's assets.
                handleWebViewSSL(mContext, view, handler, error);
            }
        });


    }

    /**
     * Each path ends in exactly one call on handler: proceed only when the server certificate's
     * Base64 text equals one loaded asset text, otherwise cancel.
     */
    public static void handleWebViewSSL(Context context, WebView view, SslErrorHandler handler, SslError error) {
        String[] trustCerts = null;
        try {
            // A failed load is only printed, leaving trustCerts null, which the check below treats
            // as no trusted certificates.
            trustCerts = AndroidUtil.getTrustCert(context);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        SslCertificate sslCert = error.getCertificate();
        // Takes the certificate from SslCertificate's private field named mX509Certificate by
        // reflection. If no field has that name or reading it fails, x509Certificate stays null.
        Field[] fields = sslCert.getClass().getDeclaredFields();
        X509Certificate x509Certificate = null;
        for (int j = 0; j < fields.length; j++) {  // 遍历所有属性
            fields[j].setAccessible(true); // 设置属性是可以访问的(私有的也可以)
            // 得到此属性的名称
            String mx509Cert = fields[j].getName();
            //判断是否指定的类的field
            if (mx509Cert.equals("mX509Certificate")) {
                try {
                    x509Certificate = (X509Certificate) fields[j].get(sslCert);
                } catch (IllegalAccessException ex) {
                    ex.printStackTrace();
                } catch (IllegalArgumentException ex) {
                    ex.printStackTrace();
                }
            }
        }
        String urlCert = "";
        try {
            // Base64 of the DER encoding; it stays empty when no certificate was found or encoding
            // fails.
            urlCert = x509Certificate == null ? "" : StringUtil.base64Encode(x509Certificate.getEncoded());
        } catch (CertificateEncodingException ex) {
            ex.printStackTrace();
        }
        if (!StringUtil.isEmpty(urlCert)) {
            // Without a trust list, such as after a load failure or with an empty folder, the page
            // is refused.
            if (trustCerts == null || trustCerts.length == 0) {
                handler.cancel();
                return;
            }
            // The first exact match lets the load continue; no match cancels.
            for (int n = 0; n < trustCerts.length; n++) {
                if (trustCerts[n].equals(urlCert)) {
                    handler.proceed();   //忽略证书错误
                    return;
                }
            }
            handler.cancel();
            return;
        }

        // Reached when no usable certificate text was obtained, so the connection is refused.
        handler.cancel();
        return;
    }

}
