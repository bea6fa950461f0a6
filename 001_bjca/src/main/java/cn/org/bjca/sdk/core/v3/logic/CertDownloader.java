/*
 * Starts the certificate download flow by opening CertDownActivity with the phone number and
 * client id as extras. The listener is parked in ResultCallbackHelper before the activity starts,
 * so the screen can report its result once through that helper.
 */
package cn.org.bjca.sdk.core.v3.logic;

import android.app.Activity;
import android.content.Intent;

import cn.org.bjca.sdk.core.kit.YWXListener;
import cn.org.bjca.sdk.core.v3.activity.CertDownActivity;

/**
 * 证书下载：打开设置PIN码页面
 */
public class CertDownloader {

    private final Activity activity;
    private final YWXListener listener;

    public CertDownloader(Activity activity, YWXListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void download(String clientId, String phone) {
        // This replaces any listener still waiting from an earlier download that never sent a
        // result.
        ResultCallbackHelper.setListener(listener);
        Intent intent = new Intent(activity, CertDownActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("clientId", clientId);
        activity.startActivity(intent);
    }
}
