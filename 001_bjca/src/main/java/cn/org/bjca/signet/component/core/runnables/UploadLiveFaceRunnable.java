/*
 * Reads the best face image at the path stored in SignetResultFactory.tmpResult, Base64-encodes it
 * and uploads it with the user's access token. A success reply sends MSG_LIVE_CHECK_SUCCESS, and
 * nothing is written to the result maps. Failures while reading the file or sending the request
 * all reach AndroidUtil.handleException as SignetApiException, and the progress dialog is closed
 * in every case.
 */
package cn.org.bjca.signet.component.core.runnables;

import android.content.Context;
import android.os.Handler;

import cn.org.bjca.mssp.server.protocol.mobile2.UploadLiveImageResponse;
import cn.org.bjca.signet.component.core.database.CoreDataBaseDao;
import cn.org.bjca.signet.component.core.exceptions.SignetApiException;
import cn.org.bjca.signet.component.core.factory.SignetResultFactory;
import cn.org.bjca.signet.component.core.interfaces.CoreConstsInterface;
import cn.org.bjca.signet.component.core.utils.AndroidUtil;
import cn.org.bjca.signet.component.core.utils.DialogUtil;
import cn.org.bjca.signet.component.core.utils.HttpUtil;
import cn.org.bjca.signet.component.core.utils.ShareStoreUtil;
import cn.org.bjca.signet.component.core.utils.StringUtil;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * 上传活体检测照片
 */
public class UploadLiveFaceRunnable implements CoreConstsInterface.ServInterfaceConst, CoreConstsInterface.MsgWhatConsts, Runnable {

    private Context context;
    private Handler mainHandler;

    public UploadLiveFaceRunnable(Context context, Handler handler) {
        this.context = context;
        this.mainHandler = handler;
        DialogUtil.showProcessDialog(context);
    }

    @Override
    public void run() {
        try {
            String msspID = ShareStoreUtil.getInfo(context, "CURRENT_MSSP_ID");
            String image;
            // The inner catch takes any exception, including the one thrown when the path entry is
            // missing, and rewraps it. This lets the outer handler, which catches only
            // SignetApiException, still report the failure.
            try {
                // The whole file is loaded into memory and encoded without line breaks, because
                // StringUtil uses NO_WRAP.
                image = StringUtil.base64Encode(Files.readAllBytes(new File(SignetResultFactory.tmpResult.get("TEMP_BESTFACE_PATH")).toPath()));
            } catch (Exception e) {
                throw new SignetApiException(e.getMessage());
            }
            // These keys become the JSON field names when HttpUtil serializes the map.
            Map<String, String> request = new HashMap<String, String>();
            request.put("accessToken", CoreDataBaseDao.getDaoInstance(context).getInfo(msspID, "_TOKEN"));
            request.put("image", image);
            UploadLiveImageResponse response = HttpUtil.postRequest(context, REQ_UPLOAD_LIVE_IMG, request, UploadLiveImageResponse.class);
            if (!response.getErrCode().equalsIgnoreCase(RESP_SUCCESS)) {
                throw new SignetApiException(response.getErrCode(), response.getErrMsg());
            }
            AndroidUtil.sendMessage(MSG_LIVE_CHECK_SUCCESS, null, mainHandler);
        } catch (SignetApiException e) {
            AndroidUtil.handleException(e, mainHandler);
        } finally {
            DialogUtil.closeProcessDialog();
        }
    }
}
