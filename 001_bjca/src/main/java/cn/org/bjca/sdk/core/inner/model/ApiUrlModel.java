/*
 * Builds full endpoint addresses for the SDK's server calls by adding fixed relative paths to one
 * cached base URL. The base URL is set by initContext, which looks it up through EnvCheck using
 * the environment held in GlobalValue. Until initContext has run with a non-null Context, every
 * getter adds its path to a null base, so the result starts with "null". setEnvType runs that
 * lookup again with the stored context. getStampBindUrl also reads GlobalValue to choose one of
 * two paths.
 */
package cn.org.bjca.sdk.core.inner.model;

import android.content.Context;

import cn.org.bjca.sdk.core.inner.values.CertEnvType;
import cn.org.bjca.sdk.core.inner.values.GlobalValue;
import cn.org.bjca.sdk.core.values.EnvCheck;
import cn.org.bjca.sdk.core.values.EnvType;

public class ApiUrlModel {

    /**
     * Shared instance, created on the first getInstance call.
     */
    private static ApiUrlModel instance;
    private EnvType envType;
    private Context context;
    private String baseUrl;

    private ApiUrlModel() {
    }

    public static ApiUrlModel getInstance() {
        if (instance == null) {
            synchronized (ApiUrlModel.class) {
                instance = new ApiUrlModel();
            }
        }
        return instance;
    }

    /**
     * Stores the type and then rebuilds the base URL through initContext. The URL comes from
     * GlobalValue's env type, so that value must already hold the new environment. If no context
     * has been stored yet, initContext returns early and the base URL stays as it was.
     */
    public void setEnvType(EnvType envType) {
        this.envType = envType;
        initContext(this.context);
    }

    public ApiUrlModel initContext(Context context) {
        // A null context leaves the stored context and the base URL untouched, so an earlier URL
        // survives.
        if (context == null) return instance;
        // Keeps the application context, so this long-lived singleton does not hold a
        // shorter-lived component.
        this.context = context.getApplicationContext();
        setBaseUrl(EnvCheck.getUrlByEnvType(GlobalValue.getInstance().getEnvType()));
        return instance;
    }

    private String setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this.baseUrl;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getBatchSignRequestInfoUrl() {
        return getBaseUrl() + "am/v1/recipe/batchGetSignRequestInfo";
    }

    public String getSignRequestUrl() {
        return getBaseUrl() + "am/v1/forward/signRequest";
    }

    public String getBatchSynSignedDataUrl() {
        return getBaseUrl() + "am/v1/recipe/batchSynSignedData";
    }

    public String getSynSignedByBusinessIdUrl() {
        return getBaseUrl() + "am/v1/forward/synSignedByBusinessId";
    }

    public String getBatchSynSignedBusinessIdUrl() {
        return getBaseUrl() + "am/v1/recipe/batchSynSignedBusinessId";
    }

    public String getUserAuthSignUrl() {
        return getBaseUrl() + "am/v1/doctor/getUserAuthSign";
    }

    public String getAuthenticationUrl() {
        return getBaseUrl() + "am/v1/bjca/authentication";
    }

    public String getStampBindUrl() {
        String stampBindUrl = "am/v1/doctor/stamp/bind";
        CertEnvType certEnvType = GlobalValue.getInstance().getCertEnvType();
        // In the MASS certificate environment the stamp image is sent as the user's head image
        // instead. With base B the result is B + "am/v1/userCenter/user/setHeadImage" rather than
        // B + "am/v1/doctor/stamp/bind".
        if (certEnvType == CertEnvType.MASS) {
            stampBindUrl = "am/v1/userCenter/user/setHeadImage";
        }
        return getBaseUrl() + stampBindUrl;
    }

    public String getSelfSignAuthUrl() {
        return getBaseUrl() + "am/v1/selfSign/authSign";
    }

    public String getSelfSignSureUrl() {
        return getBaseUrl() + "am/v1/selfSign/sure";
    }

    public String getSelfSignQuitUrl() {
        return getBaseUrl() + "am/v1/selfSign/quit";
    }

    public String getSelfSignInfoUrl() {
        return getBaseUrl() + "am/v1/selfSign/getSelfSignInfo";
    }
}
