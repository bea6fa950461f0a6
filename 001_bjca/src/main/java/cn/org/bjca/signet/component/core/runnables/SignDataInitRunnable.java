/*
 * Starts a signing group on the server for the signId given to the constructor, authenticated by
 * the current user's stored token. It caches the full init response as JSON in
 * tmpResult["TEMP_SIGNINIT_RESULT"] and then posts MSG_GET_SIGNDATA_SUCCESS.
 * SignDataFinishRunnable reads that cache for every request code other than REQ_ADD_SIGN and
 * RESQ_REQ_OFFLINE_CERT, so this step must complete before the finish step runs. The progress
 * dialog opens in the constructor and closes in finally, and failures go to
 * AndroidUtil.handleException.
 */
package cn.org.bjca.signet.component.core.runnables;

import android.content.Context;
import android.os.Handler;

import cn.org.bjca.mssp.server.protocol.mobile2.UserSignDataGroupInitRequest;
import cn.org.bjca.mssp.server.protocol.mobile2.UserSignDataGroupInitResponse;
import cn.org.bjca.signet.component.core.database.CoreDataBaseDao;
import cn.org.bjca.signet.component.core.exceptions.SignetApiException;
import cn.org.bjca.signet.component.core.factory.SignetResultFactory;
import cn.org.bjca.signet.component.core.interfaces.CoreConstsInterface;
import cn.org.bjca.signet.component.core.utils.AndroidUtil;
import cn.org.bjca.signet.component.core.utils.DialogUtil;
import cn.org.bjca.signet.component.core.utils.HttpUtil;
import cn.org.bjca.signet.component.core.utils.JsonUtil;
import cn.org.bjca.signet.component.core.utils.ShareStoreUtil;

/**
 * 签名初始化，获取待签数据
 */
public class SignDataInitRunnable implements CoreConstsInterface.ServInterfaceConst, CoreConstsInterface.MsgWhatConsts, Runnable {

    private Context context;
    private Handler mainHandler;
    private String signId;

    public SignDataInitRunnable(Context context, Handler handler, String signId) {
        this.context = context;
        this.mainHandler = handler;
        this.signId = signId;
        DialogUtil.showProcessDialog(context);
    }

    @Override
    public void run() {
        try {
            String msspID = ShareStoreUtil.getInfo(context, "CURRENT_MSSP_ID");
            UserSignDataGroupInitRequest request = new UserSignDataGroupInitRequest();
            request.setAccessToken(CoreDataBaseDao.getDaoInstance(context).getInfo(msspID, "_TOKEN"));
            request.setVersion("2.0");
            // signId is sent as the group ID. The response brings back the data items, algorithm
            // policy, sign type and data type that the finish step signs with.
            request.setSignDataGroupId(signId);
            UserSignDataGroupInitResponse response = HttpUtil.postRequest(context, REQ_SIGN_DATA_INIT, request,
                    UserSignDataGroupInitResponse.class);
            // A non-success errCode stops the flow before the cache is written, so a stale earlier
            // entry stays in place.
            if (!response.getErrCode().equalsIgnoreCase(RESP_SUCCESS)) {
                throw new SignetApiException(response.getErrCode(), response.getErrMsg());
            }
            // tmpResult holds strings, so the response is stored as JSON, and the finish step
            // parses it back into UserSignDataGroupInitResponse.
            SignetResultFactory.tmpResult.put("TEMP_SIGNINIT_RESULT", JsonUtil.object2Json(response));
            AndroidUtil.sendMessage(MSG_GET_SIGNDATA_SUCCESS, null, mainHandler);
        } catch (SignetApiException e) {
            AndroidUtil.handleException(e, mainHandler);
        } finally {
            DialogUtil.closeProcessDialog();
        }
    }
}
