/*
 * Lets the user draw a personal stamp in a WebView page loaded from the app's assets and upload
 * it. The page reaches this activity through the JavaScript name "android" and calls savePicture
 * with a Base64 string. StampModel then sends that string with the clientId and userId taken from
 * the intent; success closes the screen, and failure shows the returned message. Every exit,
 * whether the back key, the home item or goBack, calls StampModel.onCancel before finishing.
 */
package cn.org.bjca.sdk.core.inner.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.org.bjca.sdk.core.inner.bean.NetBean;
import cn.org.bjca.sdk.core.inner.listener.INet;
import cn.org.bjca.sdk.core.inner.model.StampModel;
import cn.org.bjca.sdk.core.utils.DialogUtils;
import cn.org.bjca.sdk.core.utils.ResUtil;

public class StampActivity extends BaseActivity {

    private WebView mWebView;
    private Activity mActivity;
    private String mClientId;
    private String mUserId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mActivity = this;
        setContentView(ResUtil.getLayoutId(this, "mo_ywqmodule_activity_stamp"));
        initActionbar();
        mWebView = (WebView) findViewById(ResUtil.getId(this, "mo_module_ywq_id_stamp_web"));
        initWebView();

        mWebView.loadUrl("file:///android_asset/ywxStamp/stamp_draw.html");


        // getStringExtra gives null for a missing key, and savePicture passes both values on to
        // StampModel as they are.
        mClientId = getIntent().getStringExtra("clientId");
        mUserId = getIntent().getStringExtra("userId");
    }

    @Override
    protected int getActionBarViewId() {
        return ResUtil.getLayoutId(this, "mo_ywx_module_actionbar_stamp_default");
    }

    @Override
    protected int getTitleViewId() {
        return ResUtil.getId(StampActivity.this, "mo_ywx_module_id_actionbar_title");
    }

    @Override
    protected int getActionBarBackViewId() {
        return ResUtil.getId(StampActivity.this, "mo_ywx_module_id_actionbar_icon_back");
    }

    @Override
    protected int getCustomActionViewId() {
        return ResUtil.getLayoutId(StampActivity.this, "mo_ywx_module_actionbar_stamp");
    }

    @SuppressLint("JavascriptInterface")
    private void initWebView() {

        if (mWebView == null) {
            return;
        }
        // Remote debugging is turned on below only for debuggable builds on API 19 or later.
        // JavaScript must be enabled for the page to call savePicture.
        WebSettings webSettings = mWebView.getSettings();
        /* 调试页面 */
        if (Build.VERSION.SDK_INT >= 19
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDefaultTextEncodingName("UTF-8");
        // File access is refused, and on API 16 or later so is cross access from file URLs; the
        // asset page is not affected.
        webSettings.setAllowFileAccess(false);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);

        }
        webSettings.setAppCacheEnabled(false);
        webSettings.setSavePassword(false);
        webSettings.setSupportZoom(false);

        // Exposes this activity to the page as window.android; only methods marked
        // @JavascriptInterface, here savePicture, can be called from it.
        mWebView.addJavascriptInterface(this, "android");
        mWebView.setFocusableInTouchMode(true);
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new WebViewClient());
    }

    @JavascriptInterface
    public void savePicture(String base64) {
        // The loading dialog is closed in the callback, or by BaseActivity.onStop if the screen is
        // stopped first.
        DialogUtils.showLoading(this);
        StampModel.getInstance().setPersonalStamp(base64, mClientId, mUserId, new INet() {
            @Override
            public void callback(NetBean bean) {
                DialogUtils.closeLoading();
                // bean.check() decides success. On failure the activity stays open with the
                // drawing page, so saving can be tried again.
                if (bean.check()) {
                    mActivity.finish();
                } else {
                    showToast(bean.getMessage());
                }
            }
        });
    }

    public void goBack(View view) {
        // onCancel is called before finish on every exit path, so StampModel is told when the
        // screen closes without a save.
        StampModel.getInstance().onCancel();
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                StampModel.getInstance().onCancel();
                finish();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // The default back handling is replaced rather than called, so the cancel call always
        // comes before finish.
        StampModel.getInstance().onCancel();
        finish();
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
