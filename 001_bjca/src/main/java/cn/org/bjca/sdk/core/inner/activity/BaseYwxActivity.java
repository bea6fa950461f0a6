/*
 * Base class for pages whose header comes from a custom layout rather than from fixed actionbar
 * view IDs. It returns 0 for the three standard header IDs and sends the custom action view to
 * getHeaderCustomLayoutId, which subclasses override. It also resolves views and strings by
 * resource name through ResUtil.
 */
package cn.org.bjca.sdk.core.inner.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.org.bjca.sdk.core.utils.ResUtil;

/**
 * v3页面基类：头部使用 {@link #getHeaderCustomLayoutId()} 的布局，资源按名称获取
 */
public abstract class BaseYwxActivity extends BaseActivity {

    protected int getHeaderCustomLayoutId() {
        return 0;
    }

    protected void initHeaderView() {
        initActionbar();
    }

    @Override
    protected int getActionBarViewId() {
        return 0;
    }

    @Override
    protected int getTitleViewId() {
        return 0;
    }

    @Override
    protected int getActionBarBackViewId() {
        return 0;
    }

    @Override
    protected int getCustomActionViewId() {
        return getHeaderCustomLayoutId();
    }

    protected int getId(String idName) {
        return ResUtil.getId(this, idName);
    }

    /**
     * Overloads the platform getString(int) with a by-name version; the name is turned into an ID
     * before the platform lookup.
     */
    protected String getString(String resName) {
        return getString(ResUtil.getStringId(this, resName));
    }

    protected View findViewByIdKey(String idName) {
        return findViewById(getId(idName));
    }

    protected void hideSoftWindow() {
        View view = getCurrentFocus();
        // Only a focused view has a window token to hide the keyboard from, so nothing is done
        // when no view has focus.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
