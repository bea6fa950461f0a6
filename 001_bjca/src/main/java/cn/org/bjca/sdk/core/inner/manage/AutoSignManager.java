/*
 * Queries the automatic-signing info for the current user. It sends clientId and the stored user
 * ID as parameters to the self-sign info URL, then hands the reply, serialized back to JSON, to
 * the caller's listener.
 */
package cn.org.bjca.sdk.core.inner.manage;

import android.app.Activity;

import cn.org.bjca.sdk.core.inner.bean.NetBean;
import cn.org.bjca.sdk.core.inner.listener.INet;
import cn.org.bjca.sdk.core.inner.model.ApiUrlModel;
import cn.org.bjca.sdk.core.inner.model.UserModel;
import cn.org.bjca.sdk.core.kit.YWXListener;
import cn.org.bjca.sdk.core.utils.network.NetManage;

import java.util.HashMap;
import java.util.Map;

/**
 * 自动签名信息
 */
public class AutoSignManager {

    public static void start(Activity activity, String clientId, final YWXListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("clientId", clientId);
        params.put("userId", UserModel.getUserId());
        NetManage.get(ApiUrlModel.getInstance().getSelfSignInfoUrl(), params, new INet() {
            @Override
            public void callback(NetBean bean) {
                // The reply is passed on whatever its status, since no check() is done here; the
                // listener must read the status itself.
                listener.callback(bean.toJson());
            }
        });
    }
}
