/*
 * Registers the device with the server on a worker thread. It builds a request from the stored
 * APP_ID, the device info and the user and organisation fields in the bundle, posts it to
 * m2/activedevice, and on success stores the returned policy, MSSP id, mobile number and token. It
 * then tells mainHandler to open the activation page. The stored APP_POLICY, CURRENT_MSSP_ID and
 * _TOKEN values are what ActiveUserRunnable and AddSignJobIdRunnable read later. A progress dialog
 * is opened in the constructor and closed in run's finally block.
 */
package cn.org.bjca.signet.component.core.runnables;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import cn.org.bjca.signet.component.core.activity.SignetCoreApiActivity;
import cn.org.bjca.signet.component.core.bean.params.EnterpriseInfo;
import cn.org.bjca.signet.component.core.bean.params.UserInfo;
import cn.org.bjca.signet.component.core.bean.protocols.ActiveDeviceRequest;
import cn.org.bjca.mssp.server.protocol.mobile2.ActiveDeviceResponse;
import cn.org.bjca.signet.component.core.database.CoreDataBaseDao;
import cn.org.bjca.signet.component.core.exceptions.SignetApiException;
import cn.org.bjca.signet.component.core.factory.SignetResultFactory;
import cn.org.bjca.signet.component.core.interfaces.CoreConstsInterface;
import cn.org.bjca.signet.component.core.utils.AndroidUtil;
import cn.org.bjca.signet.component.core.utils.DialogUtil;
import cn.org.bjca.signet.component.core.utils.HttpUtil;
import cn.org.bjca.signet.component.core.utils.JsonUtil;
import cn.org.bjca.signet.component.core.utils.ShareStoreUtil;
import cn.org.bjca.signet.component.core.utils.StringUtil;

/**
 * 设备激活接口
 */
