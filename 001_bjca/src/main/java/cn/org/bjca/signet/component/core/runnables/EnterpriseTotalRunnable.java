/*
 * Fetches the current user's enterprise seal list and then the image of each seal, and publishes
 * the enterprise name and the completed seal list into the shared SignetResultFactory.resultMap
 * before telling the main handler to finish the activity. The constructor shows the progress
 * dialog, and run() closes it in its finally block, so the dialog stays up until run() has
 * executed. A SignetApiException from the token lookup or from either server call goes to
 * AndroidUtil.handleException instead of the success message.
 */
package cn.org.bjca.signet.component.core.runnables;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import cn.org.bjca.signet.component.core.bean.params.EnterpriseSeal;
import cn.org.bjca.signet.component.core.bean.protocols.EnterPriseSealResponse;
import cn.org.bjca.signet.component.core.database.CoreDataBaseDao;
import cn.org.bjca.signet.component.core.exceptions.SignetApiException;
import cn.org.bjca.signet.component.core.factory.SignetResultFactory;
import cn.org.bjca.signet.component.core.interfaces.CoreConstsInterface;
import cn.org.bjca.signet.component.core.utils.AndroidUtil;
import cn.org.bjca.signet.component.core.utils.DialogUtil;
import cn.org.bjca.signet.component.core.utils.HttpUtil;
import cn.org.bjca.signet.component.core.utils.ShareStoreUtil;

/**
 * 获取企业印章列表及各印章图片
 */
public class EnterpriseTotalRunnable implements CoreConstsInterface.BundleConsts, CoreConstsInterface.ServInterfaceConst, CoreConstsInterface.MsgWhatConsts, Runnable {

    private Context context;
    private Handler mainHandler;
    private Bundle bundle;

    public EnterpriseTotalRunnable(Context context, Handler handler, Bundle bundle) {
        this.context = context;
        this.mainHandler = handler;
        this.bundle = bundle;
        DialogUtil.showProcessDialog(context);
    }

    @Override
    public void run() {
        try {
            // The token is found through the msspID saved as CURRENT_MSSP_ID, so a user must
            // already be registered on this device.
            String msspID = ShareStoreUtil.getInfo(context, "CURRENT_MSSP_ID");
            String accessToken = CoreDataBaseDao.getDaoInstance(context).getInfo(msspID, "_TOKEN");
            EnterPriseSealResponse response = EnterpriseSealBaseRunnable.getEnterpriseSeal(context, accessToken);
            // Image requests are made one after another, one per seal. An empty list goes straight
            // to publishing, and a failure on any seal aborts the whole result.
            for (EnterpriseSeal seal : response.getEnterpriseSeal()) {
                seal.setSealImage(EnterpriseSealImgRunnable.getSealImage(context, accessToken, seal.getImageID()));
            }
            SignetResultFactory.resultMap.put("ENTERPRISE_NAME", response.getName());
            SignetResultFactory.resultMap.put("ENTERPRISE_SEAL_TOTAL", response.getEnterpriseSeal());
            // The success pair "0x00000000" and "成功" is the same one the other finishing runnables
            // write.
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
