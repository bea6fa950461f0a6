/*
 * Refreshes the current user's session with the stored access token on a worker thread. The user
 * ID is read from shared storage when the object is built, and the dialog shown there is closed in
 * run's finally block. On success, run updates the token, name and handwriting image in the
 * database when the server sends them, publishes the user fields into the shared result map and
 * posts MSG_AUTOLOGIN_SUCCESS. A server error becomes a SignetApiException, which goes to
 * AndroidUtil.handleException.
 */
package cn.org.bjca.signet.component.core.runnables;

import android.content.Context;
import android.os.Handler;

import cn.org.bjca.signet.component.core.bean.protocols.UserAutoLoginResponse;
import cn.org.bjca.signet.component.core.database.CoreDataBaseDao;
import cn.org.bjca.signet.component.core.exceptions.SignetApiException;
import cn.org.bjca.signet.component.core.factory.SignetResultFactory;
import cn.org.bjca.signet.component.core.interfaces.CoreConstsInterface;
import cn.org.bjca.signet.component.core.utils.AndroidUtil;
import cn.org.bjca.signet.component.core.utils.DialogUtil;
import cn.org.bjca.signet.component.core.utils.HttpUtil;
import cn.org.bjca.signet.component.core.utils.ShareStoreUtil;
import cn.org.bjca.signet.component.core.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户自动登录
 */
public class AutoLoginRunnable implements CoreConstsInterface.ServInterfaceConst, CoreConstsInterface.MsgWhatConsts, Runnable {

    private Context context;
    private Handler mainHandler;
    private String msspID;

    public AutoLoginRunnable(Context context, Handler handler) {
        this.context = context;
        this.mainHandler = handler;
        // The ID is captured once here, so run uses it even if CURRENT_MSSP_ID changes before the
        // thread starts.
        msspID = ShareStoreUtil.getInfo(context, "CURRENT_MSSP_ID");
        DialogUtil.showProcessDialog(context);
    }

    @Override
    public void run() {
        try {
            CoreDataBaseDao dao = CoreDataBaseDao.getDaoInstance(context);
            Map<String, Object> request = new HashMap<String, Object>();
            // The request is built as a plain map with a fixed version field of "2.0".
            request.put("version", "2.0");
            request.put("appId", ShareStoreUtil.getInfo(context, "APP_ID"));
            request.put("msspID", msspID);
            request.put("accessToken", dao.getInfo(msspID, "_TOKEN"));
            request.put("deviceInfo", AndroidUtil.getDeviceInfo(context));
            UserAutoLoginResponse response = HttpUtil.postRequest(context, REQ_USER_AUTOLOGIN, request,
                    UserAutoLoginResponse.class);
            if (!response.getErrCode().equalsIgnoreCase(RESP_SUCCESS)) {
                throw new SignetApiException(response.getErrCode(), response.getErrMsg());
            }
            // Each stored field is overwritten only with a non-empty value, so an empty reply
            // keeps the previous token, name or image in the database.
            if (!StringUtil.isEmpty(response.getAccessToken())) {
                dao.updateInfo(msspID, "_TOKEN", response.getAccessToken());
            }
            if (!StringUtil.isEmpty(response.getUserName())) {
                dao.updateInfo(msspID, "_USER_NAME", response.getUserName());
            }
            if (!StringUtil.isEmpty(response.getSignImage())) {
                dao.updateInfo(msspID, "_HANDWRITE_IMG", response.getSignImage());
            }
            // Unlike the database, the result map gets the raw response values, so an empty name
            // or image is published as is. The state code is fixed at 0x00000000.
            SignetResultFactory.resultMap.put("USER_MSSPID", msspID);
            SignetResultFactory.resultMap.put("USER_NAME", response.getUserName());
            SignetResultFactory.resultMap.put("USER_SIGN_IMAGE", response.getSignImage());
            SignetResultFactory.resultMap.put("USER_STATE_CODE", "0x00000000");
            AndroidUtil.sendMessage(MSG_AUTOLOGIN_SUCCESS, null, mainHandler);
        } catch (SignetApiException e) {
            AndroidUtil.handleException(e, mainHandler);
        } finally {
            DialogUtil.closeProcessDialog();
        }
    }
}
