/*
 * Lets the user hand-draw a personal stamp and upload it. onCreate reads clientId, firmId and
 * userId from the launching intent, then builds the header, adds a DrawView that fills the stamp
 * layout and wires the three pen-size buttons. initDrawView must run before initPenButtons,
 * because the latter sets the width on drawView. Saving takes the drawn bitmap, rotates and scales
 * it, Base64-encodes it and hands it to the StampModel singleton. Its callback closes the loading
 * dialog and then either finishes or shows the message. Every exit other than a successful save
 * calls StampModel.onCancel before finishing.
 */
package cn.org.bjca.sdk.core.v3.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.org.bjca.sdk.core.inner.activity.BaseYwxActivity;
import cn.org.bjca.sdk.core.inner.bean.NetBean;
import cn.org.bjca.sdk.core.inner.listener.INet;
import cn.org.bjca.sdk.core.inner.model.StampModel;
import cn.org.bjca.sdk.core.utils.DialogUtils;
import cn.org.bjca.sdk.core.utils.ResUtil;
import cn.org.bjca.sdk.core.v3.util.BitmapUtil;
import cn.org.bjca.sdk.core.v3.widget.DrawView;

public class StampActivity extends BaseYwxActivity implements View.OnClickListener {
    private DrawView drawView;
    /**
     * Final pixel size of the uploaded stamp image, 400 wide by 160 high, applied after the
     * drawing has been rotated.
     */
    private final int targetWidth = 400;
    private final int targetHeight = 160;

    private String firmId;
    private String userId;
    private String clientId;

    /**
     * Stroke widths passed to DrawView.setPaintWidth; the normal width of 12 is the starting width
     * set in initPenButtons.
     */
    final int penSmallWidth = 8;
    final int penNormalWidth = 12;
    final int penLargeWidth = 16;
    private ImageView penSmallImage;
    private ImageView penNormalImage;
    private ImageView penLargeImage;

    @Override
    protected int getHeaderCustomLayoutId() {
        return ResUtil.getLayoutId(getBaseContext(), "mo_ywx_module_actionbar_stamp");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResUtil.getLayoutId(StampActivity.this, "mo_ywx_module_activity_stamp"));

        // 取出intent
        Intent intent = getIntent();
        // These extras are put by InnerSdkManager.drawStamp; firmId and userId are forwarded to
        // setPersonalStamp when saving.
        clientId = intent.getStringExtra("clientId");
        firmId = intent.getStringExtra("firmId");
        userId = intent.getStringExtra("userId");

        initHeaderView();
        initDrawView();
        initPenButtons();
    }

    private void initDrawView() {
        drawView = new DrawView(this);
        LinearLayout signLayout = (LinearLayout) findViewByIdKey("ywx_id_stamp_layout");
        // MATCH_PARENT in both directions makes the drawing surface fill the container it is added
        // to.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        drawView.setLayoutParams(layoutParams);
        signLayout.addView(drawView);
    }

    /**
     * Ids are resolved by name through getId on each click rather than compared with generated R
     * constants.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == getId("ywx_id_stamp_ll_clean")) {
            drawView.clear();
        } else if (id == getId("ywx_id_stamp_ll_save")) {
            saveStamp();
        }
    }

    private void initPenButtons() {
        penLargeImage = (ImageView) findViewByIdKey("ywx_id_stamp_iv_pen_large");
        penNormalImage = (ImageView) findViewByIdKey("ywx_id_stamp_iv_pen_normal");
        penSmallImage = (ImageView) findViewByIdKey("ywx_id_stamp_iv_pen_small");

        findViewByIdKey("ywx_id_stamp_ll_pen_small").setOnClickListener(penClickListener);
        findViewByIdKey("ywx_id_stamp_ll_pen_normal").setOnClickListener(penClickListener);
        findViewByIdKey("ywx_id_stamp_ll_pen_large").setOnClickListener(penClickListener);

        // Starts at the normal width; the pen icons only change to the selected image once one of
        // the buttons is clicked.
        drawView.setPaintWidth(penNormalWidth);
    }

    /**
     * First resets all three pen icons to the unselected image, then marks only the clicked one
     * and applies its width, so after any click exactly one icon shows as selected.
     */
    private View.OnClickListener penClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String penNormalImgName = "mo_ywx_stamp_pen_normal";
            String penSelectImgName = "mo_ywx_stamp_pen_select";
            penSmallImage.setImageResource(getMipmapResId(penNormalImgName));
            penNormalImage.setImageResource(getMipmapResId(penNormalImgName));
            penLargeImage.setImageResource(getMipmapResId(penNormalImgName));

            int id = v.getId();
            if (id == getId("ywx_id_stamp_ll_pen_small")) {
                drawView.setPaintWidth(penSmallWidth);
                penSmallImage.setImageResource(getMipmapResId(penSelectImgName));
            } else if (id == getId("ywx_id_stamp_ll_pen_normal")) {
                drawView.setPaintWidth(penNormalWidth);
                penNormalImage.setImageResource(getMipmapResId(penSelectImgName));
            } else if (id == getId("ywx_id_stamp_ll_pen_large")) {
                drawView.setPaintWidth(penLargeWidth);
                penLargeImage.setImageResource(getMipmapResId(penSelectImgName));
            }
        }
    };

    private int getMipmapResId(String resName) {
        return ResUtil.getMipmapId(getBaseContext(), resName);
    }

    private void saveStamp() {
        // A null result from getResizeBitmap is treated as nothing drawn: a toast is shown and no
        // request is made.
        final Bitmap bitmap = drawView.getResizeBitmap();
        if (bitmap == null) {
            showToast("请手写后再保存");
            return;
        }

        // The loading dialog opened here is closed only inside the network callback, on both
        // success and failure.
        DialogUtils.showLoading(StampActivity.this);
        // 图片旋转-90度并缩放至指定尺寸
        Bitmap sizeBitmap = BitmapUtil.rotate(bitmap, -90.0F);
        sizeBitmap = BitmapUtil.scale(sizeBitmap, targetWidth, targetHeight);
        String base64Str = BitmapUtil.toBase64(sizeBitmap);
        StampModel.getInstance().setPersonalStamp(base64Str, firmId, userId, new INet() {
            @Override
            public void callback(NetBean netBean) {
                DialogUtils.closeLoading();
                // On success the activity closes without calling onCancel; on failure it stays
                // open with the server message shown, so the user can save again.
                if (netBean.check()) {
                    finish();
                } else {
                    showToast(netBean.getMessage());
                }
            }
        });
    }

    /**
     * Its View parameter matches the layout onClick handler form; it cancels the pending stamp
     * flow through StampModel before closing.
     */
    public void goBack(View view) {
        StampModel.getInstance().onCancel();
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            //点击关闭 按钮触发
            StampModel.getInstance().onCancel();
            finish();
        }
        // Returns true for every item, but only the home item cancels and closes the screen.
        return true;
    }

    @Override
    public void onBackPressed() {
        StampModel.getInstance().onCancel();
        finish();
    }
}
