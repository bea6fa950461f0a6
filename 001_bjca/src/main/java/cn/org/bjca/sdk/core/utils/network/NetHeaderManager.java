/*
 * Holds one process-wide map of common request headers. initHeaderCommon fills the client and
 * device fields, setUserId adds the user, and each request reads a copy through getHeaders.
 * initHeaderCommon has to run before requests for those headers to be sent.
 */
package cn.org.bjca.sdk.core.utils.network;

import android.content.Context;

import cn.org.bjca.sdk.core.utils.DeviceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 网络请求的公共请求头
 */
public class NetHeaderManager {

    private static NetHeaderManager instance;
    private final Map<String, String> headers = new HashMap<>();

    private NetHeaderManager() {
    }

    public static synchronized NetHeaderManager getStance() {
        if (instance == null) {
            instance = new NetHeaderManager();
        }
        return instance;
    }

    public void initHeaderCommon(Context context, String clientId) {
        headers.put("clientId", clientId);
        headers.put("deviceId", DeviceUtil.getDeviceId(context));
        headers.put("deviceType", "01");
        headers.put("version", "3.6.6");
    }

    public void setUserId(String userId) {
        headers.put("userId", userId);
    }

    public Map<String, String> getHeaders() {
        // Returns a copy so a running request never sees later puts.
        return new HashMap<>(headers);
    }
}
