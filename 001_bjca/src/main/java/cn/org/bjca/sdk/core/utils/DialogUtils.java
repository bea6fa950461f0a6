/*
 * One shared progress dialog, driven through a main-looper Handler so that showLoading and
 * closeLoading can be called from any thread. The posted steps run on the main thread in the order
 * they were posted.
 */
package cn.org.bjca.sdk.core.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.org.bjca.sdk.core.inner.values.ErrorHint;

/**
 * 加载框，可在任意线程调用
 */
public class DialogUtils {

    private static ProgressDialog loading;
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void showLoading(final Context context) {
        // Checked on the calling thread: a non-Activity context or a finishing Activity shows
        // nothing.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Closes any dialog still showing, so at most one exists at a time.
                closeDialog();
                loading = new ProgressDialog(context);
                loading.setMessage(ErrorHint.USER_NETWORK_LOAD);
                loading.setCancelable(false);
                loading.show();
            }
        });
    }

    public static void closeLoading() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                closeDialog();
            }
        });
    }

    private static void closeDialog() {
        if (loading != null) {
            try {
                loading.dismiss();
            } catch (RuntimeException e) {
                Logs.e("closeLoading", e);
            }
            loading = null;
        }
    }
}
