/*
 * Stores SDK settings in a private SharedPreferences file and moves data out of an older file at
 * startup. init must run first: it keeps the application context, which every accessor needs.
 * Without it, reads return defaults and writes do nothing. Strings are encoded with RSAUtil before
 * they are written and decoded when read. Booleans and numbers are stored as they are, and any
 * other object is stored as JSON text. Three nested migrations copy the old file's contents, stamp
 * fields and a user id taken from the certificate into the new file, and they are guarded by
 * boolean flags.
 */
package cn.org.bjca.sdk.core.manage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.org.bjca.sdk.core.inner.bean.BusinessBean;
import cn.org.bjca.sdk.core.inner.bean.UserInnerBean;
import cn.org.bjca.sdk.core.inner.codec.StringCodec;
import cn.org.bjca.sdk.core.utils.RSAUtil;
import cn.org.bjca.wsecx.outter.WSecurityEnginePackage;

import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Set;

/**
 * 本地数据存储类，基于SharedPreferences，并负责旧数据的兼容迁移
 */
public class LocalDataManager {

    /**
     * Application context shared by every accessor and migration. It is null until init runs, and
     * it also gates the one-time setup in init. Because the reference is weak, a cleared context
     * makes every accessor act as if init never ran.
     */
    private static WeakReference<Context> mContextRef;

    /**
     * The old file is only read by the migrations and then cleared. All normal reads and writes go
     * to the new file.
     */
    private static final String DATA_FILE_OLD_341 = "ywqData";
    private static final String DATA_FILE_NEW_341 = "yiWangXinData";

    public static void init(Context context) {
        // Only the first call stores the context, starts the security engine and runs the stamp
        // migration. The userId and preferences migrations run on every call. The stamp migration
        // must come before the preferences migration, because it writes its flag into the old
        // file, which the preferences migration then copies and clears.
        if (mContextRef==null){
            mContextRef = new WeakReference<>(context.getApplicationContext());
            WSecurityEnginePackage.init(mContextRef.get());

            LegacyStampMigration.migrate();
        }
        LegacyUserIdMigration.migrate();
        LegacyPreferencesMigration.migrate();
    }

    //获取旧名称的数据文件
    private static SharedPreferences getOldPreferences(){
        // Returns null before init or after the context is cleared, and each caller checks for
        // that.
        if (mContextRef!=null && mContextRef.get()!=null){
            return mContextRef.get().getApplicationContext().getSharedPreferences(DATA_FILE_OLD_341, Context.MODE_PRIVATE);
        }
        return null;
    }

    private static SharedPreferences getPreferences() {
        if (mContextRef!=null && mContextRef.get()!=null){
            return mContextRef.get().getApplicationContext().getSharedPreferences(DATA_FILE_NEW_341, Context.MODE_PRIVATE);
        }
        return null;
    }

    /**
     * 存储任意类型的数据。基本类型按各自类型存储，其他对象转成Json进行存储。
     */
    public static void save(String key, Object value) {
        SharedPreferences pres = getPreferences();
        // A null value writes nothing, so any existing entry under the key stays.
        if (value == null) return;

        if (value instanceof Boolean) {
            // Strings go through saveString, so they are encoded. Booleans and numbers are stored
            // natively through a toString round trip, for example Integer 5 becomes "5" and then
            // 5.
            saveBoolean(key, Boolean.valueOf(value.toString()));
        } else if (value instanceof String) {
            saveString(key, String.valueOf(value));
        } else if (value instanceof Integer) {
            saveInteger(key, Integer.parseInt(String.valueOf(value)));
        } else if (value instanceof Long) {
            saveLong(key, Long.parseLong(String.valueOf(value)));
        } else if (value instanceof Float) {
            saveFloat(key, Float.parseFloat(String.valueOf(value)));
        } else {
            // Objects of any other type, including a string set, are stored as plain JSON text
            // without encodeString.
            Gson gson = new Gson();
            String json = gson.toJson(value);
            if (pres != null) {
                SharedPreferences.Editor editor = pres.edit();
                editor.putString(key, json);
                editor.commit();
            }

        }
    }

    public static void saveString(String key, String value) {
        SharedPreferences pres = getPreferences();
        if (pres != null) {
            SharedPreferences.Editor editor = pres.edit();
            // The encoded text is stored, so readers must use getString to get the plain value
            // back.
            editor.putString(key, encodeString(value));
            editor.commit();
        }
    }

    /**
     * 获取解密后的字符串数据
     */
    public static String getString(String key) {
        SharedPreferences pres = getPreferences();
        // A missing key, or prefs that are not available, leads to decoding an empty string.
        return decodeString(pres == null ? "" : pres.getString(key, ""));
    }

    public static int getInt(String key) {
        SharedPreferences pres = getPreferences();
        // The result is -1 both when the key is absent and when init has not run.
        return pres == null ? -1 : pres.getInt(key, -1);
    }

    public static boolean getBoolean(String key) {
        SharedPreferences pres = getPreferences();
        return pres != null && pres.getBoolean(key, false);
    }

