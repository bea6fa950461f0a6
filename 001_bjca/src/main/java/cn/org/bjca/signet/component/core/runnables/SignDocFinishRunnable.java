/*
 * Second step of document signing: it reads the task that SignDocuInitRunnable stored in
 * SignetResultFactory.tmpResult, signs that task's hash with the user's PIN, and posts the
 * signature to the server. It depends on the init step having succeeded first, because the
 * algorithm, hash and task ID all come from that stored JSON. On success it stores the user ID and
 * task ID in resultMap and sends a message to the main handler. A server or signing error goes
 * through AndroidUtil.handleException instead.
 */
package cn.org.bjca.signet.component.core.runnables;

import android.content.Context;
import android.os.Handler;

import cn.org.bjca.signet.component.core.bean.protocols.MsspResponseBase;
import cn.org.bjca.signet.component.core.bean.protocols.UserSignDocuFinishRequest;
import cn.org.bjca.signet.component.core.bean.protocols.UserSignDocuInitResponse;
import cn.org.bjca.signet.component.core.database.CoreDataBaseDao;
import cn.org.bjca.signet.component.core.exceptions.SignetApiException;
import cn.org.bjca.signet.component.core.factory.SignetResultFactory;
import cn.org.bjca.signet.component.core.interfaces.CoreConstsInterface;
import cn.org.bjca.signet.component.core.utils.AndroidUtil;
import cn.org.bjca.signet.component.core.utils.CalculateUtil;
import cn.org.bjca.signet.component.core.utils.DialogUtil;
import cn.org.bjca.signet.component.core.utils.HttpUtil;
import cn.org.bjca.signet.component.core.utils.JsonUtil;
import cn.org.bjca.signet.component.core.utils.ShareStoreUtil;

/**
 * 文档签名计算并提交
 */
public class SignDocFinishRunnable implements CoreConstsInterface.ServInterfaceConst, CoreConstsInterface.MsgWhatConsts, Runnable {

    private Context context;
    private Handler mainHandler;
    /**
     * Used only for the signing call in run; it is not put into the request sent to the server.
     */
    private String pin;

    public SignDocFinishRunnable(Context context, String pin, Handler handler) {
        this.context = context;
        this.pin = pin;
        this.mainHandler = handler;
        // The dialog opens here, before run starts, and the finally block in run closes it however
        // run ends.
        DialogUtil.showProcessDialog(context);
    }

    @Override
    public void run() {
        try {
            String msspID = ShareStoreUtil.getInfo(context, "CURRENT_MSSP_ID");
            // Rebuilds the typed init response from the JSON string the init step saved, so the
            // two steps share data only through tmpResult.
            UserSignDocuInitResponse init = JsonUtil.json2Object(SignetResultFactory.tmpResult.get("TEMP_SIGNDOC_INIT_RESULT"),
                    UserSignDocuInitResponse.class);
            byte[] signData = CalculateUtil.signDocuFinish(context, init.getSignAlgo(), init.getHash(), pin, msspID);
            UserSignDocuFinishRequest request = new UserSignDocuFinishRequest();
            request.setAccessToken(CoreDataBaseDao.getDaoInstance(context).getInfo(msspID, "_TOKEN"));
            request.setVersion("2.0");
            request.setTaskID(init.getTaskID());
            request.setSignData(signData);
            // HttpUtil turns network failures and unparsable replies into SignetApiException, so
            // the next line always sees a parsed response.
            MsspResponseBase response = HttpUtil.postRequest(context, REQ_SIGNDOCU_FINISH, request, MsspResponseBase.class);
            if (!response.getErrCode().equalsIgnoreCase(RESP_SUCCESS)) {
                throw new SignetApiException(response.getErrCode(), response.getErrMsg());
            }
            // Results are stored before the success message is sent, so the handler can read them
            // when it runs.
            SignetResultFactory.resultMap.put("USER_MSSPID", msspID);
            SignetResultFactory.resultMap.put("SIGN_DATA_JOB_ID", init.getTaskID());
            AndroidUtil.sendMessage(MSG_SIGNDATA_FINISH_SUCCESS, null, mainHandler);
        } catch (SignetApiException e) {
            AndroidUtil.handleException(e, mainHandler);
        } finally {
            DialogUtil.closeProcessDialog();
        }
    }
}
