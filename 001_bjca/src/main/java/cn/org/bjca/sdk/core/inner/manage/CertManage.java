/*
 * Drives certificate download, update, reset and detail lookup against the server and the Signet
 * component. Download, update and reset end in one chain: request an activation code, register
 * with Signet using its auth code, clear saved PIN state, read the RSA and SM2 certificates, and
 * post them to the bind endpoint. The bind reply reaches the caller through ActiveCallback. The
 * steps share instance fields such as context, listener, ids and certType, so a second call on the
 * same instance before the first finishes overwrites its state. certType selects the cleanup and
 * is sent to the server as operateType.
 */
package cn.org.bjca.sdk.core.inner.manage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.org.bjca.sdk.core.bean.CertResultBean;
import cn.org.bjca.sdk.core.bean.ResultBean;
import cn.org.bjca.sdk.core.inner.activity.CertActivity;
import cn.org.bjca.sdk.core.inner.bean.CertActiveBean;
import cn.org.bjca.sdk.core.inner.bean.CertBean;
import cn.org.bjca.sdk.core.inner.bean.DataBean;
import cn.org.bjca.sdk.core.inner.bean.NetBean;
import cn.org.bjca.sdk.core.inner.callback.CertActiveCallback;
import cn.org.bjca.sdk.core.inner.listener.ICertActive;
import cn.org.bjca.sdk.core.inner.listener.INet;
import cn.org.bjca.sdk.core.inner.model.StampModel;
import cn.org.bjca.sdk.core.inner.model.UserModel;
import cn.org.bjca.sdk.core.inner.values.ErrorCode;
import cn.org.bjca.sdk.core.inner.values.ErrorHint;
import cn.org.bjca.sdk.core.inner.values.GlobalValue;
import cn.org.bjca.sdk.core.kit.YWXListener;
import cn.org.bjca.sdk.core.manage.CertCleaner;
import cn.org.bjca.sdk.core.manage.LocalDataManager;
import cn.org.bjca.sdk.core.manage.SignetManager;
import cn.org.bjca.sdk.core.utils.CommUtils;
import cn.org.bjca.sdk.core.utils.DeviceUtil;
import cn.org.bjca.sdk.core.utils.DialogUtils;
import cn.org.bjca.sdk.core.utils.Logs;
import cn.org.bjca.sdk.core.utils.network.NetManage;
import cn.org.bjca.sdk.core.values.DoctorUrl;
import cn.org.bjca.signet.component.core.activity.SignetCoreApi;
import cn.org.bjca.signet.component.core.bean.results.RegisterResult;
import cn.org.bjca.signet.component.core.callback.RegisterCallBack;
import cn.org.bjca.signet.component.core.enums.CertType;
import cn.org.bjca.signet.component.core.enums.RegisterType;

import java.util.HashMap;
import java.util.Map;

/**
 * 证书相关的接口处理
 */
public final class CertManage {

    private Context context;
    private ICertActive certListener;

    /**
     * userId and msspAppId come from the activation-code reply via setIdentity, not from the
     * caller's argument, and appId is set just before binding. ActiveCallback reads all of them,
     * plus phoneNum, when reporting success.
     */
    private String userId = "";
    private String msspAppId = "";
    private String appId = "";
    /**
     * Signet result code that registerSignet treats as success.
     */
    private final String successCode = "0x00000000";
    private String phoneNum = "";
    private String clientId;
    //证书的下载和更新时间的控制
    private CertManage.certTypeEnum certType;

    /**
     * Ordinal order matters: postBindCert sends the ordinal as operateType, so down=0, back=1,
     * update=2 and reset=3. Reordering or inserting constants changes what the server receives.
     */
    private enum certTypeEnum {
        down, back, update, reset
    }

    /**
     * Final step of the chain. It closes the loading dialog opened by postBindCert. On success it
     * saves the stamp picture and reports the outer userId, msspAppId, appId and phoneNum as read
     * at reply time. On failure it maps the status through ErrorCode.
     */
    public class ActiveCallback implements INet {
        private ICertActive listener;

        public ActiveCallback(ICertActive certActive) {
            this.listener = certActive;
        }