public class ActiveDeviceRunnable implements CoreConstsInterface.BundleConsts, CoreConstsInterface.ServInterfaceConst,
        CoreConstsInterface.UserTypeConst, CoreConstsInterface.MsgWhatConsts,
        CoreConstsInterface.RequestCodeConsts, Runnable {

    /**
     * Supplies the values under BUNDLE_KEY_USER_NAME, BUNDLE_KEY_USER_CARDNUMBER,
     * BUNDLE_KEY_CARD_TYPE and BUNDLE_KEY_ENTER_ORG; the name and card number are read again when
     * the user record is written.
     */
    private Bundle bundle;

    private Context mContext;

    private Handler mainHandler;


    private ActiveDeviceRunnable() {
    }

    public ActiveDeviceRunnable(Context context, Handler handler, Bundle bundle) {
        this.bundle = bundle;
        this.mContext = context;
        this.mainHandler = handler;
        // The dialog appears when the object is built, before run starts, and every path through
        // run closes it in the finally block.
        DialogUtil.showProcessDialog(context);
    }

    @Override
    public void run() {
        // Looper.prepare throws if the calling thread already has a Looper, so run must execute on
        // a thread that has none.
        Looper.prepare();
        try {
            ActiveDeviceRequest activeDeviceRequest = new ActiveDeviceRequest();
            activeDeviceRequest.setAppId(ShareStoreUtil.getInfo(mContext, "APP_ID"));
            activeDeviceRequest.setDeviceInfo(AndroidUtil.getDeviceInfo(mContext));
            UserInfo userInfo = new UserInfo();
            userInfo.setName(bundle.getString("BUNDLE_KEY_USER_NAME"));
            userInfo.setIdCard(bundle.getString("BUNDLE_KEY_USER_CARDNUMBER"));
            userInfo.setIdCardType(bundle.getString("BUNDLE_KEY_CARD_TYPE"));
            activeDeviceRequest.setUserInfo(userInfo);
            String enterpriseName = bundle.getString("BUNDLE_KEY_ENTER_ORG");
            // An empty organisation name makes a PERSONAL request with no enterprise info; any
            // other name makes an ENTERPRISE request whose ORG is that name.
            if (StringUtil.isEmpty(enterpriseName)) {
                activeDeviceRequest.setUserType("PERSONAL");
            } else {
                activeDeviceRequest.setUserType("ENTERPRISE");
                EnterpriseInfo enterpriseInfo = new EnterpriseInfo();
                enterpriseInfo.setORG(enterpriseName);
                activeDeviceRequest.setEnterpriseInfo(enterpriseInfo);
            }

            ActiveDeviceResponse activeDeviceResponse = HttpUtil.postRequest(mContext,
                    "m2/activedevice", JsonUtil.object2Json(activeDeviceRequest), ActiveDeviceResponse.class);
            // Codes are compared case-insensitively, so "0x80001003" and "0X80001003" are treated
            // the same.
            if (!activeDeviceResponse.getErrCode().equalsIgnoreCase("0")) {
                // Any failure code other than 0x80001003 becomes a SignetApiException with only
                // the message, which the catch below passes to handleException.
                if (!activeDeviceResponse.getErrCode().equalsIgnoreCase("0x80001003")) {
                    throw new SignetApiException(activeDeviceResponse.getErrMsg());
                } else {
                    DialogUtil.closeProcessDialog();
                    // For code 0x80001003, a REQ_FINDBACK_CERT request turns into an error that
                    // keeps both code and message; any other request code shows a tip dialog
                    // instead.
                    if (Integer.parseInt(String.valueOf(SignetResultFactory.resultMap.get("REQ_CODE"))) == REQ_FINDBACK_CERT) {
                        throw new SignetApiException(activeDeviceResponse.getErrCode(), activeDeviceResponse.getErrMsg());
                    }
                    ((SignetCoreApiActivity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            DialogUtil.showTipMsg(mContext, activeDeviceResponse.getErrMsg(),
                                    mainHandler, DialogUtil.TipDialogType.TYPE_TIP);
                        }
                    });
                    // This return leaves the try block, so the finally block runs but
                    // Looper.loop() below is not reached and no MSG_INTO_ACTIVE_PAGE message is sent.
                    return;
                }
            }

            // Stores APP_POLICY and CURRENT_MSSP_ID in shared storage; ActiveUserRunnable parses
            // APP_POLICY and uses CURRENT_MSSP_ID to find the token saved below.
            ShareStoreUtil.setInfo(mContext, "APP_POLICY", activeDeviceResponse.getAppPolicy());
            ShareStoreUtil.setInfo(mContext, "CURRENT_MSSP_ID", activeDeviceResponse.getMsspID());

            // USER_MSSPID and USER_MOBILE are also put into the shared result map for callers that
            // read results from it.
            SignetResultFactory.resultMap.put("USER_MSSPID", activeDeviceResponse.getMsspID());
            SignetResultFactory.resultMap.put("USER_MOBILE", activeDeviceResponse.getMobile());

            /**
             * 保存msspId到数据库
             */
            CoreDataBaseDao.getDaoInstance(mContext).insertMsspID(activeDeviceResponse.getMsspID());
            // The MSSP id row is inserted first, and each of these updates then fills one field of
            // that row: phone, name, ID card number and the access token that later requests send.
            CoreDataBaseDao.getDaoInstance(mContext).
                    updateInfo(activeDeviceResponse.getMsspID(), "_USER_PHONE", activeDeviceResponse.getMobile());
            CoreDataBaseDao.getDaoInstance(mContext).
                    updateInfo(activeDeviceResponse.getMsspID(), "_USER_NAME", bundle.getString("BUNDLE_KEY_USER_NAME"));
            CoreDataBaseDao.getDaoInstance(mContext).
                    updateInfo(activeDeviceResponse.getMsspID(), "_ID_CARD_NUM", bundle.getString("BUNDLE_KEY_USER_CARDNUMBER"));
            CoreDataBaseDao.getDaoInstance(mContext).
                    updateInfo(activeDeviceResponse.getMsspID(), "_TOKEN", activeDeviceResponse.getAccessToken());

            // Message MSG_INTO_ACTIVE_PAGE is sent only after all values are stored.
            AndroidUtil.sendMessage(MSG_INTO_ACTIVE_PAGE, null, mainHandler);
        } catch (SignetApiException e) {
            // Only SignetApiException is caught here; it is forwarded to mainHandler through
            // handleException.
            AndroidUtil.handleException(e, mainHandler);
        } finally {
            DialogUtil.closeProcessDialog();
        }
        // quitSafely first, so loop() handles only what is already queued and then returns.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
