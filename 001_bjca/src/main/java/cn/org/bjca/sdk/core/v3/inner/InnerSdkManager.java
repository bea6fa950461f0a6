/*
 * Process-wide entry point that validates each public signing and stamp operation before
 * delegating it. Each operation first runs checkParamIsEmpty, which reports code 1003 to the
 * listener, then calls init to set up the shared SDK state for the given clientId. The four
 * CertManager operations also require a local certificate through enableSignP1. The batch methods
 * reject more than SIGN_BATCH_MAX_NUM paths with code 1006 before any initialization, and
 * drawStamp hands off to StampActivity through the StampModel singleton.
 */
package cn.org.bjca.sdk.core.v3.inner;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import cn.org.bjca.sdk.core.bean.CertResultBean;
import cn.org.bjca.sdk.core.bean.ResultBean;
import cn.org.bjca.sdk.core.inner.model.UserModel;
import cn.org.bjca.sdk.core.inner.model.StampModel;
import cn.org.bjca.sdk.core.inner.values.ErrorHint;
import cn.org.bjca.sdk.core.inner.values.GlobalValue;
import cn.org.bjca.sdk.core.kit.YWXListener;
import cn.org.bjca.sdk.core.v3.logic.CertManager;
import cn.org.bjca.sdk.core.v3.logic.GrantSignHelper;
import cn.org.bjca.sdk.core.v3.activity.StampActivity;

import java.util.List;

public class InnerSdkManager extends SdkBase implements InnerInterface {
    private static final String TAG = "SdkInterface";
    static InnerSdkManager mInnerSdkManager = null;
    private static final int SIGN_BATCH_MAX_NUM = 100;

    private InnerSdkManager() {
    }

    /**
     * Lazily creates the single instance; the second null check inside the lock stops two threads
     * that both saw null from each creating one.
     */
    public static InnerSdkManager get() {
        if (mInnerSdkManager == null) {
            synchronized (InnerSdkManager.class) {
                if (mInnerSdkManager == null) {
                    mInnerSdkManager = new InnerSdkManager();
                }
            }
        }
        return mInnerSdkManager;
    }

    /**
     * 企业印章文件签名
     *
     * @param activity PDF签名必传
     * @param clientId 从中心申请
     * @param firmId   企业唯一标识(传企业Id)
     * @param pathList 文件路径列表
     * @param listener 回调
     */
    @Override
    public void signWithFirmId(Activity activity, String clientId, String firmId, List<String> pathList, YWXListener listener) {
        if (checkParamIsEmpty(listener, activity, clientId, pathList)) {
            return;
        }

        // Example: 101 paths are rejected with code 1006 and a message formatted with 100, before
        // init runs; an empty list was already rejected by checkParamIsEmpty.
        if (pathList.size() > SIGN_BATCH_MAX_NUM) {
            listener.callback(new ResultBean("1006", String.format(ErrorHint.SIGN_BATCH_LIMIT_NUMBER, SIGN_BATCH_MAX_NUM)).toJson());
            return;
        }

        // init runs before the certificate check, so the shared models are set up for this
        // clientId first.
        init(activity, clientId);

        if (!enableSignP1(activity, listener)) {
            return;
        }

        CertManager.signWithFirmId(activity, clientId, firmId, pathList, listener);
    }


    /**
     * 团体印章文件签名
     * <p>
     * 团体自动签名、团体私章文件签名
     *
     * @param activity PDF签名必传
     * @param clientId 从中心申请
     * @param pathList 文件地址
     * @param listener 回调
     */
    @Override
    public void signForTeam(Activity activity, String clientId, List<String> pathList, YWXListener listener) {
        if (checkParamIsEmpty(listener, activity, clientId, pathList)) {
            return;
        }

        if (pathList.size() > SIGN_BATCH_MAX_NUM) {
            listener.callback(new ResultBean("1006", String.format(ErrorHint.SIGN_BATCH_LIMIT_NUMBER, SIGN_BATCH_MAX_NUM)).toJson());
            return;
        }

        init(activity, clientId);

        if (!enableSignP1(activity, listener)) {
            return;
        }

        CertManager.signForTeam(activity, clientId, pathList, listener);
    }


