/*
 * Checks whether the device has an active, connected network. If so, it posts MSG_NETCHECK_SUCCESS
 * so the flow can go on. If not, it writes the network-unusable error code and message into
 * resultMap and posts MSG_ACTIVITY_FINISH. It shows no progress dialog and makes no server call.
 */
package cn.org.bjca.signet.component.core.runnables;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import cn.org.bjca.signet.component.core.factory.SignetResultFactory;
import cn.org.bjca.signet.component.core.interfaces.CoreConstsInterface;
import cn.org.bjca.signet.component.core.utils.AndroidUtil;

/**
 * 网络检查
 */
public class NetCheckRunnable implements CoreConstsInterface.ErrCodeConsts, CoreConstsInterface.ErrMsgConsts, CoreConstsInterface.MsgWhatConsts, Runnable {

    private Context context;
    private Handler mainHandler;

    public NetCheckRunnable(Context context, Handler handler) {
        this.context = context;
        this.mainHandler = handler;
    }

    @Override
    public void run() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and a missing active network are both treated as
        // disconnected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            AndroidUtil.sendMessage(MSG_NETCHECK_SUCCESS, null, mainHandler);
        } else {
            SignetResultFactory.resultMap.put("ERR_CODE", ERR_CODE_NET_UNUSEABLE);
            SignetResultFactory.resultMap.put("ERR_MSG", ERR_MSG_NET_UNUSEABLE);
            AndroidUtil.sendMessage(MSG_ACTIVITY_FINISH, null, mainHandler);
        }
    }
}
