/*
 * Builds full endpoint URLs by appending fixed relative paths to ComUrl's getBaseUrl(). Four
 * methods pick one of two paths, depending on whether GlobalValue reports CertEnvType.MASS. One
 * lazily created instance, built from the application context, is shared by all callers.
 */
package cn.org.bjca.sdk.core.values;

import android.content.Context;

import cn.org.bjca.sdk.core.inner.values.CertEnvType;
import cn.org.bjca.sdk.core.inner.values.GlobalValue;

/**
 *
 *  接口路径组装Class
 *
 **/
public class DoctorUrl extends ComUrl {

    /**
     * 单例模式实现
     */
    private static DoctorUrl instance = null;

    private DoctorUrl(Context context) {
        super(context);
    }

    /**
     * Only the first call's context is used. Later calls return the same instance whatever context
     * they pass. Taking getApplicationContext() keeps the singleton from holding on to an
     * Activity.
     */
    public static DoctorUrl getInstance(Context context) {
        if (instance == null) {
            synchronized (DoctorUrl.class) {
                if (instance == null) {
                    instance = new DoctorUrl(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public Context getContext() {
        return mContext;
    }


    /**
     * 日志上传
     *
     * @return String
     */
    public String getLogUpload() {
        // The log-upload path is the same in every cert environment.
        return getBaseUrl() + "am/v1/mobile/saveErrorMsg";
    }


    /**
     * 获取验证码
     *
     * @return String
     */
    public String getActiveCode() {
        String url = "am/v1/doctor/cert/getAuthCode";
        // The environment type is read on each call, so changing it after getInstance changes the
        // path returned. For example, MASS gives the "userCenter/user/getAuthCode" variant.
        if (GlobalValue.getInstance().getCertEnvType() == CertEnvType.MASS) {
            url = "am/v1/userCenter/user/getAuthCode";
        }
        return getBaseUrl() + url;
    }


    /**
     * 绑定证书
     *
     * @return String
     */
    public String bindCert() {
        String url = "am/v1/doctor/cert/bindCertInfoNew";
        if (GlobalValue.getInstance().getCertEnvType() == CertEnvType.MASS) {
            url = "am/v1/userCenter/user/bindCert";
        }
        return getBaseUrl() + url;
    }

    /**
     * 获取证书信息
     *
     * @return String
     */
    public String getCertInfo() {
        String url = "am/v1/doctor/cert/viewMyCert";
        if (GlobalValue.getInstance().getCertEnvType() == CertEnvType.MASS) {
            url = "am/v1/userCenter/user/getCert";
        }
        return getBaseUrl() + url;
    }

    /**
     * 获取用户信息
     *
     * @return String
     */
    public String getUserInfo() {
        String url = "am/v1/doctor/getDoctorBaseInfo";
        if (GlobalValue.getInstance().getCertEnvType() == CertEnvType.MASS) {
            url = "am/v1/userCenter/user/getUserInfo";
        }
        return getBaseUrl() + url;
    }


}