        @Override
        public void callback(NetBean bean) {
            DialogUtils.closeLoading();
            if (bean.check()) {
                // 保存印章
                StampModel.getInstance().saveStampPic(((DataBean) bean.getData()).getStampPic());
                CertActiveBean result = new CertActiveBean("0", ErrorHint.SUCCESS, appId,
                        phoneNum, msspAppId, userId, ((DataBean) bean.getData()).getStampPic());
                listener.success(result);
            } else {
                CertActiveBean result = new CertActiveBean(ErrorCode.getErrorCode(bean.getStatus()), bean.getMessage());
                listener.failure(result);
            }
        }
    }

    /**
     * 证书下载接口
     *
     * @param context  上下文
     * @param userId   用户id
     * @param phoneNum 手机号
     * @param listener 回调
     */
    public void download(Context context, String userId, String phoneNum, YWXListener listener) {
        // Sets certType to down before delegating. downloadCert repeats the field assignments, so
        // the update and reset paths, which call it directly, get them too.
        this.context = context;
        this.certListener = new CertActiveCallback(context, listener);
        this.phoneNum = phoneNum;
        this.clientId = userId;
        //每次下载都是首次下载
        certType = certTypeEnum.down;
        downloadCert(context, userId, phoneNum, listener);
    }

    /**
     * 下载证书
     *
     * @param userId         用户ID
     * @param phoneNum       手机号
     * @param callbackListen 回调
     */
    void downloadCert(final Context context, String userId, String phoneNum, final YWXListener callbackListen) {
        this.context = context;
        this.certListener = new CertActiveCallback(context, callbackListen);
        this.clientId = userId;
        this.phoneNum = phoneNum;
        DialogUtils.showLoading(context);
        requestActiveCode(context, userId, phoneNum, new INet() {
            @Override
            public void callback(NetBean bean) {
                DialogUtils.closeLoading();
                if (bean.check()) {
                    DataBean data = (DataBean) bean.getData();
                    // A first download where the server reports an existing certificate is treated
                    // as back. Only a down is changed, so update and reset keep their type.
                    if ((certType == certTypeEnum.down) && data.isHasCert()) {
                        certType = certTypeEnum.back;
                    }
                    activateCert(context, data, callbackListen);
                } else {
                    // On failure the raw NetBean JSON goes straight to the caller and the chain
                    // stops.
                    callbackListen.callback(bean.toJson());
                }
            }
        });
    }

    /**
     * 证书更新
     *
     * @param context        上下文
     * @param userId         用户ID
     * @param callbackListen 回调监听
     */
    public void updateCert(final Context context, final String userId, final YWXListener callbackListen) {
        // certType is set even when the missing-certificate check below returns early.
        certType = certTypeEnum.update;
        if (!UserModel.existsCert()) {
            callbackListen.callback(new CertResultBean("1001",
                    ErrorHint.CERT_NOT_EXISTS).toJson());
            return;
        }

        DialogUtils.showLoading(context);
        // Fetches user info for the phone number and the date fields. The download chain runs only
        // if isUpdateAllowed passes; otherwise code 1007 is returned.
        UserModel.getUserInfo(context, userId, new INet() {
            @Override
            public void callback(NetBean bean) {
                DialogUtils.closeLoading();
                CertResultBean mResultBean;
                if (bean.check()) {
                    DataBean infoBean = (DataBean) bean.getData();
                    String phoneNum = infoBean.getPhoneNum();
                    if (isUpdateAllowed(infoBean)) {
                        downloadCert(context, userId, phoneNum, callbackListen);
                    } else {
                        mResultBean = new CertResultBean("1007",
                                ErrorHint.CERT_UPDATE_TIME_NOT_ALLOW);
                        callbackListen.callback(mResultBean.toJson());
                    }
                } else {
                    mResultBean = new CertResultBean(ErrorCode.getErrorCode(bean.getStatus()), bean.getMessage());
                    callbackListen.callback(mResultBean.toJson());
                }
            }
        });
    }

    public void resetCert(final Context context, final String userId, final YWXListener callbackListen) {
        if (!UserModel.existsCert()) {
            callbackListen.callback(new CertResultBean("1001", ErrorHint.CERT_NOT_EXISTS).toJson());
            return;
        }

        // Unlike update, reset skips the date check and downloads whenever the user-info request
        // succeeds.
        certType = certTypeEnum.reset;
        DialogUtils.showLoading(context);
        UserModel.getUserInfo(context, userId, new INet() {
            @Override
            public void callback(NetBean bean) {
                DialogUtils.closeLoading();
                CertResultBean mResultBean;
                if (bean.check()) {
                    DataBean infoBean = (DataBean) bean.getData();
                    String phoneNum = infoBean.getPhoneNum();
                    downloadCert(context, userId, phoneNum, callbackListen);
                } else {
                    mResultBean = new CertResultBean(ErrorCode.getErrorCode(bean.getStatus()), bean.getMessage());
                    callbackListen.callback(mResultBean.toJson());
                }
            }
        });
    }

