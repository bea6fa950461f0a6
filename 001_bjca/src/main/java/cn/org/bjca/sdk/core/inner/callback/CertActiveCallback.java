/*
 * Connects certificate activation to the public listener. On success it first saves the user ID,
 * the two IDs and the stamp picture through LocalDataManager, then reports status and message. On
 * failure it only reports. Both paths send a CertResultBean as JSON, so callers get the same shape
 * either way.
 */
package cn.org.bjca.sdk.core.inner.callback;

import android.content.Context;

import cn.org.bjca.sdk.core.bean.CertResultBean;
import cn.org.bjca.sdk.core.inner.bean.CertActiveBean;
import cn.org.bjca.sdk.core.inner.listener.ICertActive;
import cn.org.bjca.sdk.core.kit.YWXListener;
import cn.org.bjca.sdk.core.manage.LocalDataManager;

/**
 * 证书激活结果：成功时保存用户身份，并回调给调用方
 */
public class CertActiveCallback implements ICertActive {

    private Context context;
    private YWXListener listener;

    public CertActiveCallback(Context context, YWXListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void success(CertActiveBean bean) {
        // appId 为Signet返回的msspID，msspAppId 为MSSP应用ID
        LocalDataManager.save("userId", bean.getUserId());
        LocalDataManager.save("msspId", bean.getAppId());
        LocalDataManager.save("appId", bean.getMsspAppId());
        LocalDataManager.save("stampPic", bean.getStampPic());
        listener.callback(new CertResultBean(bean.getStatus(), bean.getMessage()).toJson());
    }

    @Override
    public void failure(CertActiveBean bean) {
        // Nothing is stored on failure, so identity values saved earlier stay as they were.
        listener.callback(new CertResultBean(bean.getStatus(), bean.getMessage()).toJson());
    }
}
