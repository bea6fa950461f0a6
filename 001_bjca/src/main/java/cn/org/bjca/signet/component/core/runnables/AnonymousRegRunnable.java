/*
 * Registers a user by anonymous ID and auth code on a worker thread. The constructor shows the
 * progress dialog. run posts the appId, the IDs from the Bundle and the device info to the
 * anonymous-registration service, then stores the returned user through PrecheckRunnable.saveUser
 * and tells the main handler to open the activation page. Server errors arrive as
 * SignetApiException and go to AndroidUtil.handleException, and the finally block closes the
 * dialog.
 */
package cn.org.bjca.signet.component.core.runnables;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import cn.org.bjca.mssp.server.protocol.mobile2.ActiveDeviceResponse;
import cn.org.bjca.signet.component.core.exceptions.SignetApiException;
import cn.org.bjca.signet.component.core.interfaces.CoreConstsInterface;
import cn.org.bjca.signet.component.core.utils.AndroidUtil;
import cn.org.bjca.signet.component.core.utils.DialogUtil;
import cn.org.bjca.signet.component.core.utils.HttpUtil;
import cn.org.bjca.signet.component.core.utils.ShareStoreUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 匿名(账号)注册
 */
public class AnonymousRegRunnable implements CoreConstsInterface.BundleConsts, CoreConstsInterface.ServInterfaceConst, CoreConstsInterface.MsgWhatConsts, Runnable {

    private Context context;
    private Handler mainHandler;
    private Bundle bundle;

    public AnonymousRegRunnable(Context context, Handler handler, Bundle bundle) {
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
            request.put("userId", bundle.getString(BUNDLE_KEY_ANONYMOUS_ID));
            request.put("authCode", bundle.getString(BUNDLE_KEY_ANONYMOUS_AUTHCODE));
            request.put("deviceInfo", AndroidUtil.getDeviceInfo(context));
            ActiveDeviceResponse response = HttpUtil.postRequest(context, REQ_ANONYMOUS_REG, request, ActiveDeviceResponse.class);
            // The code is compared ignoring case, so a success code that differs only in letter
            // case still counts as success.
            if (!response.getErrCode().equalsIgnoreCase(RESP_SUCCESS)) {
                throw new SignetApiException(response.getErrCode(), response.getErrMsg());
            }
            // The user is saved before the message is posted, so the handler is notified only
            // after storage is done.
            PrecheckRunnable.saveUser(context, response);
            AndroidUtil.sendMessage(MSG_INTO_ACTIVE_PAGE, null, mainHandler);
        } catch (SignetApiException e) {
            AndroidUtil.handleException(e, mainHandler);
        } finally {
            DialogUtil.closeProcessDialog();
        }
    }
}