    public static void saveBoolean(String key, boolean value) {
        SharedPreferences pres = getPreferences();
        if (pres == null) return;
        SharedPreferences.Editor editor = pres.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static boolean get(String key, boolean defaultValue) {
        SharedPreferences pres = getPreferences();
        return pres != null && pres.getBoolean(key, defaultValue);
    }

    public static void saveInteger(String key, int value) {
        SharedPreferences pres = getPreferences();
        if (pres == null) return;
        SharedPreferences.Editor editor = pres.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static void saveFloat(String key, float value){
        SharedPreferences pres = getPreferences();
        if(pres == null){
            return;
        }
        SharedPreferences.Editor editor = pres.edit();
        editor.putFloat(key, value);
        editor.commit();
    }

    public static void saveLong(String key, long value) {
        SharedPreferences pres = getPreferences();
        if (pres == null) return;
        SharedPreferences.Editor editor = pres.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public static int get(String key, int defaultValue) {
        SharedPreferences pres = getPreferences();
        // Before init this returns -1 rather than defaultValue. For example, get("k", 7) gives -1
        // before init but 7 for an absent key after init.
        return pres == null ? -1 : pres.getInt(key, defaultValue);
    }

    public static boolean remove(String key) {
        SharedPreferences pres = getPreferences();
        if (pres != null) {
            SharedPreferences.Editor editor = pres.edit();
            editor.remove(key);
            // Returns the result of the synchronous commit, or false when there are no prefs.
            return editor.commit();
        }
        return false;
    }

    public static void clear() {
        SharedPreferences pres = getPreferences();
        if (pres != null) {
            SharedPreferences.Editor editor = pres.edit();
            // Wipes only the new file. The old file is left alone.
            editor.clear();
            editor.commit();
        }
    }

    /**
     * 加密字符串数据
     */
    static String encodeString(String in) {
        return RSAUtil.encode(in);
    }

    /**
     * 解密字符串数据
     */
    static String decodeString(String in) {
        return RSAUtil.decode(in);
    }


    // region 数据文件名称变更迁移
    static final class LegacyPreferencesMigration {
        /**
         * Copies the whole old file into the new one once, guarded by a flag kept in the new file.
         * It calls getPreferences without a null check, so init must have stored a live context
         * first.
         */
        static void migrate(){
            final SharedPreferences prefs = getPreferences();
            final boolean alreadyMigrated = prefs.getBoolean("hadCompatible341",false);
            if (alreadyMigrated){
                return;
            }

            final SharedPreferences old = getOldPreferences();
            // Each entry is written through save, so old string values are encoded on the way in
            // and numbers keep their type.
            final Set<? extends Map.Entry<String,?>> entrys = old.getAll().entrySet();

            for (Map.Entry<String,?> entry : entrys) {
                final String k = entry.getKey();
                save(k, entry.getValue());
            }
            // The flag is set only after all entries are copied. The old file is then cleared
            // asynchronously with apply.
            save("hadCompatible341",true);
            old.edit().clear().apply();
        }
    }
    // endregion

    // region stamp数据兼容迁移
    final static class LegacyStampMigration{
        private static void migrate() {

            // Before init there is no old file to read, so the migration is skipped.
            final SharedPreferences pres = getOldPreferences();
            if (pres==null){
                return;
            }
            final SharedPreferences.Editor editor = pres.edit();
            // This migration's flag lives in the old file, unlike the flag of the preferences
            // migration.
            final boolean alreadyMigrated = pres.getBoolean("hadCompatible",false);
            if (alreadyMigrated) {
                return;
            }

            // Reads the stamp, cookie and id fields through LocalUserInfo and copies only the
            // non-empty ones into the new file.
            String appId = LocalUserInfo.getAppId(mContextRef.get());
            String msspId = LocalUserInfo.getMsspId(mContextRef.get());
            UserInnerBean userInfo = LocalUserInfo.getUserInfo(mContextRef.get());
            String stampValue = userInfo.getStampValue();
            String stampType = null;
            String stampPic = userInfo.getStampPic();
            String cookie = LocalUserInfo.getCookie(mContextRef.get());

            if (cookie != null) {
                Gson gson = new Gson();
                // The cookie is saved unchanged, then parsed as BusinessBean JSON only to pull out
                // its stamp type.
                save("cookie", cookie);
                BusinessBean bk = gson.fromJson(cookie, BusinessBean.class);
                stampType = bk.getStampType();
                if (!TextUtils.isEmpty(stampType)) {
                    save("stampType", stampType);
                }
            }

            if (!TextUtils.isEmpty(stampValue)) {
                save("stamp", stampValue);
            }

            if (!TextUtils.isEmpty(msspId)) {
                save("msspId", msspId);
            }
            if (!TextUtils.isEmpty(appId)){
                save("appId", appId);
            }
            if (!TextUtils.isEmpty(stampPic)){
                save("stampPic", stampPic);
            }
            // The editor was opened before the fields were read. Committing it records that this
            // migration is done.
            editor.putBoolean("hadCompatible",true);
            editor.commit();
        }
    }
    // endregion

    //region userId兼容迁移
    //旧数据中没有userId时，从证书中取出userId并保存。
    final static class LegacyUserIdMigration {
        /**
         * When the old file has no userId but does have an msspId, takes the user id from the
         * certificate and saves it to the new file.
         */
        private static void migrate() {
            SharedPreferences pres = getOldPreferences();
            String userId = pres != null ? pres.getString("userId", "") : "";
            if (TextUtils.isEmpty(userId)) {
                String msspId = pres != null ? pres.getString("msspId", "") : "";
                if (!TextUtils.isEmpty(msspId)) {
                    // getCert looks up msspId in the new file, which the stamp migration may have
                    // filled, not the old value read just above.
                    String cert = SignetManager.getCert(mContextRef.get());
                    if (!TextUtils.isEmpty(cert)) {
                        String decoded = SignetManager.getOpenIdByCert(mContextRef.get(), cert);
                        // The id is passed through StringCodec.decode and saved as a string, so it
                        // is encoded. A null result is not saved.
                        save("userId", StringCodec.decode(decoded));
                    }
                }
            }
        }
    }
    //endregion
}
