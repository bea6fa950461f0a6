/*
 * Implements the SDK's public interface as a thin dispatch layer. Most entry points first check
 * their arguments with checkParamIsEmpty, then call init with the context (and the client id where
 * one is given), and then hand off to a logic class such as CertManager, SignManager,
 * CertDownloader, StampManager or AutoSignManager. The sign, drawStamp, signForSignAuto and
 * stopSignAuto calls go straight to InnerSdkManager instead. Asynchronous results reach the caller
 * as JSON strings through YWXListener.callback, while the query methods return their values
 * directly. Environment, language and action bar settings are written into shared singletons that
 * later calls read.
 */
package cn.org.bjca.sdk.core.v3;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import cn.org.bjca.sdk.core.bean.ActionbarBean;
import cn.org.bjca.sdk.core.bean.FingerSignState;
import cn.org.bjca.sdk.core.bean.ResultBean;
import cn.org.bjca.sdk.core.bean.UserBean;
import cn.org.bjca.sdk.core.inner.bean.NetBean;
import cn.org.bjca.sdk.core.inner.listener.INet;
import cn.org.bjca.sdk.core.inner.manage.AutoSignManager;
import cn.org.bjca.sdk.core.inner.model.ApiUrlModel;
import cn.org.bjca.sdk.core.inner.model.UserModel;
import cn.org.bjca.sdk.core.inner.values.CertEnvType;
import cn.org.bjca.sdk.core.inner.values.ErrorHint;
import cn.org.bjca.sdk.core.inner.values.GlobalValue;
import cn.org.bjca.sdk.core.kit.SdkInterface;
import cn.org.bjca.sdk.core.kit.YWXListener;
import cn.org.bjca.sdk.core.manage.LocalDataManager;
import cn.org.bjca.sdk.core.utils.ValidatorUtil;
import cn.org.bjca.sdk.core.utils.network.NetManage;
import cn.org.bjca.sdk.core.v3.logic.CertDownloader;
import cn.org.bjca.sdk.core.v3.logic.CertManager;
import cn.org.bjca.sdk.core.v3.logic.SignManager;
import cn.org.bjca.sdk.core.v3.logic.StampManager;
import cn.org.bjca.sdk.core.v3.inner.InnerSdkManager;
import cn.org.bjca.sdk.core.v3.inner.SdkBase;
import cn.org.bjca.sdk.core.v3.util.LanguageUtil;
import cn.org.bjca.sdk.core.values.DoctorUrl;
import cn.org.bjca.sdk.core.values.EnvCheck;
import cn.org.bjca.sdk.core.values.EnvType;

import java.util.HashMap;
import java.util.List;

/**
 * 电子签名SDK功能实现类
 */
public class SDKYWXManager extends SdkBase implements SdkInterface {

    //region 公开function

    @Override
    public String getVersion() {
        return "3.6.6";
    }

    @Override
    public void certDown(final Activity activity, String clientId, String phone, YWXListener cb) {
        // If the callback, activity, client id or phone is reported empty, the method returns
        // here, and nothing is initialised or downloaded.
        if (checkParamIsEmpty(cb, activity, clientId, phone)) {
            return;
        }
        // The phone format is checked only after the empty check. A non-empty but malformed number
        // gets result code 1009 through the callback, and the download never starts.
        if (!ValidatorUtil.isPhone(phone)) {
            cb.callback(new ResultBean("1009", ErrorHint.PHONE_ERROR).toJson());
            return;
        }
        // Initialisation happens only after both checks pass, and before the downloader is
        // created.
        init(activity, clientId);
        new CertDownloader(activity, cb).download(clientId, phone);
    }

    @Override
    public void sign(final Activity activity, String clientId, List<String> eventId, YWXListener cb) {
        // There is no argument check or init at this level. clientId is passed in both the second
        // and third positions.
        InnerSdkManager.get().signWithFirmId(activity, clientId, clientId, eventId, cb);
    }

