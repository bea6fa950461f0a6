/*
 * Base for the SDK's screens. On creation it clears the user pin held in GlobalValue and builds a
 * PermissionChecker, and on every resume it asks that checker about PermissionChecker.PERMISSIONS,
 * opening PermissionActivity for a result when any are missing. Subclasses supply four layout or
 * view ids and call initActionbar after setContentView; it uses the custom bar layout when that id
 * is nonzero and otherwise falls back to setDefaultActionBar, which takes its styling from the
 * global ActionbarBean. onStop closes any loading dialog, and showToast reuses one Toast per
 * activity.
 */
package cn.org.bjca.sdk.core.inner.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.org.bjca.sdk.core.bean.ActionbarBean;
import cn.org.bjca.sdk.core.inner.values.GlobalValue;
import cn.org.bjca.sdk.core.permission.PermissionActivity;
import cn.org.bjca.sdk.core.permission.PermissionChecker;
import cn.org.bjca.sdk.core.utils.DialogUtils;

public abstract class BaseActivity extends AppCompatActivity {

    private String TAG = getClass().getSimpleName();

    /**
     * Fallback status bar colour, used when the custom bar's background is not a plain colour or
     * the ActionbarBean gives none; it must stay a string Color.parseColor accepts.
     */
    private String defaultStatusBarColor = "#333333";

    /**
     * Created in onCreate, so checkPermission must not run before it.
     */
    private PermissionChecker mPermissionsChecker; // 权限检测器

    /**
     * [ 子类需要复写]
     * 1.@return 返回默认actionbar布局ID，为0时不设置默认actionbar
     * 2.需在布局的xml中，获取到title文字控件,返回ID
     * 3.需在布局的xml中，获取到返回按钮，返回ID
     * 4.{@link #getCustomActionViewId()} 不为0时，使用该自定义布局
     */
    protected abstract int getActionBarViewId();

    /**
     * Id of the title TextView inside the default bar layout; it is looked up only when
     * ActionbarBean supplies a title or title colour.
     */
    protected abstract int getTitleViewId();

    /**
     * Id of the back ImageView inside the default bar layout; it is looked up only when
     * ActionbarBean has a nonzero back icon.
     */
    protected abstract int getActionBarBackViewId();

    /**
     * When nonzero, this layout is used as the bar and no ActionbarBean styling is applied.
     */
    protected abstract int getCustomActionViewId();


    /**
     * A single Toast reused by showToast, so a new message replaces the visible text instead of
     * queuing another toast.
     */
    protected Toast mToast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = this.getClass().getSimpleName();

        // Clears any user pin left in the shared GlobalValue singleton each time one of these
        // screens is created.
        GlobalValue.getInstance().setUserPin(null);

