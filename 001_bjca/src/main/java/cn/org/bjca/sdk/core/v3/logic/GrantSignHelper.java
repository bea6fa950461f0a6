/*
 * Confirms a grant-sign request from a QR scan. The common signing params plus the numeric id go
 * to the self-sign confirm URL, and signJob returns the signatures to the listener without syncing
 * them.
 */
package cn.org.bjca.sdk.core.v3.logic;

import android.app.Activity;

import cn.org.bjca.sdk.core.inner.model.ApiUrlModel;
import cn.org.bjca.sdk.core.kit.YWXListener;

import java.util.Map;

/**
 * 确认授权签名
 */
public class GrantSignHelper {

    public void sureGrantSign(Activity activity, String clientId, String firmId, String scene, int id,
                              YWXListener listener) {
        Map<String, Object> params = SignManager.params(clientId, firmId, scene);
        params.put("id", id);
        SignManager.signJob(activity, ApiUrlModel.getInstance().getSelfSignSureUrl(), params, null, listener);
    }
}
