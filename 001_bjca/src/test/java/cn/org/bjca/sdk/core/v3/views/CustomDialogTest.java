/*
 * Shows CustomDialog on a plain activity, checks its content text, and checks that the close and
 * sure buttons each run their listener and dismiss the dialog.
 */
package cn.org.bjca.sdk.core.v3.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.org.bjca.sdk.core.utils.ResUtil;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomDialogTest {

    @Test
    public void showsContentAndClosesThroughEachButton() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> clicks = new ArrayList<>();
        // setContent and the listener setters return the dialog, so a single chain builds it.
        CustomDialog dialog = new CustomDialog(activity).setContent("网络加载失败！[2001]")
                .setOnCloseClickListener(new CustomDialog.OnCloseClickListener() {
                    @Override
                    public void onClick() {
                        clicks.add("close");
                    }
                });
        dialog.show();
        TextView content = dialog.findViewById(ResUtil.getId(activity, "ywx_id_dialog_tv_content"));
        assertEquals("网络加载失败！[2001]", content.getText().toString());

        // Close runs its listener once and dismisses the dialog.
        dialog.findViewById(ResUtil.getId(activity, "ywx_id_dialog_iv_close")).performClick();
        assertEquals("[close]", clicks.toString());
        assertFalse(dialog.isShowing());

        // A second dialog with only a positive listener; sharing the clicks list records the order
        // of both clicks.
        CustomDialog sure = new CustomDialog(activity).setOnPositiveClickListener(new CustomDialog.OnPositiveClickListener() {
            @Override
            public void onClick() {
                clicks.add("sure");
            }
        });
        sure.show();
        assertTrue(sure.isShowing());
        // Sure runs its listener and dismisses the dialog.
        sure.findViewById(ResUtil.getId(activity, "ywx_id_dialog_tv_sure")).performClick();
        assertEquals("[close, sure]", clicks.toString());
        assertFalse(sure.isShowing());
    }
}
