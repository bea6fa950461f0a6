/*
 * Read-only access to the ywqData preferences file. It returns appId, msspId and cookie as plain
 * strings, and a UserInnerBean decoded from stored JSON.
 */
package cn.org.bjca.sdk.core.manage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.org.bjca.sdk.core.inner.bean.UserInnerBean;

import com.google.gson.Gson;

/**
 * 读取3.4.1之前版本保存的用户数据（ywqData）
 */
final class LocalUserInfo {

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("ywqData", Context.MODE_PRIVATE);
    }

    static String getAppId(Context context) {
        // A missing key reads as an empty string here, while getCookie defaults to null instead.
        return getPreferences(context).getString("appId", "");
    }

    static String getMsspId(Context context) {
        return getPreferences(context).getString("msspId", "");
    }

    static UserInnerBean getUserInfo(Context context) {
        String json = getPreferences(context).getString("userInfo", "");
        UserInnerBean bean = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, UserInnerBean.class);
        // An empty value, or JSON that Gson decodes to null such as "null", yields a fresh
        // UserInnerBean, so this method never returns null. Malformed JSON still throws from Gson.
        return bean == null ? new UserInnerBean() : bean;
    }

    static String getCookie(Context context) {
        return getPreferences(context).getString("cookie", null);
    }
}
