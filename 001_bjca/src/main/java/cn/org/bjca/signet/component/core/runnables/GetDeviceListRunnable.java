/*
 * Retrieves from the server the devices registered for the current user and returns them as
 * DeviceInfo objects in resultMap["DEVICE_LIST"], then posts MSG_ACTIVITY_FINISH to the main
 * handler. The constructor opens the progress dialog and run() closes it in finally, whichever
 * path is taken. A response whose errCode differs, ignoring case, from RESP_SUCCESS becomes a
 * SignetApiException, which goes to AndroidUtil.handleException just like a token or HTTP failure.
 */
package cn.org.bjca.signet.component.core.runnables;

import android.content.Context;
import android.os.Handler;

import cn.org.bjca.mssp.server.protocol.mobile.GetDeviceRequest;
import cn.org.bjca.mssp.server.protocol.mobile.GetDeviceResponse;
import cn.org.bjca.signet.component.core.bean.params.DeviceInfo;
import cn.org.bjca.signet.component.core.database.CoreDataBaseDao;
import cn.org.bjca.signet.component.core.exceptions.SignetApiException;
import cn.org.bjca.signet.component.core.factory.SignetResultFactory;
import cn.org.bjca.signet.component.core.interfaces.CoreConstsInterface;
import cn.org.bjca.signet.component.core.utils.AndroidUtil;
import cn.org.bjca.signet.component.core.utils.DialogUtil;
import cn.org.bjca.signet.component.core.utils.HttpUtil;
import cn.org.bjca.signet.component.core.utils.JsonUtil;
import cn.org.bjca.signet.component.core.utils.ShareStoreUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取用户设备列表
 */
public class GetDeviceListRunnable implements CoreConstsInterface.BundleConsts, CoreConstsInterface.ServInterfaceConst, CoreConstsInterface.MsgWhatConsts, Runnable {

    private Context context;
    private Handler mainHandler;

    public GetDeviceListRunnable(Context context, Handler handler) {
        this.context = context;
        this.mainHandler = handler;
        DialogUtil.showProcessDialog(context);
    }

    @Override
    public void run() {
        try {
            String msspID = ShareStoreUtil.getInfo(context, "CURRENT_MSSP_ID");
            // The access token stored for the current msspID is the only field this request
            // carries.
            String accessToken = CoreDataBaseDao.getDaoInstance(context).getInfo(msspID, "_TOKEN");
            GetDeviceRequest request = new GetDeviceRequest();
            request.setAccessToken(accessToken);
            GetDeviceResponse response = HttpUtil.postRequest(context, REQ_GET_DEVICELIST, request, GetDeviceResponse.class);
            // errCode is dereferenced directly, so the response must always include it.
            if (!response.getErrCode().equalsIgnoreCase(RESP_SUCCESS)) {
                throw new SignetApiException(response.getErrCode(), response.getErrMsg());
            }
            List<DeviceInfo> deviceList = new ArrayList<DeviceInfo>();
            // The response holds devices as untyped objects, so each one is round-tripped through
            // JSON to map its fields onto DeviceInfo. An empty array gives an empty list, which is
            // still reported as success.
            for (Object device : response.getDevices()) {
                deviceList.add(JsonUtil.json2Object(JsonUtil.object2Json(device), DeviceInfo.class));
            }
            // Error code and message are written only after the list, so the caller sees success
            // only with a complete list.
            SignetResultFactory.resultMap.put("DEVICE_LIST", deviceList);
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
