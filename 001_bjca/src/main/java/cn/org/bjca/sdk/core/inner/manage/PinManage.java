/*
 * Remembers the gateway PIN after a successful Signet PIN signing and reports whether a remembered
 * PIN is still usable. startPinSign checks for a local certificate and a keep-day from 1 to 60. It
 * then stores the listener, the keep-day and a weak context in static fields and fetches a sign id
 * from the server. Signet signs that id and hands back the PIN, which savePinBean stores as JSON
 * under savePinSafe. Because the state is static, a new startPinSign replaces the listener and
 * keep-day of any flow still running.
 */
package cn.org.bjca.sdk.core.inner.manage;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import cn.org.bjca.sdk.core.bean.ResultBean;
import cn.org.bjca.sdk.core.inner.bean.DataBean;
import cn.org.bjca.sdk.core.inner.bean.NetBean;
import cn.org.bjca.sdk.core.inner.bean.PinRememberBean;
import cn.org.bjca.sdk.core.inner.listener.INet;
import cn.org.bjca.sdk.core.inner.listener.ISignGetId;
import cn.org.bjca.sdk.core.inner.model.ApiUrlModel;
import cn.org.bjca.sdk.core.inner.model.UserModel;
import cn.org.bjca.sdk.core.inner.values.ErrorHint;
import cn.org.bjca.sdk.core.kit.YWXListener;
import cn.org.bjca.sdk.core.manage.LocalDataManager;
import cn.org.bjca.sdk.core.manage.SignetManager;
import cn.org.bjca.sdk.core.utils.Logs;
import cn.org.bjca.sdk.core.utils.network.NetManage;
import cn.org.bjca.signet.component.core.activity.SignetCoreApi;
import cn.org.bjca.signet.component.core.bean.results.SignDataPinResult;
import cn.org.bjca.signet.component.core.callback.SignDataBackPinCallBack;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 网关PIN的保存与校验
 */
public class PinManage {
    /**
     * PIN 的保存天数 [1,60]
     */
    private static int keepDay;
    private static YWXListener listener;
    /**
     * Weak, so the static field does not keep the caller's Context alive; signPinWithId reads it
     * later and may get null if it was collected.
     */
    private static WeakReference<Context> contextRef;

    public static void startPinSign(Context context, String bussinessId, int keepDay,
                                    YWXListener listener) {
        //1.判断本地是否存在证书
        if (!UserModel.existsCert()) {
            if (listener != null) {
                ResultBean bean = new ResultBean("1001", ErrorHint.CERT_NOT_EXISTS);
                listener.callback(bean.toJson());
            }
            return;
        }
        //1-60天
        if (keepDay < 1 || keepDay > 60) {
            if (listener != null) {
                ResultBean bean = new ResultBean("1008", ErrorHint.PIN_KEEP_DAY_ERROR);
                listener.callback(bean.toJson());
            }
            return;
        }
        // State is stored only after both checks pass, so a rejected call leaves any earlier
        // flow's listener in place.
        contextRef = new WeakReference<>(context);
        PinManage.listener = listener;
        PinManage.keepDay = keepDay;
        fetchSignId(bussinessId, new ISignGetId() {
            @Override
            public void signIdGetSuccess(String signId, String msg) {
                signPinWithId(signId);
            }

            @Override
            public void signIdGetFailure(String status, String msg) {
                if (PinManage.listener != null) {
                    ResultBean errorBean = new ResultBean(status, msg);
                    PinManage.listener.callback(errorBean.toJson());
                }
            }
        });
    }

