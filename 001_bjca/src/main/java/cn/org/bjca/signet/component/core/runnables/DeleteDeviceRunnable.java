/*
 * Removes a bound device from the current user's account on a worker thread. The constructor shows
 * the progress dialog and keeps the Bundle that holds the device ID. run looks up the current user
 * and its token and sends a RemoveDeviceRequest. On success it writes a success code and message
 * into the shared result map for DeleteDeviceFactory to read, then posts MSG_ACTIVITY_FINISH.
 */
package cn.org.bjca.signet.component.core.runnables;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import cn.org.bjca.mssp.server.protocol.mobile.RemoveDeviceRequest;
import cn.org.bjca.signet.component.core.bean.protocols.MsspResponseBase;
import cn.org.bjca.signet.component.core.database.CoreDataBaseDao;
import cn.org.bjca.signet.component.core.exceptions.SignetApiException;
import cn.org.bjca.signet.component.core.factory.SignetResultFactory;
import cn.org.bjca.signet.component.core.interfaces.CoreConstsInterface;
import cn.org.bjca.signet.component.core.utils.AndroidUtil;
import cn.org.bjca.signet.component.core.utils.DialogUtil;
import cn.org.bjca.signet.component.core.utils.HttpUtil;
import cn.org.bjca.signet.component.core.utils.ShareStoreUtil;

/**
 * 删除用户设备
 */
public class DeleteDeviceRunnable implements CoreConstsInterface.BundleConsts, CoreConstsInterface.ServInterfaceConst, CoreConstsInterface.MsgWhatConsts, Runnable {

    private Context context;
    private Handler mainHandler;
    private Bundle bundle;

    public DeleteDeviceRunnable(Context context, Handler handler, Bundle bundle) {
        this.context = context;
        this.mainHandler = handler;
        this.bundle = bundle;
        DialogUtil.showProcessDialog(context);
    }

    @Override
    public void run() {
        try {
            // The user is looked up when run starts, not at construction.
            String msspID = ShareStoreUtil.getInfo(context, "CURRENT_MSSP_ID");
            String accessToken = CoreDataBaseDao.getDaoInstance(context).getInfo(msspID, "_TOKEN");
            RemoveDeviceRequest request = new RemoveDeviceRequest();
            request.setAccessToken(accessToken);
            request.setDeviceID(bundle.getString(BUNDLE_KEY_DEVICE_ID));
            MsspResponseBase response = HttpUtil.postRequest(context, REQ_DELETE_DEVICE, request, MsspResponseBase.class);
            // Any code other than RESP_SUCCESS, compared ignoring case, throws with the server's
            // code and message, so the result-map writes are skipped.
            if (!response.getErrCode().equalsIgnoreCase(RESP_SUCCESS)) {
                throw new SignetApiException(response.getErrCode(), response.getErrMsg());
            }
            // These are written before the message is posted, so the result is in place when the
            // handler reacts.
            SignetResultFactory.resultMap.put("ERR_CODE", "0x00000000");
            SignetResultFactory.resultMap.put("ERR_MSG", "成功");
            AndroidUtil.sendMessage(MSG_ACTIVITY_FINISH, null, mainHandler);
        } catch (SignetApiException e) {
            AndroidUtil.handleException(e, mainHandler);
        } finally {
            DialogUtil.closeProcessDialog();
        }
    }
}
