/*
 * Reads and writes string settings in two private SharedPreferences files, the current one and an
 * older one, and moves the seed value from the old file to the new one. Reads return an empty
 * string for missing keys. Writes use commit, so the value is already saved when the setter
 * returns.
 */
package cn.org.bjca.signet.component.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * signet配置存储，读取结果不为null
 */
public class ShareStoreUtil {

    private static final String SIGNET_PREFS = "SIGNET_CORE_CONFIG";
    private static final String SIGNET_OLD_PREFS = "SIGNET_CONFIG";

    public static String getInfo(Context context, String key) {
        return getPrefs(context, SIGNET_PREFS).getString(key, "");
    }

    public static void setInfo(Context context, String key, String value) {
        getPrefs(context, SIGNET_PREFS).edit().putString(key, value).commit();
    }

    public static String getOldInfo(Context context, String key) {
        return getPrefs(context, SIGNET_OLD_PREFS).getString(key, "");
    }

    public static void setOldInfo(Context context, String key, String value) {
        getPrefs(context, SIGNET_OLD_PREFS).edit().putString(key, value).commit();
    }

    /**
     * 老版本数据迁移
     */
    public static void updateData(Context context) {
        String seedRandom = getOldInfo(context, "KEY_SEED_RANDOM");
        // It copies only when the old value exists and the new one is still empty, so repeated
        // calls never overwrite a value that was already migrated or set.
        if (!StringUtil.isEmpty(seedRandom) && StringUtil.isEmpty(getInfo(context, "SEED_RANDOM"))) {
            setInfo(context, "SEED_RANDOM", seedRandom);
        }
    }

    private static SharedPreferences getPrefs(Context context, String name) {
        return context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