    static void signPinWithId(String signId) {
        // Only the context is read from static state, and the return value of getSignetInstance is
        // not used here.
        Context context = contextRef.get();
        SignetManager.getSignetInstance(context);
        String msspId = UserModel.getMsspId();
        SignetCoreApi.useCoreFunc(new SignDataBackPinCallBack(context, msspId, signId) {
            @Override
            public void onSignDataPinResult(SignDataPinResult result) {
                // 成功
                String errCode = result.getErrCode();
                // Success is reported to the listener only from savePinBean, after the PIN
                // returned by Signet is stored.
                if (TextUtils.equals(errCode, "0x00000000")) {
                    savePinBean(result.getPin());
                } else {
                    ResultBean errorBean = new ResultBean();
                    // 时间错误
                    if (TextUtils.equals(errCode, "0x11000001")) {
                        errorBean.setStatus("3000");
                        errorBean.setMessage(result.getErrMsg());
                    } else {
                        errorBean.setStatus(errCode);
                        errorBean.setMessage(result.getErrMsg() + "[X]");
                        Logs.e(result.getErrCode() + "[errorCode:]" + result.getErrMsg());
                    }
                    if (listener != null) {
                        listener.callback(errorBean.toJson());
                    }
                }
            }
        });
    }

    /**
     * 获取用于签名的唯一ID
     *
     * @param businessId 说明，暂时无用
     * @param callback   回调
     */
    static void fetchSignId(String businessId, ISignGetId callback) {
        final String userId = UserModel.getUserId();
        String url = ApiUrlModel.getInstance().getAuthenticationUrl();
        Map<String, String> param = new HashMap<>();
        param.put("userId", userId);
        NetManage.get(url, param, new INet() {
            @Override
            public void callback(NetBean bean) {
                if (bean.check()) {
                    // The server's bussinessId value becomes the sign id passed to signPinWithId,
                    // and no message is passed on success.
                    callback.signIdGetSuccess(((DataBean) bean.getData()).getBussinessId(), null);
                } else {
                    callback.signIdGetFailure(bean.getStatus(), bean.getMessage());
                }
            }
        });
    }

    /**
     * 判断网关PIN是否有效
     *
     * @return {@code true}：网关PIN有效<br>{@code false}：网关PIN无效
     */
    public static boolean isPinValid() {
        PinRememberBean pinRememberBean = loadPinBean();
        // False when nothing is stored, when the JSON is malformed, or when pinValid rejects the
        // entry; that last case also deletes expired entries.
        return pinRememberBean != null && pinRememberBean.pinValid();
    }

    public static PinRememberBean loadPinBean() {
        PinRememberBean pinRememberBean = null;
        Gson mGson = new Gson();
        // The Base64 key savePinSafe wins. savePin is read only when savePinSafe is empty, and
        // null is returned when both are empty.
        String savePin = LocalDataManager.getString("savePinSafe");
        if (TextUtils.isEmpty(savePin)) {
            savePin = LocalDataManager.getString("savePin");
            if (TextUtils.isEmpty(savePin)) {
                return pinRememberBean;
            }
        }
        try {
            // A parse failure is logged and yields null. For an entry that carries pin directly,
            // getPin returns it without decoding pinSafe.
            pinRememberBean = mGson.fromJson(savePin, PinRememberBean.class);
        } catch (JsonSyntaxException e) {
            Logs.e("getPinRememberBean()", e);
        }
        return pinRememberBean;
    }

    private static void savePinBean(String pin) {
        PinRememberBean bean = new PinRememberBean();
        // keepDay is the static value from the latest startPinSign, so validity uses that call's
        // window.
        bean.setKeepDay(keepDay);
        bean.saveTime();
        // Only the Base64 form is set. pin stays null, which Gson omits, so getPin decodes pinSafe
        // on load. getBytes and the later new String both use the platform charset.
        bean.setPinSafe(Base64.encodeToString(pin.getBytes(),Base64.DEFAULT));
        // Always written to the newer key. An older savePin entry is left in place but is read
        // only when savePinSafe is empty.
        LocalDataManager.save("savePinSafe", bean.getGson());
        if (listener != null) {
            ResultBean back = new ResultBean("0", ErrorHint.SUCCESS);
            listener.callback(back.toJson());
        }
    }
}
