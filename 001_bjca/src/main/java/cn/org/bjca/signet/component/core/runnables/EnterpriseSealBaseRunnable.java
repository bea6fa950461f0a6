/*
 * Fetches the current user's enterprise name and seal list on a worker thread. run resolves the
 * token from the current user ID and calls the static getEnterpriseSeal. It then copies the name,
 * the list and a success code into the shared result map, where EnterpriseSealBaseFactory reads
 * them, before posting MSG_ACTIVITY_FINISH. The progress dialog opened in the constructor is
 * closed in finally.
 */
package cn.org.bjca.signet.component.core.runnables;

import android.content.Context;
import android.os.Handler;

import cn.org.bjca.mssp.server.protocol.mobile2.GetEnterpriseSealRequest;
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
 * 获取企业印章列表
 */
public class EnterpriseSealBaseRunnable implements CoreConstsInterface.BundleConsts, CoreConstsInterface.ServInterfaceConst, CoreConstsInterface.MsgWhatConsts, Runnable {

    private Context context;
    private Handler mainHandler;

    public EnterpriseSealBaseRunnable(Context context, Handler handler) {
        this.context = context;
        this.mainHandler = handler;
        DialogUtil.showProcessDialog(context);
    }

    @Override
    public void run() {
        try {
            String msspID = ShareStoreUtil.getInfo(context, "CURRENT_MSSP_ID");
            String accessToken = CoreDataBaseDao.getDaoInstance(context).getInfo(msspID, "_TOKEN");
            // A server error throws here, so none of the result entries below are written for a
            // failed call.
            EnterPriseSealResponse response = getEnterpriseSeal(context, accessToken);
            SignetResultFactory.resultMap.put("ENTERPRISE_NAME", response.getName());
            SignetResultFactory.resultMap.put("ENTERPRISE_SEAL_LIST", response.getEnterpriseSeal());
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
     * Static and package-visible, so it can be called within this package without an instance. It
     * needs only a Context and a token. It either returns a response whose code matched
     * RESP_SUCCESS ignoring case, or throws a SignetApiException with the server's code and
     * message.
     */
    static EnterPriseSealResponse getEnterpriseSeal(Context context, String accessToken) throws SignetApiException {
        GetEnterpriseSealRequest request = new GetEnterpriseSealRequest();
        request.setAccessToken(accessToken);
        EnterPriseSealResponse response = HttpUtil.postRequest(context, REQ_ENTERPRISE_SEAL, request, EnterPriseSealResponse.class);
            if (!response.getErrCode().equalsIgnoreCase(RESP_SUCCESS)) {
                throw new SignetApiException(response.getErrCode(), response.getErrMsg());
            }
        return response;
    }
}