    /**
     * 企业自动签名
     *
     * @param activity PDF签名必传
     * @param clientId 从中心申请
     * @param firmId   企业唯一标识(传企业Id)
     * @param scene    场景值
     * @param listener 回调
     */
    @Override
    public void signForSignAuto(Activity activity, String clientId, String firmId, String scene, YWXListener listener) {
        // firmId is required here but scene is not checked, so a null or empty scene is passed on
        // to CertManager.
        if (checkParamIsEmpty(listener, activity, clientId, firmId)) {
            return;
        }

        init(activity, clientId);

        if (!enableSignP1(activity, listener)) {
            return;
        }

        CertManager.signForSignAuto(activity, clientId, firmId, scene, listener);
    }


    /**
     * 结束授权文件签名
     *
     * @param activity PDF签名必传
     * @param clientId 从中心申请
     * @param firmId   企业唯一标识(传企业Id)
     * @param scene    场景值
     * @param listener 回调
     */
    @Override
    public void stopSignAuto(Activity activity, String clientId, String firmId, String scene, YWXListener listener) {
        // Only activity and clientId are required; firmId and scene may be null or empty.
        if (checkParamIsEmpty(listener, activity, clientId)) {
            return;
        }

        init(activity, clientId);

        if (!enableSignP1(activity, listener)) {
            return;
        }

        // CertManager.stopSignAuto takes the listener before scene, the reverse of this method's
        // parameter order.
        CertManager.stopSignAuto(activity, clientId, firmId, listener, scene);
    }

    /**
     * 确认授权
     *
     * @param activity PDF签名必传
     * @param clientId 从中心申请
     * @param firmId   企业唯一标识(传企业Id)
     * @param scene    场景值
     * @param id       中心生成的授权码
     * @param listener 回调
     */
    @Override
    public void sureGrantSign(Activity activity, String clientId, String firmId, String scene, int id, YWXListener listener) {
        // The int id is boxed to an Integer, which is never null and is neither a String nor a
        // List, so any value, including 0, passes the emptiness check.
        if (checkParamIsEmpty(listener, activity, clientId, firmId, scene, id)) {
            return;
        }

        init(activity, clientId);

        // Unlike the signing methods, this path makes no certificate check; a new helper is
        // created for each call.
        GrantSignHelper grantSignHelper = new GrantSignHelper();
        grantSignHelper.sureGrantSign(activity, clientId, firmId, scene, id, listener);
    }

    /**
     * 签章绘制
     *
     * @param activity activity
     * @param clientId clientId
     * @param firmId   firmId
     * @param listener 回调
     */
    @Override
    public void drawStamp(Activity activity, String clientId, String firmId, YWXListener listener) {
        // firmId is not validated and may reach the activity as null.
        if (checkParamIsEmpty(listener, activity, clientId)) {
            return;
        }
        if (null == activity || TextUtils.isEmpty(clientId) || null == listener) {
            throw new Error("参数不能为空");
        }
        init(activity, clientId);

        // A missing certificate is reported as a CertResultBean with code 1001, not as the
        // ResultBean used by enableSignP1.
        if (!CertManager.hasCert(activity)) {
            // 证书不存在，不可签名
            listener.callback(new CertResultBean("1001", ErrorHint.CERT_NOT_EXISTS).toJson());
            return;
        }

        // StampActivity reports its outcome only through this StampModel singleton, via
        // setPersonalStamp and onCancel, so the activity and listener are stored here before it is
        // launched.
        StampModel.getInstance().initActivity(activity);
        StampModel.getInstance().setListener(listener);

        Intent intent = new Intent(activity, StampActivity.class);
        intent.putExtra("clientId", clientId);
        intent.putExtra("firmId", firmId);
        // userId is taken from UserModel after init, not from the caller.
        intent.putExtra("userId", UserModel.getUserId());
        activity.startActivity(intent);
    }

    @Override
    public void setIsHideSignLoading(boolean hide) {
        // Writes a static global flag, so the setting applies process-wide rather than to a single
        // call.
        GlobalValue.hideSignLoading = hide;
    }
}
