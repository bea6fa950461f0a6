/*
 * A vertical LinearLayout built with one WebView child that fills the full width and height, so
 * the page view is always its only child.
 */
package cn.org.bjca.signet.component.core.view;

import android.content.Context;
import android.webkit.WebView;
import android.widget.LinearLayout;

/**
 * signet页面布局，WebView为其直接子view
 */
public class DynamicLayout extends LinearLayout {

    public DynamicLayout(Context context, int requestCode) {
        super(context);
        setOrientation(VERTICAL);
        addView(new WebView(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