    @Override
    public void keepPin(Activity activity, String clientId, int scene, YWXListener cb) {
        if (checkParamIsEmpty(cb, activity, clientId, scene)) {
            return;
        }
        init(activity,clientId);
        CertManager.keepPin(activity, clientId, scene, cb);
    }

    @Override
    public void qrDispose(Activity activity, String clientId, String qrCodeUrl, YWXListener cb) {
        if (checkParamIsEmpty(cb, activity, clientId, qrCodeUrl)) {
            return;
        }
        init(activity,clientId);
        // enableSignP1 is consulted only after init. When it returns false, the QR code is not
        // processed and this method returns.
        if (!enableSignP1(activity, cb)) {
            return;
        }
        SignManager.dispose(activity, clientId, qrCodeUrl, cb);
    }

    @Override
    public void drawStamp(final Activity activity, String clientId, YWXListener cb) {
        InnerSdkManager.get().drawStamp(activity, clientId, clientId, cb);
    }

    @Override
    public void certUpdate(Activity activity, String clientId, YWXListener cb) {
        if (checkParamIsEmpty(cb, activity, clientId)) {
            return;
        }
        init(activity,clientId);
        CertManager.updateCert(activity, clientId, cb);
    }

    @Override
    public void certResetPin(Activity activity, String clientId, YWXListener cb) {
        if (checkParamIsEmpty(cb, activity, clientId)) {
            return;
        }
        init(activity,clientId);
        CertManager.resetPin(activity, clientId, cb);
    }

    @Override
    public void alterFingerSignState(Context context, FingerSignState state, YWXListener cb) {
        if (checkParamIsEmpty(cb, context, state)) {
            return;
        }
        init(context);
        CertManager.alterFingerSignState(context,state, cb);
    }

    /**
     * No empty-argument check is made here, so init and CertManager receive the context as given.
     */
    @Override
    public FingerSignState getFingerSignState(Context context) {
        init(context);
        return CertManager.getFingerSignState(context);
    }

    @Override
    public String getOpenId(Context context) {
        // With a null listener passed to the check, the empty-context case shows only as a null
        // return.
        if (checkParamIsEmpty(null, context)) {
            return null;
        }
        init(context);
        return UserModel.getOpenId();
    }

    @Override
    public boolean isPinExempt(Context context) {
        if (checkParamIsEmpty(null, context)) {
            return false;
        }
        init(context);
        return CertManager.isPinExempt();
    }

    @Override
    public void showCertActivity(Activity activity, String clientId, YWXListener cb) {
        // Unlike the other Activity entry points, no empty-argument check is made before init.
        init(activity,clientId);
        CertManager.showCert(activity, clientId, cb);
    }

    @Override
    public boolean existsCert(Context context) {
        if (checkParamIsEmpty(null, context)) {
            return false;
        }
        init(context);
        return CertManager.existsCert(context);
    }

    @Override
    public String clearCert(Context context) {
        if (checkParamIsEmpty(null, context)) {
            // An empty context yields an empty string here, whereas getOpenId and getStampPic
            // return null for the same case.
            return "";
        }
        init(context);
        return CertManager.clearCert(context);
    }

    @Override
    public boolean existsStamp(Context context) {
        // Delegates to getStampPic, so both a null context (null result) and a missing certificate
        // (empty result) report false.
        return !TextUtils.isEmpty(getStampPic(context));
    }

    @Override
    public String getStampPic(Context context) {
        if (checkParamIsEmpty(null, context)) {
            return null;
        }
        init(context);
        // A stamp is looked up only when a certificate exists. Without one, the empty string is
        // returned before StampManager is touched.
        if (!existsCert(context)) {
            return "";
        }
        // load runs before getPicPath, so the singleton's path is read after loading for this
        // context.
        StampManager.getInstance().load(context);
        return StampManager.getInstance().getPicPath();
    }


