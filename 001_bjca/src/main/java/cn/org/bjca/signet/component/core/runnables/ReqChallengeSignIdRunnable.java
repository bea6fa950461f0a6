/*
 * Requests a challenge signing task from the server for the current user, authenticated by the
 * stored token. It caches the whole response as JSON in tmpResult["TEMP_ADD_SIGN_RESULT"] and then
 * posts MSG_GET_SIGNDATA_SUCCESS. SignDataFinishRunnable reads that entry when REQ_CODE is
 * REQ_ADD_SIGN or RESQ_REQ_OFFLINE_CERT, so this step must finish before that one. The progress
 * dialog opens in the constructor and closes in finally, and failures go to
 * AndroidUtil.handleException.
 */
package cn.org.bjca.signet.component.core.runnables;

import android.content.Context;
import android.os.Handler;

import cn.org.bjca.mssp.server.protocol.mobile2.ReqChallengSignResponse;
import cn.org.bjca.signet.component.core.bean.protocols.MsspRequestAuthBase;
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
 * 申请离线证书前获取挑战签名任务
 */
public class ReqChallengeSignIdRunnable implements CoreConstsInterface.ServInterfaceConst, CoreConstsInterface.MsgWhatConsts, Runnable {

    private Context context;
    private Handler mainHandler;

    public ReqChallengeSignIdRunnable(Context context, Handler handler) {
        this.context = context;
        this.mainHandler = handler;
        DialogUtil.showProcessDialog(context);
    }

    @Override
    public void run() {
        try {
            String msspID = ShareStoreUtil.getInfo(context, "CURRENT_MSSP_ID");
            MsspRequestAuthBase request = new MsspRequestAuthBase(CoreDataBaseDao.getDaoInstance(context).getInfo(msspID, "_TOKEN"));
            // Version "2.0" is set on every request in this flow: init, challenge, finish and
            // offline certificate.
            request.setVersion("2.0");
            ReqChallengSignResponse response = HttpUtil.postRequest(context, REQ_GET_CHALLENGE_SIGNID, request,
                    ReqChallengSignResponse.class);
            if (!response.getErrCode().equalsIgnoreCase(RESP_SUCCESS)) {
                throw new SignetApiException(response.getErrCode(), response.getErrMsg());
            }
            // The finish step parses this JSON into UserSignDataGroupInitResponse, not
            // ReqChallengSignResponse, so the fields it reads (sign data items, algorithm policy,
            // sign type, data type, group ID) must appear under the same names here.
            SignetResultFactory.tmpResult.put("TEMP_ADD_SIGN_RESULT", JsonUtil.object2Json(response));
            AndroidUtil.sendMessage(MSG_GET_SIGNDATA_SUCCESS, null, mainHandler);
        } catch (SignetApiException e) {
            AndroidUtil.handleException(e, mainHandler);
        } finally {
            DialogUtil.closeProcessDialog();
        }
    }
}
