package cn.org.bjca.sdk.core.v3.logic;

import android.app.Activity;

import cn.org.bjca.sdk.core.bean.ResultBean;
import cn.org.bjca.sdk.core.inner.bean.NetBean;
import cn.org.bjca.sdk.core.inner.values.ErrorCode;
import cn.org.bjca.sdk.core.inner.values.ErrorHint;
import cn.org.bjca.sdk.core.kit.YWXListener;
import cn.org.bjca.sdk.core.v3.bean.QrContentBean;
import cn.org.bjca.sdk.core.v3.util.QrDecodeUtil;

/**
 * 扫码业务分发
 */
public class SignManager {

    public static void dispose(Activity activity, String clientId, String qrCodeUrl, final YWXListener listener) {
        QrDecodeUtil.decodeText(qrCodeUrl, new QrDecodeUtil.IQrDecode() {
            @Override
            public void success(QrContentBean qrContentBean) {
                unsupported(listener);
            }

            @Override
            public void fail(NetBean netBean) {
                netBean.setData(null);
                listener.callback(netBean.toJson());
            }
        });
    }

    /**
     * 签名业务尚未接入
     */
    static void unsupported(YWXListener listener) {
        listener.callback(new ResultBean(ErrorCode.ERROR_INNER, ErrorHint.ERROR_INNER).toJson());
    }
}
