/*
 * Drives the certificate download screen's network steps and reports each outcome to a Handler as
 * a message whose obj is the NetBean. requestCode always sends message 1000. submit starts a
 * chain: a request for an auth code, then Signet registration with that code, then bindCert
 * posting the new certificates to the server. A failure at any step sends 1001 with the error and
 * stops the chain, and the end of a successful chain also sends 1001. register reads back the
 * appId that requestCode stored, so requestCode must succeed first. saveResult then persists the
 * bound user.
 */
package cn.org.bjca.sdk.core.v3.activity.logic;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import cn.org.bjca.sdk.core.inner.bean.DataBean;
import cn.org.bjca.sdk.core.inner.bean.NetBean;
import cn.org.bjca.sdk.core.inner.listener.INet;
import cn.org.bjca.sdk.core.inner.values.ErrorCode;
import cn.org.bjca.sdk.core.inner.values.GlobalValue;
import cn.org.bjca.sdk.core.manage.LocalDataManager;
import cn.org.bjca.sdk.core.manage.SignetManager;
import cn.org.bjca.sdk.core.utils.DeviceUtil;
import cn.org.bjca.sdk.core.utils.network.NetManage;
import cn.org.bjca.sdk.core.values.DoctorUrl;
import cn.org.bjca.signet.component.core.activity.SignetCoreApi;
import cn.org.bjca.signet.component.core.bean.results.RegisterResult;
import cn.org.bjca.signet.component.core.callback.RegisterCallBack;
import cn.org.bjca.signet.component.core.enums.CertType;
import cn.org.bjca.signet.component.core.enums.RegisterType;

import java.util.HashMap;
import java.util.Map;

/**
 * 证书下载页面的请求：获取验证码(1000)，以验证码换取激活码，注册证书并绑定(1001)
 */
public class PinRequests {

    public static boolean isPinMismatch(String pin, String pinAgain) {
        // TextUtils.equals treats two nulls as equal, so two null PINs do not count as a mismatch.
        return !TextUtils.equals(pin, pinAgain);
    }

    public static void requestCode(String phone, final Handler handler) {
        Context context = GlobalValue.getInstance().getContext();
        Map<String, String> param = new HashMap<>();
        param.put("clientId", GlobalValue.getInstance().getClientId());
        param.put("phoneNum", phone);
        NetManage.get(DoctorUrl.getInstance(context).getActiveCode(), param, new INet() {
            @Override
            public void callback(NetBean netBean) {
                // The appId is saved only from a checked response with data; a failed code request
                // leaves whatever value was stored before.
                if (netBean.check() && netBean.getDataBean() != null) {
                    LocalDataManager.save("appId", netBean.getDataBean().getMsspAppId());
                }
                // The message goes out whatever the outcome, so the Handler has to inspect the
                // NetBean itself.
                handler.obtainMessage(1000, netBean).sendToTarget();
            }
        });
    }

    public static void submit(String pin, String verifyCode, final String userId, final Handler handler) {
        final Context context = GlobalValue.getInstance().getContext();
        // The PIN goes into GlobalValue before any network call, so it is set even if later steps
        // fail.
        GlobalValue.getInstance().setUserPin(pin);
        Map<String, String> param = new HashMap<>();
        param.put("clientId", GlobalValue.getInstance().getClientId());
        param.put("userId", userId);
        param.put("verifyCode", verifyCode);
        NetManage.get(DoctorUrl.getInstance(context).getActiveCode(), param, new INet() {
            @Override
            public void callback(NetBean netBean) {
                if (netBean.check() && netBean.getDataBean() != null) {
                    // Success moves on to registration without messaging the Handler; only a
                    // failure or the end of the chain sends 1001.
                    register(context, netBean.getDataBean().getAuthCode(), userId, handler);
                } else {
                    handler.obtainMessage(1001, netBean).sendToTarget();
                }
            }
        });
    }

    private static void register(final Context context, String authCode, final String userId, final Handler handler) {
        // Signet gets the appId saved by requestCode before registration starts.
        SignetManager.getSignetInstance(context).setAppId(LocalDataManager.getString("appId"));
        SignetCoreApi.useCoreFunc(new RegisterCallBack(context, authCode, RegisterType.COORDINATE) {
            @Override
            public void onRegisterResult(RegisterResult result) {
                // Only the exact error code string "0x00000000" continues to binding; any other
                // code is mapped through ErrorCode and reported as 1001 with Signet's message.
                if (TextUtils.equals(result.getErrCode(), "0x00000000")) {
                    bindCert(context, userId, result.getMsspID(), handler);
                } else {
                    NetBean bean = new NetBean(ErrorCode.getErrorCode(result.getErrCode()), result.getErrMsg());
                    handler.obtainMessage(1001, bean).sendToTarget();
                }
            }
        });
    }

    private static void bindCert(Context context, String userId, final String msspId, final Handler handler) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("userId", userId);
        param.put("deviceId", DeviceUtil.getDeviceId(context));
        param.put("operateType", 0);
        // Both the RSA and the SM2 signing certificates for the new msspId are read back from
        // Signet and sent together.
        param.put("cert", SignetManager.getCert(context, msspId, CertType.RSA_SIGN_CERT));
        param.put("sm2Cert", SignetManager.getCert(context, msspId, CertType.SM2_SIGN_CERT));
        param.put("deviceType", "01");
        NetManage.post(DoctorUrl.getInstance(context).bindCert(), param, new INet() {
            @Override
            public void callback(NetBean netBean) {
                if (netBean.check()) {
                    // On success the msspId is attached to the response data, with an empty
                    // DataBean created if the server sent none, so saveResult can read it.
                    DataBean data = netBean.getDataBean() == null ? new DataBean() : netBean.getDataBean();
                    data.setMsspId(msspId);
                    netBean.setData(data);
                }
                handler.obtainMessage(1001, netBean).sendToTarget();
            }
        });
    }

    /**
     * Expects the successful 1001 NetBean, whose data carries the msspId set in bindCert.
     */
    public static void saveResult(String clientId, String userId, NetBean result) {
        DataBean data = result.getDataBean();
        LocalDataManager.save("clientId", clientId);
        LocalDataManager.save("userId", userId);
        LocalDataManager.save("msspId", data.getMsspId());
        LocalDataManager.save("stampPic", data.getStampPic());
        // Drops any saved PIN entries and the fingerSignOn flag left from an earlier certificate.
        LocalDataManager.remove("savePin");
        LocalDataManager.remove("savePinSafe");
        LocalDataManager.remove("fingerSignOn");
    }
}
