/*
 * Public contract of the signing SDK. Operations that drive a flow take an Activity, a clientId
 * and a YWXListener, and report their outcome to the listener as a JSON string. Quick local
 * queries take a Context and return a value directly; these cover certificate, stamp, PIN
 * exemption, fingerprint state and openId.
 */
package cn.org.bjca.sdk.core.kit;

import android.app.Activity;
import android.content.Context;

import cn.org.bjca.sdk.core.bean.ActionbarBean;
import cn.org.bjca.sdk.core.bean.FingerSignState;
import cn.org.bjca.sdk.core.inner.values.CertEnvType;
import cn.org.bjca.sdk.core.values.EnvType;

import java.util.List;

/**
 * 电子签名SDK对外接口
 */
public interface SdkInterface {

    String getVersion();

    void certDown(Activity activity, String clientId, String phone, YWXListener cb);

    /**
     * Takes a list of event IDs, whereas signForSignAuto and stopSignAuto each take a single ID.
     */
    void sign(Activity activity, String clientId, List<String> eventId, YWXListener cb);

    void keepPin(Activity activity, String clientId, int scene, YWXListener cb);

    void qrDispose(Activity activity, String clientId, String qrCodeUrl, YWXListener cb);

    void drawStamp(Activity activity, String clientId, YWXListener cb);

    void certUpdate(Activity activity, String clientId, YWXListener cb);

    void certResetPin(Activity activity, String clientId, YWXListener cb);

    /**
     * The only listener-based call that takes a Context rather than an Activity;
     * getFingerSignState reads the state back directly.
     */
    void alterFingerSignState(Context context, FingerSignState state, YWXListener cb);

    FingerSignState getFingerSignState(Context context);

    String getOpenId(Context context);

    boolean isPinExempt(Context context);

    void showCertActivity(Activity activity, String clientId, YWXListener cb);

    boolean existsCert(Context context);

    /**
     * Returns its outcome as a String rather than through a listener.
     */
    String clearCert(Context context);

    boolean existsStamp(Context context);

    String getStampPic(Context context);

    void initCertEnvType(CertEnvType envType);

    void setLanguage(String language);

    /**
     * Returns a String for the chosen environment; getServerEnvType reads the setting back.
     */
    String setServerUrl(EnvType type);

    EnvType getServerEnvType();

    /**
     * First of three automatic-signing calls: querying info, signing one event, and stopping for
     * one event.
     */
    void signAutoInfo(Activity activity, String clientId, YWXListener cb);

    void signForSignAuto(Activity activity, String clientId, String eventId, YWXListener ywxListener);

    void stopSignAuto(Activity activity, String clientId, String eventId, YWXListener cb);

    void getUserInfo(Context context, String clientId, YWXListener cb);

    void changeActionBar(ActionbarBean actionbarBean);

    boolean clearPin(Context context);
}
