/*
 * Process-wide entry point. getInstance saves the app ID and server URL through ShareStoreUtil,
 * runs core config setup and returns one shared object. The query methods read certificates and
 * the user list from CoreDataBaseDao and never throw: database errors are printed and give missing
 * entries or an empty map.
 */
package cn.org.bjca.signet.sdk;

import android.content.Context;

import cn.org.bjca.signet.component.core.config.SignetCoreApiConfig;
import cn.org.bjca.signet.component.core.database.CoreDataBaseDao;
import cn.org.bjca.signet.component.core.enums.CertType;
import cn.org.bjca.signet.component.core.exceptions.SignetApiException;
import cn.org.bjca.signet.component.core.utils.ShareStoreUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * signet组件配置及本地查询入口
 */
public class SignetSDKInstance {

    /**
     * Created eagerly; every getInstance call returns this same object and replaces its context.
     */
    private static SignetSDKInstance instance = new SignetSDKInstance();

    private Context context;

    public static SignetSDKInstance getInstance(Context context, String appId, String servUrl) {
        instance.context = context;
        ShareStoreUtil.setInfo(context, "APP_ID", appId);
        ShareStoreUtil.setInfo(context, "SERV_URL", servUrl);
        // A setup failure is only printed, so the instance is returned even when init fails.
        try {
            SignetCoreApiConfig.init(context);
        } catch (SignetApiException e) {
            e.printStackTrace();
        }
        return instance;
    }

    /**
     * Uses the context from the last getInstance call, so getInstance must be called before this
     * method.
     */
    public void setAppId(String appId) {
        ShareStoreUtil.setInfo(context, "APP_ID", appId);
    }

    public Map<CertType, String> getUserCert(Context context, String msspID, CertType certType) {
        Map<CertType, String> certs = new HashMap<CertType, String>();
        for (CertType type : CertType.values()) {
            // ALL_CERT is never used as a key; it selects every other type, while any other value
            // selects only that type.
            if (type != CertType.ALL_CERT && (certType == CertType.ALL_CERT || certType == type)) {
                try {
                    // The item key is "_" followed by the enum name under the user's ID; a failure
                    // here skips only this one type.
                    certs.put(type, CoreDataBaseDao.getDaoInstance(context).getInfo(msspID, "_" + type.name()));
                } catch (SignetApiException e) {
                    e.printStackTrace();
                }
            }
        }
        return certs;
    }

    public Map<String, String> getUserList(Context context) {
        try {
            return CoreDataBaseDao.getDaoInstance(context).getUserList(context);
        } catch (SignetApiException e) {
            e.printStackTrace();
            return new HashMap<String, String>();
        }
    }
}
