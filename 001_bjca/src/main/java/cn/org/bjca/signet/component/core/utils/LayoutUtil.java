/*
 * Builds Android view trees in code, without XML layouts: a six-digit password pad with its own
 * numeric keypad, a fingerprint prompt, and three small dialog boxes. Each dialog box has a title,
 * an 'X' mark, body text and one or two buttons. Every builder reads the current display size from
 * the window service and derives all pixel sizes as fractions of it. Each call returns a freshly
 * built root LinearLayout, and no state is kept between calls. Views the caller must reach carry
 * fixed ids, so they are located in the returned tree with findViewById. Images are loaded from
 * the app's assets, and a failed open is caught so the rest of the layout is still built.
 */
package cn.org.bjca.signet.component.core.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import cn.org.bjca.signet.component.core.interfaces.CoreConstsInterface;

import java.io.IOException;
import java.io.InputStream;

/**
 * Static-only factory with no fields, so calls are independent and the caller owns every view tree
 * it gets back.
 */
public class LayoutUtil implements CoreConstsInterface.ParamConst {

    /**
     * The returned TextView has no text; its opaque blue background is its only visible part. The
     * caller's LayoutParams decide the shape: 2 px high makes the rules above and below the
     * password boxes, and 2 px wide makes the dividers between the boxes.
     */
    public static TextView getBlueLine(Context context) {
        TextView v = new TextView(context);
        v.setBackgroundColor(0xFF0073C8);
        return v;
    }

    /**
     * White, centered, horizontal container used for keypad rows and single-key cells. Callers
     * switch it to vertical when it has to stack rows, as gjLayout does.
     */
    public static LinearLayout getKeyArea(Context context) {
        LinearLayout v = new LinearLayout(context);
        v.setBackgroundColor(Color.WHITE);
        v.setGravity(Gravity.CENTER);
        v.setOrientation(LinearLayout.HORIZONTAL);
        return v;
    }

    /**
     * White key with blue 20sp text. Its one caller in this file sets background, gravity, text
     * size and color again after the call, so only the id and visibility from here stay unchanged
     * there.
     */
    public static Button getButton(Context context, int id) {
        Button btn = new Button(context);
        btn.setId(id);
        btn.setBackgroundColor(Color.WHITE);
        btn.setGravity(Gravity.CENTER);
        btn.setTextColor(0xFF0073C8);
        btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        btn.setVisibility(View.VISIBLE);
        return btn;
    }

    /**
     * Light grey key with grey 20sp text. The lighter background is the only difference from
     * getSecondRowButton, which lets the two keypad rows read as separate bands.
     */
    public static Button getFirstRowButton(Context context, int id) {
        Button btn = new Button(context);
        btn.setId(id);
        btn.setBackgroundColor(0xFFF5F5F5);
        btn.setGravity(Gravity.CENTER);
        btn.setTextColor(0xFF999999);
        btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        btn.setVisibility(View.VISIBLE);
        return btn;
    }

    /**
     * Used for every cell of the lower keypad row, including the blank key and the delete key; the
     * delete key's grey is later replaced by an image.
     */
    public static Button getSecondRowButton(Context context, int id) {
        Button btn = new Button(context);
        btn.setId(id);
        btn.setBackgroundColor(0xFFEAEAEA);
        btn.setGravity(Gravity.CENTER);
        btn.setTextColor(0xFF999999);
        btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        btn.setVisibility(View.VISIBLE);
        return btn;
    }

