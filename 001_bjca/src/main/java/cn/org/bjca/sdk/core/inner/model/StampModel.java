/*
 * Uploads a personal stamp image to the server and reports the outcome. setPersonalStamp posts the
 * Base64 image with the client and user ids to the stamp-bind URL from ApiUrlModel. When the
 * response passes netBean.check(), it notifies the listener set through setListener with a success
 * result carrying the image, and it caches the image locally. It then forwards the response to the
 * caller's INet in every case. A static busy flag, set for about two seconds by lockBriefly, makes
 * repeat calls in that window return without sending anything. onCancel reports a cancel result
 * through the same listener.
 */
package cn.org.bjca.sdk.core.inner.model;

import android.app.Activity;

import cn.org.bjca.sdk.core.bean.ResultBean;
import cn.org.bjca.sdk.core.inner.bean.NetBean;
import cn.org.bjca.sdk.core.inner.codec.StringCodec;
import cn.org.bjca.sdk.core.inner.listener.INet;
import cn.org.bjca.sdk.core.inner.values.ErrorCode;
import cn.org.bjca.sdk.core.kit.YWXListener;
import cn.org.bjca.sdk.core.manage.LocalDataManager;
import cn.org.bjca.sdk.core.utils.network.NetManage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public final class StampModel {
    private static StampModel instance;
    /**
     * Held weakly so this long-lived singleton does not keep an Activity alive. Set by
     * initActivity.
     */
    private WeakReference<Activity> activityRef;
    private static boolean stampBusy = false;// 联网锁定


    private StampModel() {
    }

    public static StampModel getInstance() {
        if (instance == null) {
            synchronized (StampModel.class) {
                instance = new StampModel();
            }
        }
        return instance;
    }

    public StampModel initActivity(Activity activity) {
        activityRef = new WeakReference<>(activity);
        return instance;
    }

    /**
     * Receives JSON strings built from ResultBean. When it is null, success and cancel are not
     * reported this way, but the INet callback still fires.
     */
    private YWXListener listener;

    public void onCancel() {
        if (listener != null) {
            ResultBean bean = new ResultBean(ErrorCode.CANCEL, "用户取消操作");
            listener.callback(bean.toJson());
        }
    }

    public final void setPersonalStamp(final String stampBase64, String clientId, String openId, final INet net) {
        if (stampBusy) {
            // A call dropped here gets no callback at all, neither through net nor through the
            // listener.
            return;
        }
        lockBriefly();
        Map<String, Object> queryMap = new HashMap<>();
        ArrayList<String> clientList = new ArrayList<>();
        clientList.add(clientId);
        queryMap.put("clientList", clientList);
        queryMap.put("userId", openId);
        // userId is sent as is and openId is encoded with StringCodec, the same encoding
        // UserModel.getOpenId uses.
        queryMap.put("openId", StringCodec.encode(openId));
        queryMap.put("stampBase64", stampBase64);
        NetManage.post(ApiUrlModel.getInstance().getStampBindUrl(), queryMap, new INet() {
            @Override
            public void callback(NetBean netBean) {
                // The listener and the local save both depend on netBean.check().
                if (netBean.check()) {
                    if (listener != null) {
                        ResultBean bean = new ResultBean(ErrorCode.SUCCESS, "设置个人签章成功");
                        bean.setStampPic(stampBase64);
                        listener.callback(bean.toJson());
                    }
                    saveStampPic(stampBase64);
                }
                // Runs on success and on failure. On success it runs after the listener call and
                // the local save.
                net.callback(netBean);
            }
        });
    }

    /**
     * The task runs once, about 2000 ms later, and cancels its own Timer. The period of 1
     * therefore never leads to a second run.
     */
    private void lockBriefly() {
        stampBusy = true;
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                stampBusy = false;
                timer.cancel();
            }
        }, 2000, 1);
    }

    public final StampModel setListener(YWXListener listener) {
        this.listener = listener;
        return instance;
    }

    /**
     * Saved under the key "stampPic", the same key getStampPic reads.
     */
    public void saveStampPic(String stampPic) {
        LocalDataManager.save("stampPic", stampPic);
    }

    public String getStampPic() {
        return LocalDataManager.getString("stampPic");
    }
}
