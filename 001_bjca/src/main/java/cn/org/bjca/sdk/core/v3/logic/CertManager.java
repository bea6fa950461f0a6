/*
 * Static entry points for certificate, PIN exemption, fingerprint and signing operations. Most of
 * them pass straight to UserModel, PinManage, CertManage or SignetManager. The signing methods
 * build the common map with SignManager.params, add their own ids, and give SignManager.signJob a
 * job URL plus an optional result-sync URL. signJob then fetches, signs and reports back through
 * the listener. stopSignAuto is the one method here that calls NetManage directly, turning the
 * NetBean status and message into the listener's JSON.
 */
package cn.org.bjca.sdk.core.v3.logic;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import cn.org.bjca.sdk.core.bean.FingerSignState;
import cn.org.bjca.sdk.core.bean.ResultBean;
import cn.org.bjca.sdk.core.inner.bean.NetBean;
import cn.org.bjca.sdk.core.inner.listener.INet;
import cn.org.bjca.sdk.core.inner.manage.CertManage;
import cn.org.bjca.sdk.core.inner.manage.PinManage;
import cn.org.bjca.sdk.core.inner.model.ApiUrlModel;
import cn.org.bjca.sdk.core.inner.model.UserModel;
import cn.org.bjca.sdk.core.inner.values.ErrorCode;
import cn.org.bjca.sdk.core.inner.values.ErrorHint;
import cn.org.bjca.sdk.core.inner.values.GlobalValue;
import cn.org.bjca.sdk.core.kit.YWXListener;
import cn.org.bjca.sdk.core.manage.LocalDataManager;
import cn.org.bjca.sdk.core.manage.SignetManager;
import cn.org.bjca.sdk.core.utils.network.NetManage;
import cn.org.bjca.sdk.core.values.ConstantValue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 证书、PIN、指纹与签名操作
 */
public class CertManager {

    public static boolean hasCert(Activity activity) {
        // The activity is used only as the context argument, and existsCert itself ignores the
        // context; the answer comes from UserModel alone.
        return existsCert(activity);
    }

    public static boolean existsCert(Context context) {
        return UserModel.existsCert();
    }

    public static String clearCert(Context context) {
        // Returns a JSON ResultBean rather than a boolean: CERT_NOT_EXISTS_LOCAL when UserModel
        // reports nothing cleared, SUCCESS otherwise.
        if (!UserModel.clearLocalCert()) {
            return new ResultBean(ErrorCode.CERT_NOT_EXISTS_LOCAL, ErrorHint.CERT_NOT_EXISTS).toJson();
        }
        return new ResultBean(ErrorCode.SUCCESS, ErrorHint.SUCCESS).toJson();
    }

    /**
     * @param keepDay 免密天数 [1,60]
     */
    public static void keepPin(Activity activity, String clientId, int keepDay, YWXListener listener) {
        PinManage.startPinSign(activity, clientId, keepDay, listener);
    }

    public static boolean isPinExempt() {
        return PinManage.isPinValid();
    }

    public static void clearPin(Context context) {
        // Removes the same two saved-PIN keys that PinRequests.saveResult clears after a
        // certificate download.
        LocalDataManager.remove("savePin");
        LocalDataManager.remove("savePinSafe");
    }

    public static void updateCert(Activity activity, String clientId, YWXListener listener) {
        new CertManage().updateCert(activity, clientId, listener);
    }

    public static void resetPin(Activity activity, String clientId, YWXListener listener) {
        new CertManage().resetCert(activity, clientId, listener);
    }

    public static void showCert(Activity activity, String clientId, YWXListener listener) {
        new CertManage().queryCertDetail(activity, clientId, listener);
    }

    public static void alterFingerSignState(Context context, FingerSignState state, YWXListener listener) {
        SignetManager.alterFingerSignState(context, state, listener);
    }

    public static FingerSignState getFingerSignState(Context context) {
        // The context is not used; the state comes from SignetManager.
        return SignetManager.getFingerSignState();
    }

    public static void signWithFirmId(Activity activity, String clientId, String firmId, List<String> idList,
                                      YWXListener listener) {
        Map<String, Object> params = SignManager.params(clientId, firmId, null);
        params.put("uniqueIdList", idList);
        ApiUrlModel urlModel = ApiUrlModel.getInstance();
        // The global submitSignResultType picks the sync target. SUBMIT_SIGN_ID sends results to
        // the business-id batch URL; any other value, including null, sends them to the
        // signed-data batch URL.
        String synUrl = TextUtils.equals(GlobalValue.getInstance().submitSignResultType, ConstantValue.SUBMIT_SIGN_ID)
                ? urlModel.getBatchSynSignedBusinessIdUrl() : urlModel.getBatchSynSignedDataUrl();
        SignManager.signJob(activity, urlModel.getBatchSignRequestInfoUrl(), params, synUrl, listener);
    }

    public static void signForTeam(Activity activity, String clientId, List<String> idList, YWXListener listener) {
        // Team signing sends no firm id or scene, and its results are always synced by business
        // id.
        Map<String, Object> params = SignManager.params(clientId, null, null);
        params.put("uniqueIdList", idList);
        ApiUrlModel urlModel = ApiUrlModel.getInstance();
        SignManager.signJob(activity, urlModel.getSignRequestUrl(), params, urlModel.getSynSignedByBusinessIdUrl(),
                listener);
    }

    public static void signForSignAuto(Activity activity, String clientId, String firmId, String scene,
                                       YWXListener listener) {
        // A null sync URL makes signJob return the signatures to the listener without posting them
        // anywhere.
        SignManager.signJob(activity, ApiUrlModel.getInstance().getSelfSignAuthUrl(),
                SignManager.params(clientId, firmId, scene), null, listener);
    }

    public static void stopSignAuto(Activity activity, String clientId, String firmId, final YWXListener listener,
                                    String scene) {
        Map<String, String> params = new HashMap<>();
        params.put("clientId", clientId);
        params.put("firmId", firmId);
        params.put("scene", scene);
        // Builds its own string map instead of using SignManager.params, so openId is not sent
        // here.
        params.put("userId", UserModel.getUserId());
        NetManage.get(ApiUrlModel.getInstance().getSelfSignQuitUrl(), params, new INet() {
            @Override
            public void callback(NetBean bean) {
                // Passes the server's status and message through whether or not the call
                // succeeded; a network failure arrives as the ERROR_NET NetBean built by
                // NetManage.
                listener.callback(new ResultBean(bean.getStatus(), bean.getMessage()).toJson());
            }
        });
    }
}
