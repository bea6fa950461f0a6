/*
 * Downloads the app configuration for the APP_ID held in shared storage, saves it under
 * "OCR_CONFIG" and also caches it in SignetResultFactory.tmpResult. It then posts
 * MSG_GET_OCRCONFIG_SUCCESS, so the caller continues instead of finishing. It needs no logged-in
 * user or token, only the app ID. The progress dialog opens in the constructor and closes in
 * finally, and failures go to AndroidUtil.handleException.
 */
package cn.org.bjca.signet.component.core.runnables;

import android.content.Context;
import android.os.Handler;

import cn.org.bjca.mssp.server.protocol.mobile2.GetAppConfigResponse;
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
 * 获取OCR及证件类型配置
 */
public class GetOcrConfigRunnable implements CoreConstsInterface.ServInterfaceConst, CoreConstsInterface.MsgWhatConsts, Runnable {

    private Context context;
    private Handler mainHandler;

    public GetOcrConfigRunnable(Context context, Handler handler) {
        this.context = context;
        this.mainHandler = handler;
        DialogUtil.showProcessDialog(context);
    }

    @Override
    public void run() {
        try {
            Map<String, String> request = new HashMap<String, String>();
            request.put("appId", ShareStoreUtil.getInfo(context, "APP_ID"));
            GetAppConfigResponse response = HttpUtil.postRequest(context, REQ_GET_APP_CONFIG, request, GetAppConfigResponse.class);
            if (!response.getErrCode().equalsIgnoreCase(RESP_SUCCESS)) {
                throw new SignetApiException(response.getErrCode(), response.getErrMsg());
            }
            // The configuration is written both to persistent storage and to the in-memory
            // tmpResult, so later steps in this session can read it without another request.
            ShareStoreUtil.setInfo(context, "OCR_CONFIG", response.getAppConfig());
            SignetResultFactory.tmpResult.put("TEMP_OCR_CONFIG", response.getAppConfig());
            // TEMP_OCR_CURRENT_TIME is set to "1" only when it is absent, so a value already
            // present survives repeated config fetches.
            if (SignetResultFactory.tmpResult.get("TEMP_OCR_CURRENT_TIME") == null) {
                SignetResultFactory.tmpResult.put("TEMP_OCR_CURRENT_TIME", "1");
            }
            AndroidUtil.sendMessage(MSG_GET_OCRCONFIG_SUCCESS, null, mainHandler);
        } catch (SignetApiException e) {
            AndroidUtil.handleException(e, mainHandler);
        } finally {
            DialogUtil.closeProcessDialog();
        }
    }
}
