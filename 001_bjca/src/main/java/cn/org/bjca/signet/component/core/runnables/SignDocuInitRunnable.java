/*
 * First step of document signing: it sends the document ID and image from the caller's Bundle,
 * with the stored access token, to the init endpoint. On success it saves the whole response as
 * JSON, plus the document ID, in SignetResultFactory.tmpResult, where SignDocFinishRunnable reads
 * them. It then sends MSG_GET_SIGNDATA_SUCCESS. Errors reported by the server become
 * SignetApiException and go to AndroidUtil.handleException, and the progress dialog opened by the
 * constructor is closed in every case.
 */
package cn.org.bjca.signet.component.core.runnables;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import cn.org.bjca.signet.component.core.bean.protocols.UserSignDocuInitResponse;
import cn.org.bjca.signet.component.core.database.CoreDataBaseDao;
import cn.org.bjca.signet.component.core.exceptions.SignetApiException;
import cn.org.bjca.signet.component.core.factory.SignetResultFactory;
import cn.org.bjca.signet.component.core.interfaces.CoreConstsInterface;
import cn.org.bjca.signet.component.core.utils.AndroidUtil;
import cn.org.bjca.signet.component.core.utils.DialogUtil;
import cn.org.bjca.signet.component.core.utils.HttpUtil;
import cn.org.bjca.signet.component.core.utils.JsonUtil;
import cn.org.bjca.signet.component.core.utils.ShareStoreUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 文档签名初始化
 */
public class SignDocuInitRunnable implements CoreConstsInterface.BundleConsts, CoreConstsInterface.ServInterfaceConst, CoreConstsInterface.MsgWhatConsts, Runnable {

    private Context context;
    private Handler mainHandler;
    private Bundle bundle;

    public SignDocuInitRunnable(Context context, Handler handler, Bundle bundle) {
        this.context = context;
        this.mainHandler = handler;
        this.bundle = bundle;
        DialogUtil.showProcessDialog(context);
    }

    @Override
    public void run() {
        try {
            // A missing ID comes back as an empty string, not null, and is still used as the token
            // lookup key.
            String msspID = ShareStoreUtil.getInfo(context, "CURRENT_MSSP_ID");
            // A plain map is enough here, because HttpUtil serializes any non-String body with
            // Gson, so these keys become the JSON field names.
            Map<String, String> request = new HashMap<String, String>();
            request.put("version", "2.0");
            request.put("accessToken", CoreDataBaseDao.getDaoInstance(context).getInfo(msspID, "_TOKEN"));
            request.put("docuID", bundle.getString(BUNDLE_KEY_DOCU_ID));
            request.put("docuImage", bundle.getString(BUNDLE_KEY_DOCU_IMAGE));
            UserSignDocuInitResponse response = HttpUtil.postRequest(context, REQ_SIGNDOCU_INIT, request,
                    UserSignDocuInitResponse.class);
            // The compare ignores case, so a success code in any letter case counts as success.
            if (!response.getErrCode().equalsIgnoreCase(RESP_SUCCESS)) {
                throw new SignetApiException(response.getErrCode(), response.getErrMsg());
            }
            // This overwrites any earlier init result, so only the most recent document's task can
            // be finished.
            SignetResultFactory.tmpResult.put("TEMP_SIGNDOC_INIT_RESULT", JsonUtil.object2Json(response));
            SignetResultFactory.tmpResult.put("TEMP_DOCU_ID", bundle.getString(BUNDLE_KEY_DOCU_ID));
            AndroidUtil.sendMessage(MSG_GET_SIGNDATA_SUCCESS, null, mainHandler);
        } catch (SignetApiException e) {
            AndroidUtil.handleException(e, mainHandler);
        } finally {
            DialogUtil.closeProcessDialog();
        }
    }
}
