/*
 * Shows a modal tip dialog, inflated from a layout looked up by name through ResUtil, with a
 * content text, a confirm button and a close icon. The constructor inflates and wires the views at
 * once, so the setters can be chained right after construction and before show(). Back presses and
 * outside taps are disabled. A button dismisses the dialog only after calling its listener, so a
 * button with no listener does nothing.
 */
package cn.org.bjca.sdk.core.v3.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.org.bjca.sdk.core.utils.ResUtil;

public class CustomDialog extends Dialog implements View.OnClickListener {
    private TextView titleView;
    private TextView contentView;
    private TextView sureButton;
    private ImageView closeButton;
    private OnPositiveClickListener positiveListener;
    private OnCloseClickListener closeListener;

    public CustomDialog(Context context) {
        super(context);
        // setContentView must run before initViews, because findViewById finds the views only
        // after the layout is inflated.
        setContentView(ResUtil.getLayoutId(getContext(), "mo_ywx_module_dialog_tip"));
        initViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initViews() {
        titleView = findViewById(ResUtil.getId(getContext(), "ywx_id_dialog_tv_title"));
        contentView = findViewById(ResUtil.getId(getContext(), "ywx_id_dialog_tv_content"));
        sureButton = findViewById(ResUtil.getId(getContext(), "ywx_id_dialog_tv_sure"));
        closeButton = findViewById(ResUtil.getId(getContext(), "ywx_id_dialog_iv_close"));

        sureButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    /**
     * Setters return this so calls can chain, e.g. new
     * CustomDialog(ctx).setContent(msg).setOnPositiveClickListener(l).show().
     */
    public CustomDialog setContent(String content) {
        contentView.setText(content);
        return this;
    }

    public CustomDialog setCloseVisibility(int visibility) {
        closeButton.setVisibility(visibility);
        return this;
    }

    public CustomDialog setOnPositiveClickListener(OnPositiveClickListener listener) {
        this.positiveListener = listener;
        return this;
    }

    public CustomDialog setOnCloseClickListener(OnCloseClickListener listener) {
        this.closeListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Buttons are told apart by view id, and dismiss sits inside the null check, which keeps
        // the dialog open when no listener is registered.
        if (v.getId() == sureButton.getId()) {
            if (positiveListener != null) {
                positiveListener.onClick();

                dismiss();
            }
        } else if (v.getId() == closeButton.getId()) {
            if (closeListener != null) {
                closeListener.onClick();

                dismiss();
            }
        }
    }

    public interface OnPositiveClickListener {
        void onClick();
    }

    public interface OnNegativeClickListener {
        void onClick();
    }

    public interface OnCloseClickListener {
        void onClick();
    }
}
