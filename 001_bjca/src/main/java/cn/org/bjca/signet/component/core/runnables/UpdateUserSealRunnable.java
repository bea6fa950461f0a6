/*
 * Uploads a new handwritten seal image for the current user. Only after the server accepts it is
 * the image stored locally under the user's "_HANDWRITE_IMG" entry. The image, a success code and
 * a message also go into SignetResultFactory.resultMap, and then MSG_ACTIVITY_FINISH is sent to
 * the main handler. Any SignetApiException, from the request or from the server's error code, goes
 * to AndroidUtil.handleException and leaves the local copy unchanged.
 */
package cn.org.bjca.signet.component.core.runnables;

import android.content.Context;
import android.os.Handler;

import cn.org.bjca.mssp.server.protocol.mobile.UpdatePersonalSealRequest;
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
 * 更新用户手写签名
 */
public class UpdateUserSealRunnable implements CoreConstsInterface.BundleConsts, CoreConstsInterface.ServInterfaceConst, CoreConstsInterface.MsgWhatConsts, Runnable {

    private Context context;
    private Handler mainHandler;
    /**
     * Image content as passed in; it is sent and stored unchanged.
     */
    private String sealData;

    public UpdateUserSealRunnable(Context context, Handler handler, String sealData) {
        this.context = context;
        this.mainHandler = handler;
        this.sealData = sealData;
        DialogUtil.showProcessDialog(context);
    }

    @Override
    public void run() {
        try {
            String msspID = ShareStoreUtil.getInfo(context, "CURRENT_MSSP_ID");
            String accessToken = CoreDataBaseDao.getDaoInstance(context).getInfo(msspID, "_TOKEN");
            UpdatePersonalSealRequest request = new UpdatePersonalSealRequest();
            request.setAccessToken(accessToken);
            request.setImage(sealData);
            // HttpUtil serializes this request object to JSON with Gson.
            MsspResponseBase response = HttpUtil.postRequest(context, RESQ_UPDATE_PERSONAL_SEAL, request, MsspResponseBase.class);
            if (!response.getErrCode().equalsIgnoreCase(RESP_SUCCESS)) {
                throw new SignetApiException(response.getErrCode(), response.getErrMsg());
            }
            // The local update runs only after the success check, so a rejected upload never
            // replaces the stored seal.
            CoreDataBaseDao.getDaoInstance(context).updateInfo(msspID, "_HANDWRITE_IMG", sealData);
            SignetResultFactory.resultMap.put("USER_SIGN_IMAGE", sealData);
            // The success code and message are written next to the image, so the caller gets the
            // full result from resultMap alone.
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