    /**
     * 查看证书详情, 【Activity跳转】
     *
     * @param activity       上下文
     * @param userId         用户 ID
     * @param callbackListen 回调
     */
    public void queryCertDetail(final Activity activity, String userId, final YWXListener callbackListen) {
        //1.本地证书判断
        if (!UserModel.existsCert()) {
            callbackListen.callback(new ResultBean("1001", ErrorHint.CERT_NOT_EXISTS).toJson());
            return;
        }

        DialogUtils.showLoading(activity);
        UserModel.getCertInfo(activity, userId, new INet() {
            @Override
            public void callback(NetBean bean) {
                DialogUtils.closeLoading();
                // Built from the raw reply first, so a failure passes the server status and
                // message through. On success it is rewritten after CertActivity is started with
                // the cert details as an extra. The callback fires in both cases.
                final ResultBean mResultBean = new ResultBean(bean.getStatus(), bean.getMessage());
                if (bean.check()) {
                    Intent intent = new Intent(activity, CertActivity.class);
                    CertBean certBean = new CertBean((DataBean) bean.getData());
                    intent.putExtra("certBean", certBean);
                    activity.startActivity(intent);
                    // 修改错误码 为0
                    mResultBean.setStatus("0");
                    // 设置错误消息
                    mResultBean.setMessage("获取证书详情成功，正在跳转证书页面");
                }
                callbackListen.callback(mResultBean.toJson());
            }
        });
    }

    /**
     * 注册签章
     *
     * @param context 上下文
     * @param appId   MSSP appID
     * @param pin     授权码
     */
    private void registerSignet(final Context context, String appId, String pin) {
        // The MSSP app id is set on the Signet instance before registering, so registration runs
        // under it.
        SignetManager.getSignetInstance(context).setAppId(appId);
        SignetCoreApi.useCoreFunc(new RegisterCallBack(context, pin, RegisterType.COORDINATE) {
            @Override
            public void onRegisterResult(RegisterResult result) {
                // On success, binds using the userId stored by setIdentity and the MSSP id
                // returned by registration.
                if (TextUtils.equals(result.getErrCode(), successCode)) {
                    // 证书激活之后，绑定证书到用户
                    bindCert2(userId, result.getMsspID());
                } else {
                    NetBean data = new NetBean();
                    data.setStatus(ErrorCode.getErrorCode(result.getErrCode()));
                    data.setMessage(result.getErrMsg() + "[X]");
                    // This code is reported as status 3000 and not logged. Other codes are logged
                    // and keep their mapped status. Either way the message carries an [X] suffix.
                    if (TextUtils.equals(result.getErrCode(), "0x11000001")) {
                        data.setStatus("3000");
                    } else {
                        Logs.e(result.getErrMsg() + "[errorCode:]" + result.getErrCode());
                    }
                    // The stored status goes through ErrorCode.getErrorCode again before reaching
                    // certListener.failure.
                    CertActiveBean failure = new CertActiveBean(ErrorCode.getErrorCode(data.getStatus()), data.getMessage());
                    certListener.failure(failure);
                }
            }
        });
    }

    /**
     * 请求激活码
     *
     * @param context  应用程序上下文
     * @param userId   用户ID
     * @param phoneNum 手机号
     * @param listener 网络请求回调
     */
    private void requestActiveCode(Context context, String userId, String phoneNum, INet listener) {
        //封装请求参数
        String url = DoctorUrl.getInstance(context).getActiveCode();
        // Sent as query parameters on a GET. The reply's data must be a DataBean, because
        // downloadCert casts it.
        Map<String, String> param = new HashMap<String, String>();
        param.put("clientId", userId);
        param.put("phoneNum", phoneNum);
        NetManage.get(url, param, listener);
    }

