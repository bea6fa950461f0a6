/*
 * Maps environment types to base URLs and back, and stores a chosen base URL in the private
 * SharedPreferences file "urlFile" under key "url". When the static serverUrl is set, it overrides
 * both getUrlByEnvType and getXbyUrlByDevId. DEF_URL is computed at class initialisation, while
 * serverUrl is still null, so it always equals EnvUrl.PUBLIC.
 */
package cn.org.bjca.sdk.core.values;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 *
 *  环境切换辅助类
 *
 **/
public final class EnvCheck {

    /**
     * 文件名
     */
    private static final String URL_FILE = "urlFile";
    /**
     * 请求地址Key
     */
    private static final String URL_KEY = "url";
    /**
     * 默认环境
     */
    private static final EnvType DEF_ENV_TYPE = EnvType.PUBLIC;
    /**
     * 默认Url
     */
    public static final String DEF_URL = getUrlByEnvType(DEF_ENV_TYPE);
    /**
     * 从Manifest中获取环境元数据的key
     */
    private static final String KEY_ENV_META_DATA = "cn.org.bjca.ywq.env";
    /**
     * 服务地址（以"/"结尾），为空时按环境取EnvUrl常量；签名服务地址为其下的"MSSPServer/"
     */
    public static String serverUrl;


    /**
     * Returns DEF_URL when nothing has been saved under the key.
     */
    public static String getUrlFromFile(Context context) {
        // 获取对应Preference
        SharedPreferences share = context.getSharedPreferences(URL_FILE,
                Context.MODE_PRIVATE);
        // 读取key，不存在取默认值
        return share.getString(URL_KEY, DEF_URL);
    }


    /**
     * commit writes synchronously and returns whether the write succeeded. The method is
     * package-private.
     */
    static boolean saveUrlToFile(Context context, String url) {
        SharedPreferences share = context.getSharedPreferences(URL_FILE,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = share.edit();
        editor.putString(URL_KEY, url);
        return editor.commit();
    }


    /**
     * Matching is on the exact string, and an unmatched URL falls back to PUBLIC. TEST_DOMAIN and
     * DEV_DOMAIN cannot be case labels here because their strings equal TEST and DEV. Those URLs
     * therefore map back to TEST and DEV. A null baseUrl makes the String switch throw
     * NullPointerException.
     */
    public static EnvType getEnvTypeByUrl(String baseUrl) {
        EnvType envType = EnvType.PUBLIC;
        switch (baseUrl) {
            case EnvUrl.PUBLIC:
                envType = EnvType.PUBLIC;
                break;
            case EnvUrl.INTEGRATE:
                envType = EnvType.INTEGRATE;
                break;
            case EnvUrl.TEST:
                envType = EnvType.TEST;
                break;
            case EnvUrl.DEV:
                envType = EnvType.DEV;
                break;
        }
        return envType;
    }

    /**
     * For example, TEST_DOMAIN gives EnvUrl.TEST_DOMAIN. Once serverUrl is set, every type returns
     * serverUrl instead.
     */
    public static String getUrlByEnvType(EnvType envType) {
        String url = EnvUrl.PUBLIC;
        switch (envType) {
            case PUBLIC:
                url = EnvUrl.PUBLIC;
                break;
            case INTEGRATE:
                url = EnvUrl.INTEGRATE;
                break;
            case TEST_DOMAIN:
                url = EnvUrl.TEST_DOMAIN;
                break;
            case TEST:
                url = EnvUrl.TEST;
                break;
            case DEV_DOMAIN:
                url = EnvUrl.DEV_DOMAIN;
                break;
            case DEV:
                url = EnvUrl.DEV;
                break;
        }
        return serverUrl != null ? serverUrl : url;
    }

    /**
     * TextUtils.equals treats two nulls as equal. With serverUrl set, any envType matches a base
     * URL equal to serverUrl.
     */
    public static boolean equalUrl(ComUrl baseUrl, EnvType envType) {
        boolean isEqual = false;
        if (TextUtils.equals(baseUrl.getBaseUrl(), getUrlByEnvType(envType))) {
            isEqual = true;
        }
        return isEqual;
    }

    /**
     * For example, INTEGRATE gives XBY_DEV, and all TEST and DEV variants give XBY_BETA. With
     * serverUrl set, the result is serverUrl followed by "MSSPServer/", which relies on serverUrl
     * ending in "/".
     */
    public static String getXbyUrlByDevId(EnvType envType) {
        String xbyUrl = EnvUrl.XBY_PUB;
        switch (envType) {
            case PUBLIC:
                xbyUrl = EnvUrl.XBY_PUB;
                break;
            case INTEGRATE:
                xbyUrl = EnvUrl.XBY_DEV;
                break;
            case TEST:
            case TEST_DOMAIN:
            case DEV_DOMAIN:
            case DEV:
                xbyUrl = EnvUrl.XBY_BETA;
                break;
        }
        return serverUrl != null ? serverUrl + "MSSPServer/" : xbyUrl;
    }

}