    @Override
    public void initCertEnvType(CertEnvType envType) {
        GlobalValue.getInstance().initCertEnvType(envType);
    }

    @Override
    public void setLanguage(String language) {
        LanguageUtil.setLanguage(language);
    }

    @Override
    public String setServerUrl(EnvType type) {
        // A null environment type returns null and leaves both singletons unchanged.
        if (checkParamIsEmpty(null, type)) {
            return null;
        }
        // GlobalValue and ApiUrlModel receive the same type, so the environment stored in each
        // matches. The returned URL comes from EnvCheck for that type.
        GlobalValue.getInstance().setEnvType(type);
        ApiUrlModel.getInstance().setEnvType(type);
        return EnvCheck.getUrlByEnvType(type);
    }

    @Override
    public EnvType getServerEnvType() {
        return GlobalValue.getInstance().getEnvType();
    }

    @Override
    public void signAutoInfo(Activity activity, String clientId, YWXListener cb) {
        if (checkParamIsEmpty(cb, activity, clientId)) {
            return;
        }
        init(activity,clientId);
        // As in qrDispose, auto-sign starts only when enableSignP1 returns true after init.
        if (!enableSignP1(activity, cb)) {
            return;
        }
        AutoSignManager.start(activity, clientId, cb);
    }

    @Override
    public void signForSignAuto(Activity activity, String clientId, String eventId, YWXListener ywxListener) {
        InnerSdkManager.get().signForSignAuto(activity, clientId, clientId, eventId, ywxListener);
    }

    @Override
    public void stopSignAuto(final Activity activity, String clientId, String eventId, YWXListener cb) {
        InnerSdkManager.get().stopSignAuto(activity, clientId, clientId, eventId, cb);
    }

    @Override
    public void getUserInfo(Context context, String clientId, final YWXListener cb) {
        if (checkParamIsEmpty(cb, context, clientId)) {
            return;
        }
        init(context,clientId);
        // With a certificate, user info is requested using the stored userId, the current openId
        // and the clientId. Without one, a local NetBean with status 1001 is built, so the caller
        // gets the same UserBean JSON shape either way.
        if (CertManager.existsCert(context)) {
            String url = DoctorUrl.getInstance(context).getUserInfo();
            String userId = LocalDataManager.getString("userId");
            HashMap<String, String> params = new HashMap<>();
            params.put("userId", userId);
            params.put("openId", UserModel.getOpenId());
            params.put("clientId", clientId);
            // In this branch the listener is reached from the INet callback; in the else branch
            // callbackUserBean is called directly.
            NetManage.get(url, params, new INet() {
                @Override
                public void callback(NetBean netBean) {
                    callbackUserBean(netBean, cb);
                }
            });
        } else {
            NetBean netBean = new NetBean();
            netBean.setStatus("1001");
            netBean.setMessage(ErrorHint.CERT_NOT_EXISTS);
            callbackUserBean(netBean, cb);
        }
    }

    /**
     * Converts a NetBean into UserBean JSON. A null listener is tolerated, and the JSON is then
     * dropped.
     */
    private void callbackUserBean(NetBean netBean, YWXListener cb) {
        UserBean result = new UserBean();
        result.setValues(netBean);
        String json = result.toJson();
        if (cb != null) {
            cb.callback(json);
        }
    }

    @Override
    public void changeActionBar(ActionbarBean actionbarBean) {
        GlobalValue.getInstance().setActionBarBean(actionbarBean);
    }

    @Override
    public boolean clearPin(Context context) {
        if (checkParamIsEmpty(null, context)) {
            return false;
        }
        init(context);
        // Without an openId, false is returned and CertManager.clearPin is not called. true only
        // means the clear was carried out without a reported error, since clearPin returns
        // nothing.
        String openId = UserModel.getOpenId();
        if (TextUtils.isEmpty(openId)) {
            return false;
        }
        CertManager.clearPin(context);
        return true;
    }

    //endregion


}