    /**
     * 证书激活
     *
     * @param context        上下文
     * @param callbackListen 回调
     */
    private void activateCert(Context context, DataBean dataBean, YWXListener callbackListen) {
        // 设置身份
        setIdentity(dataBean.getUserId(), dataBean.getMsspAppId());

        // 注册签章
        registerSignet(context, dataBean.getMsspAppId(), dataBean.getAuthCode());
    }

    /**
     * 清除保存的PIN后，将证书绑定到用户
     */
    private void bindCert2(String userId, String appId) {
        // 去除保存的PIN
        resetState();

        // 绑定证书部分
        String cert = getRsaCert(appId);
        String sm2Cert = getSm2Cert(appId);
        postBindCert(userId, appId, cert, sm2Cert);
    }

    /**
     * 删除 保存PIN
     */
    private void resetState() {
        // 删除保存的PIN
        LocalDataManager.remove("savePin");
        // Both the current and the older PIN key are cleared, matching the two keys that
        // PinManage.loadPinBean reads.
        LocalDataManager.remove("savePinSafe");
        // 删除 指纹支付的保存
        LocalDataManager.remove("fingerSignOn");

        // Marks that a PIN should be saved and prompted for again after the new certificate is
        // bound.
        GlobalValue.getInstance().setNeedSavePin(true);
        GlobalValue.getInstance().setTipSavePin(true);

        // Local certificate cleanup runs only for down and back; update and reset skip it.
        if (certType == certTypeEnum.back || certType == certTypeEnum.down) {
            CertCleaner.getInstance(context).clean(context);
        }
    }

    /**
     * 将证书串，UserID ，MsspId绑定到服务器
     */
    private void postBindCert(String userId, String appId, String cert, String sm2Cert) {
        // Stored so that ActiveCallback reports it. At this point it holds the MSSP id from
        // registration.
        this.appId = appId;
        String url = DoctorUrl.getInstance(context).bindCert();
        // For example, an update binds with operateType 2, and a first download that the server
        // reports as already having a cert sends 1.
        int operateType = certType.ordinal();
        HashMap<String, Object> param = new HashMap<>();
        param.put("userId", userId);
        param.put("deviceId", DeviceUtil.getDeviceId(context));
        param.put("operateType", operateType);
        param.put("cert", cert);
        param.put("sm2Cert", sm2Cert);
        param.put("deviceType", "01");
        DialogUtils.showLoading(context);
        // The loading dialog opened here is closed by ActiveCallback.
        NetManage.post(url, param, new ActiveCallback(certListener));
    }


    /**
     * 获取用户RSA证书
     *
     * @param appId MSSP ID
     * @return 相应的RSA证书
     */
    private String getRsaCert(String appId) {
        // First sets the Signet app id to the msspAppId field, then looks up the certificate by
        // the id passed in, which in the bind chain is the MSSP id from registration.
        String rsaCert = "";
        SignetManager.getSignetInstance(context).setAppId(msspAppId);
        rsaCert = SignetManager.getCert(context, appId, CertType.RSA_SIGN_CERT);
        return rsaCert;
    }

    /**
     * 获取用户SM2证书
     *
     * @param appId MSSP ID
     * @return 相应的SM2证书
     */
    private String getSm2Cert(String appId) {
        String sm2Cert = "";
        // Same lookup as getRsaCert, for the SM2 signing certificate type.
        SignetManager.getSignetInstance(context).setAppId(msspAppId);
        sm2Cert = SignetManager.getCert(context, appId, CertType.SM2_SIGN_CERT);
        return sm2Cert;
    }

    /**
     * 设置用户身份
     */
    private void setIdentity(String userId, String msspAppId) {
        this.userId = userId;
        this.msspAppId = msspAppId;
    }

    /**
     * 校验证书当前时间是否可更新
     *
     * @return 是不是可以更新
     */
    private boolean isUpdateAllowed(DataBean dataBean) {
        String nowDateStr = dataBean.getNowDate();
        String endDateStr = dataBean.getEndDate();
        int certUpdateTipDay = dataBean.getCertUpdateTipDay();

        // Update is allowed only inside the final tip window. With a tip day of 30, an interval of
        // 20 gives true and 45 gives false; an interval equal to the tip day is rejected.
        int intervalDay = CommUtils.getIntervalDay(nowDateStr, endDateStr);
        if (intervalDay < certUpdateTipDay) {
            return true;
        }

        return false;
    }
}