    /**
     * The pad is built top to bottom: a spacer, a top bar with a hidden logo and a close button,
     * the prompt, the six one-digit boxes with a help button, and a two-row keypad. Sizes come
     * from the display's short side (width) and long side (height), so the result looks the same
     * in either orientation.
     */
    public static LinearLayout getNumLayout(Context context) {
        LinearLayout layout = new LinearLayout(context);
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        int tmp1 = windowManager.getDefaultDisplay().getHeight();
        int tmp2 = windowManager.getDefaultDisplay().getWidth();
        int width = 0, height = 0;

        // Taking min and max instead of the raw values keeps the pad in portrait proportions. On a
        // 1920x1080 landscape display, width is still 1080 and height 1920.
        width = Math.min(tmp1, tmp2);
        height = Math.max(tmp1, tmp2);

        // The root asks for the full short side by the full long side, but its children add up to
        // 0.01 + 0.06 + 0.05 + 0.19 + 0.18 = 0.49 of height. With CENTER gravity they sit as one
        // block in the middle.
        layout.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        layout.setBackgroundColor(Color.WHITE);
        layout.setGravity(Gravity.CENTER);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setVisibility(View.VISIBLE);

        AssetManager assets = context.getAssets();
        LinearLayout emptyView = new LinearLayout(context);
        emptyView.setBackgroundColor(Color.WHITE);
        // The spacer is 1% of the long side, 19 px on a 1080x1920 screen.
        layout.addView(emptyView, new LayoutParams(width, (int) (height * 0.01)));


        LinearLayout upLayout = new LinearLayout(context);
        upLayout.setGravity(Gravity.CENTER);
        upLayout.setOrientation(LinearLayout.HORIZONTAL);
        upLayout.setBackgroundColor(Color.WHITE);

        LinearLayout ywqlogoAreaLayout = getKeyArea(context);
        ywqlogoAreaLayout.setBackgroundColor(Color.WHITE);

        TextView ywqLogoView = new TextView(context);
        // If the asset cannot be opened, the stream stays null and the exception is only printed;
        // building continues without the logo.
        InputStream ywqLogoIs = null;
        try {
            ywqLogoIs = assets.open("MsspClient/icons/ywqlogo.png");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Drawable ywqLogoDrawable = Drawable.createFromStream(ywqLogoIs, null);
        FileUtil.closeQuietly(ywqLogoIs);
        ywqLogoView.setBackground(ywqLogoDrawable);
        // INVISIBLE still reserves the logo's 270x115 px slot (on 1080x1920) while drawing
        // nothing, so the close button keeps its place at the right.
        ywqLogoView.setVisibility(View.INVISIBLE);
        ywqlogoAreaLayout.addView(ywqLogoView, new LayoutParams((int) (0.25 * width), (int) (height * 0.06)));

        upLayout.addView(ywqlogoAreaLayout, new LayoutParams((int) (0.25 * width), (int) (height * 0.06)));
        LinearLayout emptyAreaLayout = getKeyArea(context);
        // The filler sits between the logo and the close button. The slots are 0.25 and 0.56 of
        // the width plus a square of 0.06 of the height: 270 + 604 + 115 = 989 px on a 1080x1920
        // screen. That is less than the 1080 px row, and the row's CENTER gravity centers the
        // group.
        upLayout.addView(emptyAreaLayout, new LayoutParams((int) (0.56 * width), (int) (height * 0.06)));

        LinearLayout deleteSArea = getKeyArea(context);
        // This area and the button inside it get fixed ids so the caller can find them in the
        // returned tree.
        deleteSArea.setId(537067527);
        deleteSArea.setGravity(Gravity.END);
        Button delete = new Button(context);
        delete.setId(536879104);
        // The setBackground call below replaces this color with the close image.
        delete.setBackgroundColor(0xFFF2F2F2);
        delete.setGravity(Gravity.END);
        InputStream closeIs = null;
        try {
            closeIs = assets.open("MsspClient/icons/btn_close.png");
        } catch (IOException e) {
            e.printStackTrace();
        }
        Drawable deleteDrawable = Drawable.createFromStream(closeIs, null);
        FileUtil.closeQuietly(closeIs);
        delete.setBackground(deleteDrawable);
        // The close icon is a square of 3% of the long side (57 px at 1920) inside its 6% slot
        // (115 px). The area's END gravity pushes it to the right edge of that slot.
        deleteSArea.addView(delete, new LayoutParams((int) (height * 0.03), (int) (height * 0.03)));
        upLayout.addView(deleteSArea, new LayoutParams((int) (height * 0.06), (int) (height * 0.06)));

        layout.addView(upLayout, new LayoutParams(width, (int) (height * 0.06)));


        //提示文字
        TextView goldPwdTextView = new TextView(context);
        goldPwdTextView.setId(536870912);
        goldPwdTextView.setBackgroundColor(Color.WHITE);
        goldPwdTextView.setGravity(Gravity.CENTER);
        goldPwdTextView.setTextColor(0xFF999999);
        goldPwdTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // The prompt asks for the six-digit signing password of the user's credential. The leading
        // spaces are part of the text and shift it slightly right of center.
        goldPwdTextView.setText("  请输入您凭证的六位签名密码");
        goldPwdTextView.setVisibility(View.VISIBLE);
        layout.addView(goldPwdTextView, new LayoutParams(width, (int) (height * 0.05)));

        LinearLayout downLayout = new LinearLayout(context);
        downLayout.setBackgroundColor(Color.WHITE);
        downLayout.setGravity(Gravity.CENTER);
        downLayout.setOrientation(LinearLayout.VERTICAL);
        // The top rule and the box row share one width, (int)(0.72*width)+12. Here 0.72 is six
        // boxes of 0.12 each, and the 12 extra pixels widen it for the dividers. At width 1080
        // that is 777 + 12 = 789 px, compared with six 129 px boxes plus seven 2 px dividers = 788
        // px.
        downLayout.addView(getBlueLine(context), new LinearLayout.LayoutParams((int) (0.72 * width) + 12, 2));
        //视图View
        LinearLayout shortPwdLayout = new LinearLayout(context);
        shortPwdLayout.setBackgroundColor(Color.WHITE);
        shortPwdLayout.setGravity(Gravity.CENTER);
        shortPwdLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Dividers are 2 px wide and as tall as a box. There is one before the first box and one
        // after each box, seven in total.
        shortPwdLayout.addView(getBlueLine(context), new LinearLayout.LayoutParams(2, (int) (0.12 * width)));

        //第一个输入框
        EditText pwd1EditText = new EditText(context);
        // The six boxes get consecutive ids from left to right, so the box at position n (1 to 6)
        // has the first box's id plus n - 1.
        pwd1EditText.setId(553648128);
        pwd1EditText.setBackgroundColor(Color.WHITE);
        pwd1EditText.setGravity(Gravity.CENTER);
        pwd1EditText.setScrollX(5);
        pwd1EditText.setScrollY(5);
        pwd1EditText.setSingleLine();
        pwd1EditText.setMaxEms(1);
        // LengthFilter(1) together with setMaxEms(1) lets each box hold at most one character.
        pwd1EditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
        pwd1EditText.setInputType(InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Not focusable, so a tap neither places a cursor nor opens the system keyboard; the box's
        // text changes only when code sets it.
        pwd1EditText.setFocusable(false);
        pwd1EditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        pwd1EditText.setTextColor(0xFF333333);
        // Each box is a square of 0.12 of the short side, 129 px on a 1080-wide screen.
        shortPwdLayout.addView(pwd1EditText, new LayoutParams((int) (0.12 * width), (int) (0.12 * width)));

        shortPwdLayout.addView(getBlueLine(context), new LayoutParams(2, (int) (0.12 * width)));

        //第二个输入框
        EditText pwd2EditText = new EditText(context);
        pwd2EditText.setId(553648129);
        pwd2EditText.setBackgroundColor(Color.WHITE);
        pwd2EditText.setGravity(Gravity.CENTER);
        pwd2EditText.setScrollX(5);
        pwd2EditText.setScrollY(5);
        pwd2EditText.setSingleLine();
        pwd2EditText.setMaxEms(1);
        pwd2EditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
        pwd2EditText.setInputType(InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        pwd2EditText.setFocusable(false);
        pwd2EditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        pwd2EditText.setTextColor(0xFF333333);
        shortPwdLayout.addView(pwd2EditText, new LayoutParams((int) (0.12 * width), (int) (0.12 * width)));

        shortPwdLayout.addView(getBlueLine(context), new LayoutParams(2, (int) (0.12 * width)));

        //第三个输入框
        EditText pwd3EditText = new EditText(context);
        pwd3EditText.setId(553648130);
        pwd3EditText.setBackgroundColor(Color.WHITE);
        pwd3EditText.setGravity(Gravity.CENTER);
        pwd3EditText.setScrollX(5);
        pwd3EditText.setScrollY(5);
        pwd3EditText.setSingleLine();
        pwd3EditText.setMaxEms(1);
        pwd3EditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
        pwd3EditText.setInputType(InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        pwd3EditText.setFocusable(false);
        pwd3EditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        pwd3EditText.setTextColor(0xFF333333);
        shortPwdLayout.addView(pwd3EditText, new LayoutParams((int) (0.12 * width), (int) (0.12 * width)));

        shortPwdLayout.addView(getBlueLine(context), new LayoutParams(2, (int) (0.12 * width)));

        //第四个输入框
        EditText pwd4EditText = new EditText(context);
        pwd4EditText.setId(553648131);
        pwd4EditText.setBackgroundColor(Color.WHITE);
        pwd4EditText.setGravity(Gravity.CENTER);
        pwd4EditText.setScrollX(5);
        pwd4EditText.setScrollY(5);
        pwd4EditText.setSingleLine();
        pwd4EditText.setMaxEms(1);
        pwd4EditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
        pwd4EditText.setInputType(InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        pwd4EditText.setFocusable(false);
        pwd4EditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        pwd4EditText.setTextColor(0xFF333333);
        shortPwdLayout.addView(pwd4EditText, new LayoutParams((int) (0.12 * width), (int) (0.12 * width)));

        shortPwdLayout.addView(getBlueLine(context), new LayoutParams(2, (int) (0.12 * width)));

        //第五个输入框
        EditText pwd5EditText = new EditText(context);
        pwd5EditText.setId(553648132);
        pwd5EditText.setBackgroundColor(Color.WHITE);
        pwd5EditText.setGravity(Gravity.CENTER);
        pwd5EditText.setScrollX(5);
        pwd5EditText.setScrollY(5);
        pwd5EditText.setSingleLine();
        pwd5EditText.setMaxEms(1);
        pwd5EditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
        pwd5EditText.setInputType(InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        pwd5EditText.setFocusable(false);
        pwd5EditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        pwd5EditText.setTextColor(0xFF333333);
        shortPwdLayout.addView(pwd5EditText, new LayoutParams((int) (0.12 * width), (int) (0.12 * width)));

        shortPwdLayout.addView(getBlueLine(context), new LayoutParams(2, (int) (0.12 * width)));

        //第六个输入框
        EditText pwd6EditText = new EditText(context);
        pwd6EditText.setId(553648133);
        pwd6EditText.setBackgroundColor(Color.WHITE);
        pwd6EditText.setGravity(Gravity.CENTER);
        pwd6EditText.setScrollX(5);
        pwd6EditText.setScrollY(5);
        pwd6EditText.setSingleLine();
        pwd6EditText.setMaxEms(1);
        pwd6EditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
        pwd6EditText.setInputType(InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        pwd6EditText.setFocusable(false);
        pwd6EditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        pwd6EditText.setTextColor(0xFF333333);
        shortPwdLayout.addView(pwd6EditText, new LayoutParams((int) (0.12 * width), (int) (0.12 * width)));

        // This divider closes the row after the sixth box.
        shortPwdLayout.addView(getBlueLine(context), new LayoutParams(2, (int) (0.12 * width)));

        // The row is exactly one box high, so the boxes and dividers fill it vertically.
        downLayout.addView(shortPwdLayout, new LayoutParams((int) (0.72 * width) + 12, (int) (0.12 * width)));


        // The bottom rule mirrors the top one at the same width, framing the boxes.
        downLayout.addView(getBlueLine(context), new LayoutParams((int) (0.72 * width) + 12, 2));

        //下一层视图
        LinearLayout forgetLayout = new LinearLayout(context);
        forgetLayout.setBackgroundColor(Color.WHITE);
        // END gravity pushes the help button to the right end of its row.
        forgetLayout.setGravity(Gravity.END);
        forgetLayout.setOrientation(LinearLayout.HORIZONTAL);

        //忘记密码按钮
        Button helpButton = getButton(context, 536870916);
        helpButton.setBackgroundColor(Color.WHITE);
        helpButton.setGravity(Gravity.END);
        helpButton.setText("忘记口令?");
        helpButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        helpButton.setTextColor(0xFF0073C8);
        // The button is 0.82 of the width by 0.09 of the height, 885x172 px at 1080x1920.
        // downLayout is 0.19 of the height (364 px), and its children take 2 + 129 + 2 + 172 = 305
        // px of it.
        forgetLayout.addView(helpButton, new LayoutParams((int) (0.82 * width), (int) (height * 0.09)));

        downLayout.addView(forgetLayout, new LayoutParams((int) (0.82 * width), (int) (height * 0.09)));

        layout.addView(downLayout, new LayoutParams(width, (int) (height * 0.19)));

        //键盘视图View
        LinearLayout jPwdLayout = new LinearLayout(context);
        jPwdLayout.setBackgroundColor(Color.WHITE);
        jPwdLayout.setGravity(Gravity.CENTER);
        jPwdLayout.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout gjLayout = getKeyArea(context);
        // The keypad block stacks two rows of six cells vertically. Its id, like the ids of the
        // two delete areas, lets the caller reach the block directly.
        gjLayout.setId(537067525);
        gjLayout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout gj1Layout = getKeyArea(context);
        gj1Layout.setOrientation(LinearLayout.HORIZONTAL);

        //先填充第一行键盘数字
        Button key1 = getFirstRowButton(context, 536875009);
        key1.setText("1");
        // Each key is a sixth of the width by 9% of the height, 180x172 px at 1080x1920. Integer
        // division can leave up to 5 px of a row unfilled; at width 1080 it leaves none.
        gj1Layout.addView(key1, new LayoutParams(width / 6, (int) (height * 0.09)));

        Button key2 = getFirstRowButton(context, 536875010);
        key2.setText("2");
        gj1Layout.addView(key2, new LayoutParams(width / 6, (int) (height * 0.09)));

        Button key3 = getFirstRowButton(context, 536875011);
        key3.setText("3");
        gj1Layout.addView(key3, new LayoutParams(width / 6, (int) (height * 0.09)));

        Button key4 = getFirstRowButton(context, 536875012);
        key4.setText("4");
        gj1Layout.addView(key4, new LayoutParams(width / 6, (int) (height * 0.09)));

        Button key5 = getFirstRowButton(context, 536875013);
        key5.setText("5");
        gj1Layout.addView(key5, new LayoutParams(width / 6, (int) (height * 0.09)));

        Button key6 = getFirstRowButton(context, 536875014);
        key6.setText("6");
        gj1Layout.addView(key6, new LayoutParams(width / 6, (int) (height * 0.09)));

        // Row one is added first, so it appears above row two in the vertical block.
        gjLayout.addView(gj1Layout, new LayoutParams(width, (int) (height * 0.09)));


        //再填充第二行键盘
        LinearLayout gj2Layout = getKeyArea(context);

        //第一个空按键
        Button key7 = getSecondRowButton(context, 536879105);
        // The empty label gives a blank key; its id lies outside the digit range, and it keeps
        // this row at six cells like the first.
        key7.setText("");
        gj2Layout.addView(key7, new LayoutParams(width / 6, (int) (height * 0.09)));

        //七八九  0
        Button key8 = getSecondRowButton(context, 536875015);
        key8.setText("7");
        gj2Layout.addView(key8, new LayoutParams(width / 6, (int) (height * 0.09)));

        Button key9 = getSecondRowButton(context, 536875016);
        key9.setText("8");
        gj2Layout.addView(key9, new LayoutParams(width / 6, (int) (height * 0.09)));

        Button key10 = getSecondRowButton(context, 536875017);
        key10.setText("9");
        gj2Layout.addView(key10, new LayoutParams(width / 6, (int) (height * 0.09)));

        Button key11 = getSecondRowButton(context, 536875008);
        // Key '0' comes last among the digits in this row, although its id is the lowest.
        key11.setText("0");
        gj2Layout.addView(key11, new LayoutParams(width / 6, (int) (height * 0.09)));

        //删除按钮
        LinearLayout deleteArea = getKeyArea(context);
        deleteArea.setId(537067526);
        // The delete cell reuses the second-row grey so it blends with its neighbors.
        deleteArea.setBackgroundColor(0xFFEAEAEA);
        Button delete1 = getSecondRowButton(context, 536879106);
        delete1.setGravity(Gravity.NO_GRAVITY);
        InputStream deleteslashIs = null;
        try {
            deleteslashIs = assets.open("MsspClient/icons/btn_delete.png");
        } catch (IOException e) {
        }
        Drawable deleteslashDrawable = Drawable.createFromStream(deleteslashIs, null);
        FileUtil.closeQuietly(deleteslashIs);
        delete1.setBackground(deleteslashDrawable);
        // The delete icon is width/12 by half of 0.09 height, 90x86 px at 1080x1920. getKeyArea's
        // CENTER gravity centers it inside its 180x172 cell.
        deleteArea.addView(delete1, new LayoutParams(width / 12, (int) (height * 0.09 / 2)));

        gj2Layout.addView(deleteArea, new LayoutParams(width / 6, (int) (height * 0.09)));

        gjLayout.addView(gj2Layout, new LayoutParams(width, (int) (height * 0.09)));

        // The block and its holder are 2 x 0.09 of the height, cast after multiplying: 345 px at
        // 1920, one more than the two 172 px rows.
        jPwdLayout.addView(gjLayout, new LayoutParams(width, (int) (height * 0.09 * 2)));
        layout.addView(jPwdLayout, new LayoutParams(width, (int) (height * 0.09 * 2)));

        return layout;

    }

    /**
     * Builds a fingerprint prompt: a title, an icon area, a hint line, a thin divider and a cancel
     * button. The box is 80% of the short side wide and 80% of that wide value high.
     */
    public static LinearLayout getFingerDlgLayout(Context context) {
        LinearLayout layout = new LinearLayout(context);
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        int tmp_h = windowManager.getDefaultDisplay().getHeight();
        int tmp_w = windowManager.getDefaultDisplay().getWidth();

        int width, height;
        // Whichever side is shorter sets the width. A 1080x1920 portrait and a 1920x1080 landscape
        // both give width 864 and height 691; equal sides take the else branch with the same
        // result.
        if (tmp_h > tmp_w) {
            width = (int) (tmp_w * 0.8);
            height = (int) (width * 0.8);
        } else {
            width = (int) (tmp_h * 0.8);
            height = (int) (width * 0.8);
        }
        layout.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(Color.WHITE);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setVisibility(View.VISIBLE);

        TextView textView = new TextView(context);
        textView.setId(1610612737);
        textView.setGravity(Gravity.CENTER);
        // The title reads 'Verify fingerprint'.
        textView.setText("验证指纹");
        textView.setTextColor(0xFF656565);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        textView.setVisibility(View.VISIBLE);

        // The vertical shares are title 0.20, icon area 0.45, hint 0.15 and button 0.20, which add
        // up to the full height, plus the 2 px divider. At height 691 they are 138, 310, 103, 2
        // and 138 px.
        layout.addView(textView, new LinearLayout.LayoutParams(width, (int) (height * 0.20)));

        FrameLayout fingerAreaLayout = new FrameLayout(context);
        fingerAreaLayout.setBackgroundColor(Color.WHITE);
        fingerAreaLayout.setVisibility(View.VISIBLE);

        AssetManager assets = context.getAssets();
        InputStream fingerCheckIs = null;
        try {
            // A failed open is swallowed, leaving a null stream and an icon view without an image.
            fingerCheckIs = assets.open("MsspClient/icons/finger_check.png");
        } catch (Exception e) {
        }

        Drawable fingerCheckDraw = Drawable.createFromStream(fingerCheckIs, "");
        FileUtil.closeQuietly(fingerCheckIs);

        InputStream fingerFailIs = null;
        try {
            fingerFailIs = assets.open("MsspClient/icons/finger_fail.png");
        } catch (Exception e){
        }
        FileUtil.closeQuietly(fingerFailIs);


        ImageView shikuangImg = new ImageView(context);
        shikuangImg.setId(1610612738);
        // The check image is set as the icon view's background and is stretched to a square a
        // fifth of the width wide, 172 px at width 864.
        shikuangImg.setBackgroundDrawable(fingerCheckDraw);
        shikuangImg.setVisibility(View.VISIBLE);

        // The LinearLayout holder centers the icon within the FrameLayout area; a FrameLayout
        // child with no gravity would sit at the top-left.
        LinearLayout imageHolder = new LinearLayout(context);
        imageHolder.setGravity(Gravity.CENTER);
        imageHolder.setOrientation(LinearLayout.HORIZONTAL);
        imageHolder.setVisibility(View.VISIBLE);

        imageHolder.addView(shikuangImg, new LinearLayout.LayoutParams((int) (width * 0.20), (int) (width * 0.20)));
        fingerAreaLayout.addView(imageHolder, new FrameLayout.LayoutParams(width, (int) (height * 0.45)));

        layout.addView(fingerAreaLayout, new LinearLayout.LayoutParams(width, (int) (height * 0.45)));

        textView = new TextView(context);
        textView.setId(1610612740);
        textView.setGravity(Gravity.CENTER);
        // The hint reads 'Use your fingerprint to verify your identity'.
        textView.setText("使用指纹来验证身份");
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        textView.setTextColor(0xFF656565);
        textView.setVisibility(View.VISIBLE);

        layout.addView(textView, new LinearLayout.LayoutParams(width, (int) (height * 0.15)));

        //中间分割线
        LinearLayout fenge_line = new LinearLayout(context);
        // A full-width, 2 px high LinearLayout with a light grey background serves as the rule
        // above the button.
        fenge_line.setBackgroundColor(0xffe4e4e4);
        layout.addView(fenge_line, new LayoutParams(width, 2));


        Button button = new Button(context);
        button.setId(1610612741);
        button.setBackgroundColor(0xffffff);
        // The button label reads 'Cancel'.
        button.setText("取消");
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        button.setTextColor(0xff1b6aa5);
        button.setVisibility(View.VISIBLE);

        layout.addView(button, new LinearLayout.LayoutParams(width, (int) (height * 0.20)));

        return layout;
    }

    /**
     * Builds a two-button dialog: a header with a title and an 'X' mark, a rule, a body text view,
     * another rule, and a bottom row of two half-width buttons with a 1 px line between them.
     * Width is 80% of the short side and height is 0.618 of the width.
     */
    public static LinearLayout getSelectWindowLayout(Context context) {
        LinearLayout mDialogView = new LinearLayout(context);
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        int tmp_h = windowManager.getDefaultDisplay().getHeight();
        int tmp_w = windowManager.getDefaultDisplay().getWidth();

        int width, height;
        // At 1080x1920 this gives width 864 and height (int)(864*0.618) = 533.
        if (tmp_h > tmp_w) {
            width = (int) (tmp_w * 0.8);
            height = (int) (width * 0.618);
        } else {
            width = (int) (tmp_h * 0.8);
            height = (int) (width * 0.618);
        }
        mDialogView.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        mDialogView.setGravity(Gravity.CENTER);
        mDialogView.setBackgroundColor(0xffebebeb);
        mDialogView.setOrientation(LinearLayout.VERTICAL);
        mDialogView.setVisibility(View.VISIBLE);

        LinearLayout head_layout = new LinearLayout(context);
        head_layout.setGravity(Gravity.CENTER);
        head_layout.setBackgroundColor(0xffebebeb);
        head_layout.setVisibility(View.VISIBLE);
        head_layout.setOrientation(LinearLayout.HORIZONTAL);

        TextView tv = new TextView(context);
        tv.setId(1342177281);
        tv.setBackgroundColor(0xffebebeb);
        tv.setPadding(20, 10, 0, 10);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(0xff717171);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        // The title reads 'Login'.
        tv.setText("登录");
        tv.setVisibility(View.VISIBLE);
        // The title takes the dialog width minus the close cell's width: 864 - 66.6 = 797 px.
        // Title and close cell together fill the header row.
        head_layout.addView(tv, new LayoutParams((int) (width - height * 0.125), (int) (height * 0.25)));

        LinearLayout image_layout = new LinearLayout(context);
        // The close cell is as tall as the header (0.25 of the height, 133 px), but the 'X' inside
        // is a 66 px square. TOP gravity keeps the 'X' in the upper corner.
        image_layout.setGravity(Gravity.TOP);
        image_layout.setBackgroundColor(0xffebebeb);
        image_layout.setOrientation(LinearLayout.VERTICAL);
        image_layout.setVisibility(View.VISIBLE);

        TextView image_layout_return = new TextView(context);
        image_layout_return.setId(1342177285);
        image_layout_return.setGravity(Gravity.CENTER);
        image_layout_return.setPadding(0, 0, 0, 0);
        image_layout_return.setText("X");
        image_layout_return.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        image_layout_return.setBackgroundColor(0xffebebeb);
        image_layout_return.setTextColor(0xff717171);
        image_layout.addView(image_layout_return,
                new LayoutParams((int) (height * 0.125), (int) (height * 0.125)));
        head_layout.addView(image_layout,
                new LayoutParams((int) (height * 0.125), (int) (height * 0.25)));

        mDialogView.addView(head_layout, new LayoutParams(width, (int) (height * 0.25)));

        TextView tv_line = new TextView(context);
        // The params set here are replaced by the ones passed to addView below. The 1 px light
        // grey TextView acts as a rule between header and body.
        tv_line.setLayoutParams(new LayoutParams(width, 1));
        tv_line.setBackgroundColor(0xffdddddd);
        mDialogView.addView(tv_line, new LayoutParams(width, 1));

        LinearLayout body_layout = new LinearLayout(context);
        body_layout.setGravity(Gravity.CENTER);
        body_layout.setBackgroundColor(0xffebebeb);
        body_layout.setVisibility(View.VISIBLE);

        TextView tv_body = new TextView(context);
        tv_body.setId(1342177282);
        tv_body.setBackgroundColor(0xffebebeb);
        tv_body.setGravity(Gravity.CENTER);
        tv_body.setTextColor(0xff717171);
        tv_body.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // The body view is created without text. It wraps its content and is centered in a strip
        // half the dialog's height, 266 px at height 533.
        tv_body.setVisibility(View.VISIBLE);

        body_layout.addView(tv_body, new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mDialogView.addView(body_layout, new LayoutParams(width, (int) (height * 0.5)));

        TextView tv_line1 = new TextView(context);
        tv_line1.setLayoutParams(new LayoutParams(width, 1));
        tv_line1.setBackgroundColor(0xffdddddd);
        mDialogView.addView(tv_line1, new LayoutParams(width, 1));

        LinearLayout bottom_choice_layout = new LinearLayout(context);
        bottom_choice_layout.setGravity(Gravity.CENTER);
        bottom_choice_layout.setBackgroundColor(0xffebebeb);
        bottom_choice_layout.setVisibility(View.VISIBLE);
        bottom_choice_layout.setOrientation(LinearLayout.HORIZONTAL);

        Button forget_button = new Button(context);
        forget_button.setId(1342177283);
        forget_button.setBackgroundColor(0xffebebeb);
        forget_button.setGravity(Gravity.CENTER);
        forget_button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        forget_button.setVisibility(View.VISIBLE);
        // Despite the variable names, this button is labelled 'Confirm' and login_button below is
        // labelled 'Back'.
        forget_button.setText("确认");
        forget_button.setTextColor(0xff717171);
        bottom_choice_layout.addView(forget_button, new LayoutParams(
                (int) (width * 0.5), (int) (height * 0.25)));

        TextView tv_line2 = new TextView(context);
        tv_line2.setBackgroundColor(0xffdddddd);
        // A 1 px vertical line as tall as the row separates the two buttons, each half the dialog
        // width, 432 px at 864.
        bottom_choice_layout.addView(tv_line2, new LayoutParams(1, (int) (height * 0.25)));


        Button login_button = new Button(context);
        login_button.setId(1342177284);
        login_button.setBackgroundColor(0xffebebeb);
        login_button.setGravity(Gravity.CENTER);
        login_button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        login_button.setVisibility(View.VISIBLE);
        login_button.setText("返回");
        login_button.setTextColor(0xff717171);
        bottom_choice_layout.addView(login_button, new LayoutParams(
                (int) (width * 0.5), (int) (height * 0.25)));


        // Header 0.25, body 0.5 and bottom row 0.25 fill the height; the two 1 px rules come on
        // top of that.
        mDialogView.addView(bottom_choice_layout, new LayoutParams(width, (int) (height * 0.25)));

        return mDialogView;
    }

    /**
     * Uses the same header, rules and body as getSelectWindowLayout with its own set of ids, but
     * the bottom row holds only a 'Confirm' button.
     */
    public static LinearLayout getTipWindowLayout(Context context) {
        LinearLayout mDialogView = new LinearLayout(context);
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        int tmp_h = windowManager.getDefaultDisplay().getHeight();
        int tmp_w = windowManager.getDefaultDisplay().getWidth();

        int width, height;
        if (tmp_h > tmp_w) {
            width = (int) (tmp_w * 0.8);
            height = (int) (width * 0.618);
        } else {
            width = (int) (tmp_h * 0.8);
            height = (int) (width * 0.618);
        }
        mDialogView.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        mDialogView.setGravity(Gravity.CENTER);
        mDialogView.setBackgroundColor(0xffebebeb);
        mDialogView.setOrientation(LinearLayout.VERTICAL);
        mDialogView.setVisibility(View.VISIBLE);

        LinearLayout head_layout = new LinearLayout(context);
        head_layout.setGravity(Gravity.CENTER);
        head_layout.setBackgroundColor(0xffebebeb);
        head_layout.setVisibility(View.VISIBLE);
        head_layout.setOrientation(LinearLayout.HORIZONTAL);

        TextView tv = new TextView(context);
        // These ids differ from getSelectWindowLayout's, so a lookup must use the ids of the
        // dialog that was actually built.
        tv.setId(536870913);
        tv.setBackgroundColor(0xffebebeb);
        tv.setPadding(20, 10, 0, 10);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(0xff717171);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tv.setText("登录");
        tv.setVisibility(View.VISIBLE);
        head_layout.addView(tv, new LayoutParams((int) (width - height * 0.125), (int) (height * 0.25)));

        LinearLayout image_layout = new LinearLayout(context);
        image_layout.setGravity(Gravity.TOP);
        image_layout.setBackgroundColor(0xffebebeb);
        image_layout.setOrientation(LinearLayout.VERTICAL);
        image_layout.setVisibility(View.VISIBLE);

        TextView image_layout_return = new TextView(context);
        image_layout_return.setId(536870916);
        image_layout_return.setGravity(Gravity.CENTER);
        image_layout_return.setPadding(0, 0, 0, 0);
        image_layout_return.setText("X");
        image_layout_return.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        image_layout_return.setBackgroundColor(0xffebebeb);
        image_layout_return.setTextColor(0xff717171);
        image_layout.addView(image_layout_return,
                new LayoutParams((int) (height * 0.125), (int) (height * 0.125)));
        head_layout.addView(image_layout,
                new LayoutParams((int) (height * 0.125), (int) (height * 0.25)));

        mDialogView.addView(head_layout, new LayoutParams(width, (int) (height * 0.25)));

        TextView tv_line = new TextView(context);
        tv_line.setLayoutParams(new LayoutParams(width, 1));
        tv_line.setBackgroundColor(0xffdddddd);
        mDialogView.addView(tv_line, new LayoutParams(width, 1));

        LinearLayout body_layout = new LinearLayout(context);
        body_layout.setGravity(Gravity.CENTER);
        body_layout.setBackgroundColor(0xffebebeb);
        body_layout.setVisibility(View.VISIBLE);

        TextView tv_body = new TextView(context);
        tv_body.setId(536870914);
        tv_body.setBackgroundColor(0xffebebeb);
        tv_body.setGravity(Gravity.CENTER);
        tv_body.setTextColor(0xff717171);
        tv_body.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv_body.setVisibility(View.VISIBLE);

        body_layout.addView(tv_body, new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mDialogView.addView(body_layout, new LayoutParams(width, (int) (height * 0.5)));

        TextView tv_line1 = new TextView(context);
        tv_line1.setLayoutParams(new LayoutParams(width, 1));
        tv_line1.setBackgroundColor(0xffdddddd);
        mDialogView.addView(tv_line1, new LayoutParams(width, 1));

        LinearLayout bottom_choice_layout = new LinearLayout(context);
        bottom_choice_layout.setGravity(Gravity.CENTER);
        bottom_choice_layout.setBackgroundColor(0xffebebeb);
        // No orientation is set, so the row keeps LinearLayout's default horizontal orientation.
        // CENTER gravity puts the single half-width button in the middle, 432 px of 864 with 216
        // px free on each side.
        bottom_choice_layout.setVisibility(View.VISIBLE);

        Button forget_button = new Button(context);
        forget_button.setId(536870915);
        forget_button.setBackgroundColor(0xffebebeb);
        forget_button.setGravity(Gravity.CENTER);
        forget_button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        forget_button.setVisibility(View.VISIBLE);
        forget_button.setText("确认");
        forget_button.setTextColor(0xff717171);
        bottom_choice_layout.addView(forget_button, new LayoutParams(
                (int) (width * 0.5), (int) (height * 0.25)));


        mDialogView.addView(bottom_choice_layout, new LayoutParams(width, (int) (height * 0.25)));

        return mDialogView;
    }

    /**
     * Same structure, sizes, colors and labels as getSelectWindowLayout: a header, a body, and
     * 'Confirm' and 'Back' buttons. Only the view ids differ.
     */
    public static LinearLayout getConfirmWindowLayout(Context context) {
        LinearLayout mDialogView = new LinearLayout(context);
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        int tmp_h = windowManager.getDefaultDisplay().getHeight();
        int tmp_w = windowManager.getDefaultDisplay().getWidth();

        int width, height;
        if (tmp_h > tmp_w) {
            width = (int) (tmp_w * 0.8);
            height = (int) (width * 0.618);
        } else {
            width = (int) (tmp_h * 0.8);
            height = (int) (width * 0.618);
        }
        mDialogView.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        mDialogView.setGravity(Gravity.CENTER);
        mDialogView.setBackgroundColor(0xffebebeb);
        mDialogView.setOrientation(LinearLayout.VERTICAL);
        mDialogView.setVisibility(View.VISIBLE);

        LinearLayout head_layout = new LinearLayout(context);
        head_layout.setGravity(Gravity.CENTER);
        head_layout.setBackgroundColor(0xffebebeb);
        head_layout.setVisibility(View.VISIBLE);
        head_layout.setOrientation(LinearLayout.HORIZONTAL);

        TextView tv = new TextView(context);
        // These ids form a third set, separate from the select and tip dialogs, so a caller finds
        // views only with the ids of this builder.
        tv.setId(1073741825);
        tv.setBackgroundColor(0xffebebeb);
        tv.setPadding(20, 10, 0, 10);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(0xff717171);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tv.setText("登录");
        tv.setVisibility(View.VISIBLE);
        head_layout.addView(tv, new LayoutParams((int) (width - height * 0.125), (int) (height * 0.25)));

        LinearLayout image_layout = new LinearLayout(context);
        image_layout.setGravity(Gravity.TOP);
        image_layout.setBackgroundColor(0xffebebeb);
        image_layout.setOrientation(LinearLayout.VERTICAL);
        image_layout.setVisibility(View.VISIBLE);

        TextView image_layout_return = new TextView(context);
        image_layout_return.setId(1073741829);
        image_layout_return.setGravity(Gravity.CENTER);
        image_layout_return.setPadding(0, 0, 0, 0);
        image_layout_return.setText("X");
        image_layout_return.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        image_layout_return.setBackgroundColor(0xffebebeb);
        image_layout_return.setTextColor(0xff717171);
        image_layout.addView(image_layout_return,
                new LayoutParams((int) (height * 0.125), (int) (height * 0.125)));
        head_layout.addView(image_layout,
                new LayoutParams((int) (height * 0.125), (int) (height * 0.25)));

        mDialogView.addView(head_layout, new LayoutParams(width, (int) (height * 0.25)));

        TextView tv_line = new TextView(context);
        tv_line.setLayoutParams(new LayoutParams(width, 1));
        tv_line.setBackgroundColor(0xffdddddd);
        mDialogView.addView(tv_line, new LayoutParams(width, 1));

        LinearLayout body_layout = new LinearLayout(context);
        body_layout.setGravity(Gravity.CENTER);
        body_layout.setBackgroundColor(0xffebebeb);
        body_layout.setVisibility(View.VISIBLE);

        TextView tv_body = new TextView(context);
        tv_body.setId(1073741826);
        tv_body.setBackgroundColor(0xffebebeb);
        tv_body.setGravity(Gravity.CENTER);
        tv_body.setTextColor(0xff717171);
        tv_body.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv_body.setVisibility(View.VISIBLE);

        body_layout.addView(tv_body, new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mDialogView.addView(body_layout, new LayoutParams(width, (int) (height * 0.5)));

        TextView tv_line1 = new TextView(context);
        tv_line1.setLayoutParams(new LayoutParams(width, 1));
        tv_line1.setBackgroundColor(0xffdddddd);
        mDialogView.addView(tv_line1, new LayoutParams(width, 1));

        LinearLayout bottom_choice_layout = new LinearLayout(context);
        bottom_choice_layout.setGravity(Gravity.CENTER);
        bottom_choice_layout.setBackgroundColor(0xffebebeb);
        bottom_choice_layout.setVisibility(View.VISIBLE);
        bottom_choice_layout.setOrientation(LinearLayout.HORIZONTAL);

        Button forget_button = new Button(context);
        forget_button.setId(1073741827);
        forget_button.setBackgroundColor(0xffebebeb);
        forget_button.setGravity(Gravity.CENTER);
        forget_button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        forget_button.setVisibility(View.VISIBLE);
        forget_button.setText("确认");
        forget_button.setTextColor(0xff717171);
        bottom_choice_layout.addView(forget_button, new LayoutParams(
                (int) (width * 0.5), (int) (height * 0.25)));

        TextView tv_line2 = new TextView(context);
        tv_line2.setBackgroundColor(0xffdddddd);
        bottom_choice_layout.addView(tv_line2, new LayoutParams(1, (int) (height * 0.25)));


        Button login_button = new Button(context);
        login_button.setId(1073741828);
        login_button.setBackgroundColor(0xffebebeb);
        login_button.setGravity(Gravity.CENTER);
        login_button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        login_button.setVisibility(View.VISIBLE);
        login_button.setText("返回");
        login_button.setTextColor(0xff717171);
        bottom_choice_layout.addView(login_button, new LayoutParams(
                (int) (width * 0.5), (int) (height * 0.25)));


        // The bottom row is added last, below the second rule, which completes the same 0.25 / 0.5
        // / 0.25 split as the other two dialogs.
        mDialogView.addView(bottom_choice_layout, new LayoutParams(width, (int) (height * 0.25)));

        return mDialogView;
    }
}
