/*
 * Lazily created singleton that checks for a local certificate and removes stored identity and
 * stamp values.
 */
package cn.org.bjca.sdk.core.manage;

import android.content.Context;

import cn.org.bjca.sdk.core.inner.model.UserModel;

/**
 * 本地证书的判断与清理
 */
public class CertCleaner {

    private static CertCleaner instance;

    private CertCleaner() {
    }

    public static synchronized CertCleaner getInstance(Context context) {
        if (instance == null) {
            instance = new CertCleaner();
        }
        // Runs on every getInstance call, not only the first, so UserModel is initialized with the
        // latest context before hasCert is used.
        UserModel.init(context);
        return instance;
    }

    public boolean hasCert() {
        return UserModel.existsCert();
    }

    /**
     * 清除本地保存的旧用户身份与签章
     */
    public void clean(Context context) {
        // Removes msspId but leaves the stored appId in place.
        LocalDataManager.remove("userId");
        LocalDataManager.remove("msspId");
        LocalDataManager.remove("stampPic");
        LocalDataManager.remove("stamp");
    }
}
