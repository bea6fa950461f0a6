package cn.org.bjca.sdk.core.inner.manage;

import android.app.Activity;

import cn.org.bjca.sdk.core.bean.ResultBean;
import cn.org.bjca.sdk.core.inner.values.ErrorCode;
import cn.org.bjca.sdk.core.inner.values.ErrorHint;
import cn.org.bjca.sdk.core.kit.YWXListener;

/**
 * 自动签名信息
 */
public class AutoSignManager {

    public static void start(Activity activity, String clientId, YWXListener listener) {
        listener.callback(new ResultBean(ErrorCode.ERROR_INNER, ErrorHint.ERROR_INNER).toJson());
    }
}