        mPermissionsChecker = new PermissionChecker(this);

    }

    /**
     * 处理自定义actionbar
     */
    protected void initActionbar() {
        ActionBar actionBar = null;
        // An exception here, or a null bar such as under a NoActionBar theme, leaves the screen
        // without a custom bar.
        try {
            actionBar = getSupportActionBar();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (actionBar == null) {
            return;
        }
        Window window = getWindow();
        int customView = getCustomActionViewId();
        if (customView == 0) {
            //为0，走默认actionbar
            setDefaultActionBar(actionBar);
        } else {
            // Hide the title, home and up elements so the inflated view is the only bar content.
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            // Inflated with no parent, so the layout's root params are dropped and the
            // MATCH_PARENT params below size it.
            View view = getLayoutInflater().inflate(customView, null);
            ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.MATCH_PARENT);
            // Status bar colouring needs API 21. The colour follows the view's background when it
            // is a ColorDrawable: a root background of #FF1976D2 gives that same status bar
            // colour, and anything else gives #333333.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                actionBar.setElevation(0);
                Drawable actionbarBackGround = view.getBackground();
                if (actionbarBackGround instanceof ColorDrawable) {
                    int color = ((ColorDrawable) actionbarBackGround).getColor();
                    window.setStatusBarColor(color);
                } else {
                    window.setStatusBarColor(Color.parseColor(defaultStatusBarColor));
                }
            }
            actionBar.setCustomView(view, params);
            // Zeroing the Toolbar's content insets removes its default start inset, so the custom
            // view spans the full width.
            if (view.getParent() instanceof Toolbar) {
                Toolbar parent = (Toolbar) view.getParent();
                parent.setContentInsetsAbsolute(0, 0);
            }
        }
    }

    /**
     * 设置默认的actionbar
     */
    protected void setDefaultActionBar(ActionBar actionBar) {
        int actionbar = getActionBarViewId();
        Window window = getWindow();
        //未复写时不设置actionbar
        if (actionbar == 0) {
            return;
        } else {
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);


            View view = getLayoutInflater().inflate(actionbar, null);
            ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.MATCH_PARENT);

            // Each bean field is applied only when set (non-empty string or nonzero icon), so
            // unset fields keep the layout's own look; Color.parseColor throws
            // IllegalArgumentException on text it cannot parse.
            ActionbarBean actionbarBean = GlobalValue.getInstance().getActionBarBean();
            if (actionbarBean != null) {
                if (!TextUtils.isEmpty(actionbarBean.getActionBarColor()))
                    view.setBackgroundColor(Color.parseColor(actionbarBean.getActionBarColor()));

                if (!TextUtils.isEmpty(actionbarBean.getTitle()))
                    ((TextView) view.findViewById(getTitleViewId())).setText(actionbarBean.getTitle());

                if (!TextUtils.isEmpty(actionbarBean.getTitleColor()))
                    ((TextView) view.findViewById(getTitleViewId())).setTextColor(Color.parseColor(actionbarBean.getTitleColor()));

                if (actionbarBean.getBackIcon() != 0)
                    ((ImageView) view.findViewById(getActionBarBackViewId())).setImageResource(actionbarBean.getBackIcon());

                // The same icon also becomes the bar's up indicator, although the up button was
                // turned off above.
                if (actionbarBean.getBackIcon() != 0)
                    actionBar.setHomeAsUpIndicator(actionbarBean.getBackIcon());
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                actionBar.setElevation(0);
                // Starts from #333333 and is replaced only by a non-empty statusBarColor in the
                // bean.
                int statusBarColor = Color.parseColor(defaultStatusBarColor);
                if (actionbarBean != null && !TextUtils.isEmpty(actionbarBean.getStatusBarColor())) {
                    statusBarColor = Color.parseColor(actionbarBean.getStatusBarColor());
                }
                window.setStatusBarColor(statusBarColor);
            }
            actionBar.setCustomView(view, params);
            if (view.getParent() instanceof Toolbar) {
                Toolbar parent = (Toolbar) view.getParent();
                parent.setContentInsetsAbsolute(0, 0);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This is the result of the permission screen started with code 101. Result code 1 closes
        // this activity; any other result leaves it open, and the next onResume checks again.
        if (requestCode == PERMISSION_REQUEST_CODE && resultCode == 1) {
            finish();
        }
    }


    @Override
    protected void onResume() {
        // Permissions are checked again on every resume, including the return from the permission
        // screen, so a permission that is still missing opens that screen again.
        super.onResume();
        // 缺少权限时, 进入权限配置页面
        checkPermission();
    }


    /**
     * 权限请求requestCode
     */
    private static final int PERMISSION_REQUEST_CODE = 101;

    /**
     * 启动权限请求页面
     *
     */
    private void startPermissionsActivity() {
        // Starts PermissionActivity for a result under PERMISSION_REQUEST_CODE and passes it every
        // permission in PermissionChecker.PERMISSIONS.
        PermissionActivity.start(this, PERMISSION_REQUEST_CODE, PermissionChecker.PERMISSIONS);
    }

    /**
     * 判断是否缺少权限
     *
     */
    public void checkPermission() {
        if (mPermissionsChecker.lacksPermissions(PermissionChecker.PERMISSIONS)) {
            startPermissionsActivity();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closing the shared loading dialog here keeps it from staying on screen after the
        // activity that showed it is hidden.
        DialogUtils.closeLoading();
    }


    @Override
    public void finish() {
        super.finish();
    }

    protected void showToast(String toast) {

        // Null or empty text is ignored.
        if (TextUtils.isEmpty(toast)) {
            return;
        }

        // Created on first use with this activity as context; later calls only swap the text and
        // show it again.
        if (mToast == null) {
            mToast = Toast.makeText(this, toast, Toast.LENGTH_LONG);
            mToast.setDuration(Toast.LENGTH_LONG);
        }
        mToast.setText(toast);
        mToast.show();
    }
}
