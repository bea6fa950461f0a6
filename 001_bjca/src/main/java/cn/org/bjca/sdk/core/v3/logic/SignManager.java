/*
 * Turns a scanned QR code or a signing request into a finished signature. dispose decodes the QR
 * content and routes by scene to grant-sign, self-sign or auth-sign, and each of these ends in
 * signJob. signJob posts to a job URL, takes the returned business id as the sign id and has
 * Signet sign it. Signet uses the saved PIN when the exemption is valid and otherwise prompts for
 * one. submitSignResult converts Signet's result into a SignP1Bean list and either returns it to
 * the listener as JSON or posts it to a sync URL first.
 */
package cn.org.bjca.sdk.core.v3.logic;

import android.app.Activity;
import android.text.TextUtils;

import cn.org.bjca.sdk.core.bean.ResultBean;
import cn.org.bjca.sdk.core.inner.bean.NetBean;
import cn.org.bjca.sdk.core.inner.bean.SignP1Bean;
import cn.org.bjca.sdk.core.inner.listener.INet;
import cn.org.bjca.sdk.core.inner.listener.ISignetSign;
import cn.org.bjca.sdk.core.inner.manage.PinManage;
import cn.org.bjca.sdk.core.inner.model.ApiUrlModel;
import cn.org.bjca.sdk.core.inner.model.ServiceUrlModel;
import cn.org.bjca.sdk.core.inner.model.UserModel;
import cn.org.bjca.sdk.core.inner.values.ErrorCode;
import cn.org.bjca.sdk.core.inner.values.ErrorHint;
import cn.org.bjca.sdk.core.inner.values.GlobalValue;
import cn.org.bjca.sdk.core.inner.values.SignetCode;
import cn.org.bjca.sdk.core.kit.YWXListener;
import cn.org.bjca.sdk.core.manage.SignetManager;
import cn.org.bjca.sdk.core.utils.DialogUtils;
import cn.org.bjca.sdk.core.utils.Logs;
import cn.org.bjca.sdk.core.utils.network.NetManage;
import cn.org.bjca.sdk.core.v3.bean.QrContentBean;
import cn.org.bjca.sdk.core.v3.util.QrDecodeUtil;
import cn.org.bjca.signet.component.core.activity.SignetCoreApi;
import cn.org.bjca.signet.component.core.bean.params.SignDataInfos;
import cn.org.bjca.signet.component.core.bean.results.SignDataPinResult;
import cn.org.bjca.signet.component.core.callback.SignDataBackPinCallBack;
import cn.org.bjca.signet.component.core.callback.SignDataWithPinCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 扫码业务分发，签名任务的获取、Signet签名与结果回传
 */
public class SignManager {

    public static void dispose(final Activity activity, final String clientId, final String qrCodeUrl,
                               final YWXListener listener) {
        ServiceUrlModel.getInstance().setQrCenterUrl(qrCodeUrl);
        QrDecodeUtil.decodeText(qrCodeUrl, new QrDecodeUtil.IQrDecode() {
            @Override
            public void success(QrContentBean qrContentBean) {
                String scene = qrContentBean.getScene();
                if (TextUtils.equals(scene, "GRANT_SIGN")) {
                    // The grant id is parsed from the QR URL itself, not from the decoded content,
                    // and parseInt needs it to be a decimal integer.
                    int id = Integer.parseInt(QrDecodeUtil.parseQrImage(qrCodeUrl).getId());
                    new GrantSignHelper().sureGrantSign(activity, clientId, qrContentBean.getClientId(), scene, id,
                            listener);
                } else if (TextUtils.equals(scene, "SELF_SIGN")) {
                    // Self-sign passes the QR's clientId as the firm id, and signForSignAuto posts
                    // without a sync URL.
                    CertManager.signForSignAuto(activity, clientId, qrContentBean.getClientId(), scene, listener);
                } else if (TextUtils.equals(scene, "AUTH_SIGN") || TextUtils.equals(scene, "OAUTH")
                        || TextUtils.equals(scene, "PC_QRCODE")) {
                    Map<String, Object> params = params(clientId, qrContentBean.getClientId(), scene);
                    // All three auth-type scenes share one URL; the QR's uniqueId names the item
                    // to sign, and the results are not synced.
                    params.put("uniqueId", qrContentBean.getUniqueId());
                    signJob(activity, ApiUrlModel.getInstance().getUserAuthSignUrl(), params, null, listener);
                } else {
                    // An unknown or null scene gets a QR format error without any network call.
                    listener.callback(new ResultBean(ErrorCode.QR_VERIFY_ERROR, ErrorHint.QRCODE_FORMAT).toJson());
                }
            }

            @Override
            public void fail(NetBean netBean) {
                // The data is cleared so only the status and message reach the listener.
                netBean.setData(null);
                listener.callback(netBean.toJson());
            }
        });
    }

    static Map<String, Object> params(String clientId, String firmId, String scene) {
        // Builds the map every signing request starts from. userId and openId are read from
        // UserModel at call time, and a null firmId or scene is put as a null value.
        Map<String, Object> params = new HashMap<>();
        params.put("clientId", clientId);
        params.put("firmId", firmId);
        params.put("scene", scene);
        params.put("userId", UserModel.getUserId());
        params.put("openId", UserModel.getOpenId());
        return params;
    }

