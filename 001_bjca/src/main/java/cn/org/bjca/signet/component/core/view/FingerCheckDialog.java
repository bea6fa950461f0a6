/*
 * Builds and shows a fingerprint prompt from a layout supplied by LayoutUtil; the Builder setters
 * fill in the title, tip and image by view ID. Every dismissal, whether from the cancel view, the
 * back key or code, sends MSG_USER_CANCEL to the main handler while the static isBackPress flag is
 * true. create resets the flag to true and shows the dialog itself. Code that closes the dialog
 * after a successful check has to set the flag to false first, or a cancel is reported as well.
 */
package cn.org.bjca.signet.component.core.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.org.bjca.signet.component.core.interfaces.CoreConstsInterface;
import cn.org.bjca.signet.component.core.utils.AndroidUtil;
import cn.org.bjca.signet.component.core.utils.LayoutUtil;

/**
 * 指纹验证对话框，取消或返回时发送用户取消消息
 */
public class FingerCheckDialog extends Dialog {

    /**
     * Static, so one value is shared by every dialog; the dismiss listener reads it to decide
     * whether closing counts as a user cancel.
     */
    public static boolean isBackPress = true;

    public FingerCheckDialog(Context context) {
        super(context);
    }

    public static class Builder {

        private Context context;
        private Handler mainHandler;
        private LinearLayout layout;

        public Builder(Context context, Handler mainHandler) {
            this.context = context;
            this.mainHandler = mainHandler;
            this.layout = LayoutUtil.getFingerDlgLayout(context);
        }

        public Builder setTitle(String title) {
            ((TextView) layout.findViewById(1610612737)).setText(title);
            return this;
        }

        public Builder setTip(String tip) {
            ((TextView) layout.findViewById(1610612740)).setText(tip);
            return this;
        }

        public Builder setFingerDrawable(Drawable drawable) {
            ((ImageView) layout.findViewById(1610612738)).setImageDrawable(drawable);
            return this;
        }

        public FingerCheckDialog create() {
            final FingerCheckDialog dialog = new FingerCheckDialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(layout);
            // Touching outside the dialog does not close it; only the cancel view, the back key or
            // code can.
            dialog.setCanceledOnTouchOutside(false);
            // Reset here so that a false value left over from an earlier dialog does not block the
            // cancel message for this one.
            isBackPress = true;
            layout.findViewById(1610612741).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing goes through dismiss, so the listener below decides whether a cancel
                    // is reported.
                    dialog.dismiss();
                }
            });
            dialog.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss(android.content.DialogInterface d) {
                    if (isBackPress) {
                        AndroidUtil.sendMessage(CoreConstsInterface.MsgWhatConsts.MSG_USER_CANCEL, null, mainHandler);
                    }
                }
            });
            dialog.show();
            return dialog;
        }
    }
}
