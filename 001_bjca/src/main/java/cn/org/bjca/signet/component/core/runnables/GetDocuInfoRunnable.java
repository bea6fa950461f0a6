/*
 * Asks the server for a document's URL, status, seal locations and seal image, using the document
 * ID passed in the Bundle, and copies those fields into resultMap for the calling activity. The
 * request and response are plain maps rather than protocol beans, so keys such as "docuURL",
 * "location" and "signImage" must match the server's JSON names exactly. The progress dialog opens
 * in the constructor and closes in finally, and every SignetApiException goes to
 * AndroidUtil.handleException.
 */
package cn.org.bjca.signet.component.core.runnables;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import java.util.HashMap;
import java.util.Map;
import cn.org.bjca.signet.component.core.database.CoreDataBaseDao;
import cn.org.bjca.signet.component.core.exceptions.SignetApiException;
import cn.org.bjca.signet.component.core.factory.SignetResultFactory;
import cn.org.bjca.signet.component.core.interfaces.CoreConstsInterface;
import cn.org.bjca.signet.component.core.utils.AndroidUtil;
import cn.org.bjca.signet.component.core.utils.DialogUtil;
import cn.org.bjca.signet.component.core.utils.HttpUtil;
import cn.org.bjca.signet.component.core.utils.ShareStoreUtil;

/**
 * 获取文档信息及签章位置
 */
public class GetDocuInfoRunnable implements CoreConstsInterface.BundleConsts, CoreConstsInterface.ServInterfaceConst, CoreConstsInterface.MsgWhatConsts, Runnable {

    private Context context;
    private Handler mainHandler;
    private Bundle bundle;

    public GetDocuInfoRunnable(Context context, Handler handler, Bundle bundle) {
        this.context = context;
        this.mainHandler = handler;
        this.bundle = bundle;
        DialogUtil.showProcessDialog(context);
    }

    @Override
    public void run() {
        try {
            String msspID = ShareStoreUtil.getInfo(context, "CURRENT_MSSP_ID");
            String accessToken = CoreDataBaseDao.getDaoInstance(context).getInfo(msspID, "_TOKEN");
            Map<String, String> request = new HashMap<String, String>();
            request.put("accessToken", accessToken);
            // The document ID is read from the Bundle under BUNDLE_KEY_DOCU_ID, so the bundle
            // given to the constructor must not be null.
            request.put("docuID", bundle.getString(BUNDLE_KEY_DOCU_ID));
            Map<?, ?> response = HttpUtil.postRequest(context, REQ_GET_SIGN_LOCATION, request, Map.class);
            // Only the exact string "0" counts as success here, unlike the RESP_SUCCESS check used
            // with the protocol beans. A missing errCode also raises an error, and String.valueOf
            // turns absent fields into "null" rather than throwing.
            if (!"0".equals(response.get("errCode"))) {
                throw new SignetApiException(String.valueOf(response.get("errCode")), String.valueOf(response.get("errMsg")));
            }
            // Values are copied as they arrive, so a key missing from the response stores null in
            // resultMap.
            SignetResultFactory.resultMap.put("DOCU_URL", response.get("docuURL"));
            SignetResultFactory.resultMap.put("DOCU_STATUS", response.get("docuStatus"));
            SignetResultFactory.resultMap.put(SignetResultFactory.SEAL_LOCATION, response.get("location"));
            SignetResultFactory.resultMap.put("DOCU_SEAL_IMAGE", response.get("signImage"));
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
