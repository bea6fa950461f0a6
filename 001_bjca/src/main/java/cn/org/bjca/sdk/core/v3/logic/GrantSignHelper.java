package cn.org.bjca.sdk.core.v3.logic;

import android.app.Activity;

import cn.org.bjca.sdk.core.kit.YWXListener;

/**
 * 确认授权签名
 */
public class GrantSignHelper {

    public void sureGrantSign(Activity activity, String clientId, String firmId, String scene, int id,
                              YWXListener listener) {
        SignManager.unsupported(listener);
    }
}
