/*
 * Downloads one enterprise seal image on a worker thread. The constructor shows the progress
 * dialog and keeps the Bundle with the image ID. run resolves the current user's token and fetches
 * the image through the static getSealImage. It stores the image with a success code in the shared
 * result map for EnterpriseSealImgFactory, then posts MSG_ACTIVITY_FINISH. Errors go to
 * AndroidUtil.handleException, and the dialog is closed in finally.
 */
package cn.org.bjca.signet.component.core.runnables;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import cn.org.bjca.mssp.server.protocol.mobile2.GetEnterpriseSealImageRequest;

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
 * 获取企业印章图片
 */
public class EnterpriseSealImgRunnable implements CoreConstsInterface.BundleConsts, CoreConstsInterface.ServInterfaceConst, CoreConstsInterface.MsgWhatConsts, Runnable {

    private Context context;
    private Handler mainHandler;
    private Bundle bundle;

    public EnterpriseSealImgRunnable(Context context, Handler handler, Bundle bundle) {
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
            // getSealImage is evaluated before the put, so a failure throws first and no image
            // entry is written.
            SignetResultFactory.resultMap.put("ENTERPRISE_SEAL_IMAGE", getSealImage(context, accessToken, bundle.getString(BUNDLE_KEY_IMAGEID)));
            SignetResultFactory.resultMap.put("ERR_CODE", "0x00000000");
            SignetResultFactory.resultMap.put("ERR_MSG", "成功");
            AndroidUtil.sendMessage(MSG_ACTIVITY_FINISH, null, mainHandler);
        } catch (SignetApiException e) {
            AndroidUtil.handleException(e, mainHandler);
        } finally {
            DialogUtil.closeProcessDialog();
        }
    }

    /**
     * The reply is parsed as a raw Map rather than a response bean, so success is tested directly
     * on its errCode entry.
     */
    static String getSealImage(Context context, String accessToken, String imageID) throws SignetApiException {
        GetEnterpriseSealImageRequest request = new GetEnterpriseSealImageRequest();
        request.setAccessToken(accessToken);
        request.setImageID(imageID);
        Map<?, ?> response = HttpUtil.postRequest(context, REQ_ENTERPRISE_SEAL_IMAGE, request, Map.class);
        // Success needs errCode to equal the string "0"; any other value or a missing key throws.
        // String.valueOf turns a missing errCode or errMsg into the text "null".
        if (!"0".equals(response.get("errCode"))) {
            throw new SignetApiException(String.valueOf(response.get("errCode")), String.valueOf(response.get("errMsg")));
        }
        return (String) response.get("image");
    }
}
