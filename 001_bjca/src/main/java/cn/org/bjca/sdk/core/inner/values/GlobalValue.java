/*
 * Process-wide singleton holding SDK session settings: the application context, client id, server
 * environment, certificate environment, a cached PIN with two flags that decide whether it is
 * remembered, a temporary bean and action-bar styling. initLocalData must run first. It saves or
 * restores the client id, keeps the context and sets the common network headers. Until it has run,
 * setEnvType only stores the value and does not refresh DoctorUrl. ApiUrlModel reads envType and
 * mCertEnvType from here to build request URLs.
 */
package cn.org.bjca.sdk.core.inner.values;

import android.content.Context;
import android.text.TextUtils;

import cn.org.bjca.sdk.core.bean.ActionbarBean;
import cn.org.bjca.sdk.core.inner.bean.TempBean;
import cn.org.bjca.sdk.core.manage.LocalDataManager;
import cn.org.bjca.sdk.core.utils.network.NetHeaderManager;
import cn.org.bjca.sdk.core.values.DoctorUrl;
import cn.org.bjca.sdk.core.values.EnvType;

public final class GlobalValue {

    private static GlobalValue mGlobalValue;
    private Context mContext;
    private String userPin;
    private boolean tipSavePin = true;
    private boolean needSavePin = false;
    /**
     * Defaults to the PUBLIC server environment, just as the certificate environment defaults to
     * DOCTOR, until changed.
     */
    private EnvType envType = EnvType.PUBLIC;
    private TempBean tempBean;
    /**
     * Public and preset to "list". No code shown here reads it.
     */
    public String submitSignResultType = "list";
    private String clientId;
    private CertEnvType mCertEnvType = CertEnvType.DOCTOR;
    private ActionbarBean actionBarBean;
    /**
     * Static, so it is shared by the whole process and not tied to the instance.
     */
    public static boolean hideSignLoading;

    public static GlobalValue getInstance() {
        if (mGlobalValue == null) {
            synchronized (GlobalValue.class) {
                if (mGlobalValue == null) {
                    mGlobalValue = new GlobalValue();
                }
            }
        }
        return mGlobalValue;
    }

    public CertEnvType initCertEnvType(CertEnvType env) {
        this.mCertEnvType = env;
        return this.mCertEnvType;
    }

    /**
     * Maps an ordinal to a CertEnvType. If the enum has N constants, 0 to N-1 select in
     * declaration order, and -1 or N fall back to DOCTOR.
     */
    public CertEnvType initCertEnvType(int envInt) {
        CertEnvType env = CertEnvType.DOCTOR;
        int length = CertEnvType.values().length;
        if (envInt >= 0 && envInt < length) {
            env = CertEnvType.values()[envInt];
        }
        return initCertEnvType(env);
    }

    public CertEnvType getCertEnvType() {
        return mCertEnvType;
    }

    public void initLocalData(Context context, String clientId) {
        // A non-empty id is saved for later launches. An empty or null id is replaced by the one
        // saved earlier, which may itself be empty.
        if (!TextUtils.isEmpty(clientId)) {
            LocalDataManager.save("clientId", clientId);
        } else {
            clientId = LocalDataManager.getString("clientId");
        }
        // The context must not be null, because it is used here before anything else.
        this.mContext = context.getApplicationContext();
        setClientId(clientId);
        // The headers are built from the context argument as passed, not from the application
        // context.
        NetHeaderManager.getStance().initHeaderCommon(context, clientId);
    }

    public Context getContext() {
        return mContext;
    }

    public String getUserPin() {
        return userPin;
    }

    public void setUserPin(String userPin) {
        this.userPin = userPin;
    }

    public boolean isTipSavePin() {
        return tipSavePin;
    }

    public void setTipSavePin(boolean tipSavePin) {
        this.tipSavePin = tipSavePin;
    }

    public boolean isNeedSavePin() {
        return needSavePin;
    }

    public void setNeedSavePin(boolean needSavePin) {
        this.needSavePin = needSavePin;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    /**
     * All three conditions must hold. For example, a PIN entered with both flags true is
     * remembered, but setting tipSavePin to false stops that whatever needSavePin is.
     */
    public boolean shouldRememberPin() {
        return tipSavePin && needSavePin && !TextUtils.isEmpty(userPin);
    }

    public EnvType getEnvType() {
        return envType;
    }

    public void setEnvType(EnvType envType) {
        this.envType = envType;
        // Without a context, DoctorUrl is not refreshed. ApiUrlModel still needs its own
        // initContext or setEnvType call to pick up the new environment.
        if (mContext != null) {
            DoctorUrl.getInstance(mContext).initUrl();
        }
    }

    public TempBean getTempBean() {
        return tempBean;
    }

    public void setTempBean(TempBean tempBean) {
        this.tempBean = tempBean;
    }

    public void setActionBarBean(ActionbarBean actionBarBean){
        this.actionBarBean = actionBarBean;
    }

    public ActionbarBean getActionBarBean(){
        return actionBarBean;
    }
}