    /**
     * 获取签名任务（返回的bussinessId为签名ID，未隐藏签名加载框时显示加载框），Signet签名后将签名结果提交到synUrl；synUrl为空时不提交
     */
    static void signJob(final Activity activity, String jobUrl, Map<String, Object> params, final String synUrl,
                        final YWXListener listener) {
        // The loading dialog appears unless GlobalValue.hideSignLoading is set. It closes as soon
        // as the job response arrives, before Signet runs.
        if (!GlobalValue.hideSignLoading) {
            DialogUtils.showLoading(activity);
        }
        NetManage.post(jobUrl, params, new INet() {
            @Override
            public void callback(NetBean bean) {
                DialogUtils.closeLoading();
                // A failed job request reports the server's status and message and stops before
                // Signet is called.
                if (!bean.check()) {
                    listener.callback(new ResultBean(bean.getStatus(), bean.getMessage()).toJson());
                    return;
                }
                // The server's bussinessId is both the id Signet signs and the signId later sent
                // to the sync URL.
                final String signId = bean.getDataBean().getBussinessId();
                signWithSignet(activity, signId, new ISignetSign() {
                    @Override
                    public void signDataPinResult(SignDataPinResult result) {
                        // Both Signet callbacks lead to the same submission; they differ only in
                        // whether the PIN was supplied or typed.
                        submitSignResult(signId, result, synUrl, listener);
                    }

                    @Override
                    public void signDataWithPinCallBack(SignDataPinResult result) {
                        submitSignResult(signId, result, synUrl, listener);
                    }
                });
            }
        });
    }

    /**
     * 免密有效时使用保存的PIN签名，否则由Signet弹出键盘输入PIN
     */
    static void signWithSignet(Activity activity, String signId, final ISignetSign sign) {
        SignetManager.getSignetInstance(activity);
        String msspId = UserModel.getMsspId();
        if (PinManage.isPinValid()) {
            // loadPinBean is read only after isPinValid returns true, so a saved PIN bean is
            // expected to exist here.
            String pin = PinManage.loadPinBean().getPin();
            SignetCoreApi.useCoreFunc(new SignDataWithPinCallBack(activity, msspId, signId, pin) {
                @Override
                public void onSignDataWithPinResult(SignDataPinResult result) {
                    sign.signDataWithPinCallBack(result);
                }
            });
        } else {
            SignetCoreApi.useCoreFunc(new SignDataBackPinCallBack(activity, msspId, signId) {
                @Override
                public void onSignDataPinResult(SignDataPinResult result) {
                    sign.signDataPinResult(result);
                }
            });
        }
    }

    private static void submitSignResult(String signId, SignDataPinResult result, String synUrl,
                                         final YWXListener listener) {
        // Any code other than SignetCode.SUCCESS ends here, with the code mapped through ErrorCode
        // for the listener.
        if (!TextUtils.equals(result.getErrCode(), SignetCode.SUCCESS)) {
            String message = result.getErrMsg();
            // A cancel is passed back with Signet's message unchanged. Any other failure is logged
            // and its message gets a trailing "[X]", so "timeout" becomes "timeout[X]".
            if (!TextUtils.equals(result.getErrCode(), SignetCode.CANCEL)) {
                Logs.e(result.getErrCode() + "[errorCode:]" + result.getErrMsg());
                message = message + "[X]";
            }
            listener.callback(new ResultBean(ErrorCode.getErrorCode(result.getErrCode()), message).toJson());
            return;
        }
        List<SignP1Bean> signList = new ArrayList<>();
        // Each item maps the job id to uniqueId, the original data to signData and the signature
        // to signP1Data, keeping Signet's order.
        for (SignDataInfos infos : result.getSignDataInfos()) {
            SignP1Bean p1Bean = new SignP1Bean();
            p1Bean.setUniqueId(infos.getSignDataJobID());
            p1Bean.setSignData(infos.getData());
            p1Bean.setSignP1Data(infos.getSignature());
            signList.add(p1Bean);
        }
        // The success result is built before any sync, so the same signature list goes back
        // whether or not a sync URL is used.
        final ResultBean back = new ResultBean(ErrorCode.SUCCESS, ErrorHint.SUCCESS);
        back.setData(signList);
        // The self-sign, grant-sign and auth-sign paths all end here because they pass a null sync
        // URL.
        if (TextUtils.isEmpty(synUrl)) {
            listener.callback(back.toJson());
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserModel.getUserId());
        params.put("signId", signId);
        // The certificate from the Signet result is sent along with the signature list.
        params.put("cert", result.getCert());
        params.put("signList", signList);
        NetManage.post(synUrl, params, new INet() {
            @Override
            public void callback(NetBean bean) {
                // The listener gets the signatures only if the sync succeeds; otherwise it gets
                // the server's status and message, and the signatures are not returned.
                listener.callback(bean.check() ? back.toJson() : new ResultBean(bean.getStatus(), bean.getMessage()).toJson());
            }
        });
    }
}
