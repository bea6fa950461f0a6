/*
 * Shared base for the SDK entry points: parameter checking, setup of the SDK models and a
 * certificate gate. init with a clientId initializes the local store, the user, API URL, global
 * value, log and stamp models in that order, and GlobalValue receives the given clientId.
 * checkParamIsEmpty and enableSignP1 both report failures to the listener as JSON results and
 * return a flag that callers use to stop.
 */
package cn.org.bjca.sdk.core.v3.inner;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.org.bjca.sdk.core.bean.ResultBean;
import cn.org.bjca.sdk.core.inner.model.ApiUrlModel;
import cn.org.bjca.sdk.core.inner.model.LogModel;
import cn.org.bjca.sdk.core.inner.model.UserModel;
import cn.org.bjca.sdk.core.inner.values.ErrorHint;
import cn.org.bjca.sdk.core.inner.values.GlobalValue;
import cn.org.bjca.sdk.core.kit.YWXListener;
import cn.org.bjca.sdk.core.manage.LocalDataManager;
import cn.org.bjca.sdk.core.v3.logic.CertManager;
import cn.org.bjca.sdk.core.v3.logic.StampManager;

import java.util.List;

public class SdkBase {
    /**
     * The stored clientId is read before this call's LocalDataManager.init runs, so it comes from
     * the local data state set up by an earlier init.
     */
    protected void init(Context context) {
        // Uses the clientId already saved in LocalDataManager.
        init(context, LocalDataManager.getString("clientId"));
    }

    protected void init(Context context, String certClientId) {
        LocalDataManager.init(context);
        UserModel.init(context);
        ApiUrlModel.getInstance().initContext(context);
        GlobalValue.getInstance().initLocalData(context, certClientId);
        LogModel.getInstance().initContext(context);
        StampManager.get().init(context);
    }

    private static final String TAG = SdkBase.class.getSimpleName();


    /**
     * Stops at the first empty item: null, an empty String or an empty List; other types such as
     * Integer count as present. Example: for the items activity, an empty string and a list, the
     * second item makes the result true.
     */
    protected boolean checkParamIsEmpty(YWXListener listener, Object... paramList) {
        boolean isEmpty = false;

        if (null != paramList) {
            for (Object o : paramList) {
                if (o == null) {
                    isEmpty = true;
                    break;
                }
                if (o instanceof String) {
                    if (TextUtils.isEmpty(String.valueOf(o))) {
                        isEmpty = true;
                        break;
                    }
                } else if (o instanceof List) {
                    if (((List<?>) o).size() == 0) {
                        isEmpty = true;
                        break;
                    }
                }
            }
        }

        if (isEmpty) {
            // With no listener the failure is only logged, but true is still returned so the
            // caller still stops.
            if (null == listener) {
                Log.e(TAG, "回调接口YWXListener不能为空");
                return true;
            }
            listener.callback(new ResultBean("1003", ErrorHint.PARAMS_NULL).toJson());
        }
        // Returns false when paramList itself is null, which happens when an explicit null array
        // is passed as the varargs.
        return isEmpty;
    }

    /**
     * Checks only that a certificate exists locally; with a null listener the failure is silent,
     * but false is still returned.
     */
    protected boolean enableSignP1(Activity activity, YWXListener listener) {
        if (!CertManager.hasCert(activity)) {
            // 证书不存在，不可签名
            if (null != listener)
                listener.callback(new ResultBean("1001", ErrorHint.CERT_NOT_EXISTS).toJson());
            return false;
        }
        return true;
    }
}
