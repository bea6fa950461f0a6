/*
 * Sends the activation code from the Bundle, together with the app ID and device info, to the
 * server to pre-check and register this device. On success it saves the returned user through
 * saveUser and posts MSG_INTO_ACTIVE_PAGE. saveUser is static and package-private, so it can be
 * called without an instance. The progress dialog opens in the constructor and closes in finally,
 * and errors go to AndroidUtil.handleException.
 */
package cn.org.bjca.signet.component.core.runnables;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import cn.org.bjca.mssp.server.protocol.mobile2.ActiveDeviceResponse;
import cn.org.bjca.signet.component.core.database.CoreDataBaseDao;
import cn.org.bjca.signet.component.core.exceptions.SignetApiException;
import cn.org.bjca.signet.component.core.factory.SignetResultFactory;
import cn.org.bjca.signet.component.core.interfaces.CoreConstsInterface;
import cn.org.bjca.signet.component.core.utils.AndroidUtil;
import cn.org.bjca.signet.component.core.utils.DialogUtil;
import cn.org.bjca.signet.component.core.utils.HttpUtil;
import cn.org.bjca.signet.component.core.utils.ShareStoreUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 使用激活码(authcode)预验证并注册
 */
public class PrecheckRunnable implements CoreConstsInterface.BundleConsts, CoreConstsInterface.ServInterfaceConst, CoreConstsInterface.MsgWhatConsts, Runnable {

    private Context context;
    private Handler mainHandler;
    private Bundle bundle;

    public PrecheckRunnable(Context context, Handler handler, Bundle bundle) {
        this.context = context;
        this.mainHandler = handler;
        this.bundle = bundle;
        DialogUtil.showProcessDialog(context);
    }

    @Override
    public void run() {
        try {
            Map<String, Object> request = new HashMap<String, Object>();
            request.put("appId", ShareStoreUtil.getInfo(context, "APP_ID"));
            request.put("authCode", bundle.getString(BUNDLE_KEY_ACTIVE_CODE));
            request.put("deviceInfo", AndroidUtil.getDeviceInfo(context));
            // A response whose errCode does not match RESP_SUCCESS, ignoring case, stops the flow
            // before anything is saved.
            ActiveDeviceResponse response = HttpUtil.postRequest(context, REQ_PRECHECK, request, ActiveDeviceResponse.class);
            if (!response.getErrCode().equalsIgnoreCase(RESP_SUCCESS)) {
                throw new SignetApiException(response.getErrCode(), response.getErrMsg());
            }
            saveUser(context, response);
            AndroidUtil.sendMessage(MSG_INTO_ACTIVE_PAGE, null, mainHandler);
        } catch (SignetApiException e) {
            AndroidUtil.handleException(e, mainHandler);
        } finally {
            DialogUtil.closeProcessDialog();
        }
    }

    /**
     * Saves a registration result. The app policy and the new msspID (as CURRENT_MSSP_ID) go into
     * shared storage, the msspID and mobile go into resultMap, and a database row is inserted for
     * the msspID before its phone and access token are updated. The other runnables find the token
     * through CURRENT_MSSP_ID and then "_TOKEN", so both the shared-storage write and the token
     * write are needed before they can authenticate.
     */
    static void saveUser(Context context, ActiveDeviceResponse response) throws SignetApiException {
        ShareStoreUtil.setInfo(context, "APP_POLICY", response.getAppPolicy());
        ShareStoreUtil.setInfo(context, "CURRENT_MSSP_ID", response.getMsspID());
        SignetResultFactory.resultMap.put("USER_MSSPID", response.getMsspID());
        SignetResultFactory.resultMap.put("USER_MOBILE", response.getMobile());
        CoreDataBaseDao dao = CoreDataBaseDao.getDaoInstance(context);
        dao.insertMsspID(response.getMsspID());
        dao.updateInfo(response.getMsspID(), "_USER_PHONE", response.getMobile());
        dao.updateInfo(response.getMsspID(), "_TOKEN", response.getAccessToken());
    }
}
