/*
 * Keeps a device ID in the ywxDevice preferences. The first request creates a random
 * 32-hex-character UUID without hyphens, and later requests return the stored value until
 * clearDeviceId wipes it.
 */
package cn.org.bjca.sdk.core.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 设备ID：首次获取时生成并保存
 */
public class DeviceUtil {

    /**
     * Set only by getDeviceId, so clearDeviceId does nothing until getDeviceId has run once in the
     * process.
     */
    private static Context mContext;

    private static SharedPreferences getPreferences() {
        return mContext.getSharedPreferences("ywxDevice", Context.MODE_PRIVATE);
    }

    public static String getDeviceId(Context context) {
        // The application context is used so that no Activity is held in this static field.
        mContext = context.getApplicationContext();
        String deviceId = getPreferences().getString("deviceId", "");
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
            // commit writes synchronously, so the ID is stored before it is returned.
            getPreferences().edit().putString("deviceId", deviceId).commit();
        }
        return deviceId;
    }

    public static void clearDeviceId() {
        if (mContext != null) {
            getPreferences().edit().clear().commit();
        }
    }
}
