/*
 * Builds and shows the signing flow's popup windows on an Activity: a message tip, a yes/no select
 * window, a progress spinner, a six-digit PIN keyboard and a fingerprint prompt. Each window
 * reports its outcome to a caller-supplied Handler as MSG_* messages through
 * AndroidUtil.sendMessage. The windows live in static fields, so one of each kind is held at a
 * time, and each close method dismisses its window and then nulls its field. showFingerBoard
 * chooses between the fingerprint prompt and the keyboard. The keyboard can open the select
 * window, and the shared inputFinish flag stops their dismiss listeners from sending a cancel
 * after another outcome has already been sent. Paths that show a window cast the Context to
 * Activity, so callers must pass an Activity.
 */
package cn.org.bjca.signet.component.core.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Message;
import android.security.keystore.KeyProperties;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.org.bjca.signet.component.core.database.CoreDataBaseDao;
import cn.org.bjca.signet.component.core.exceptions.SignetApiException;
import cn.org.bjca.signet.component.core.factory.SignetResultFactory;
import cn.org.bjca.signet.component.core.interfaces.CoreConstsInterface;
import cn.org.bjca.signet.component.core.keyboard.KeyBoardConsts;
import cn.org.bjca.signet.component.core.view.FingerCheckDialog;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public class DialogUtil implements CoreConstsInterface.ParamConst, CoreConstsInterface.MsgWhatConsts,
        CoreConstsInterface.RequestCodeConsts {

    /**
     * Kept between calls so that getTipWindow returns a window that is already open.
     * closeTipWindow nulls it, so the next show builds a new window around a fresh layout.
     */
    private static PopupWindow tipWindow = null;
    /**
     * Same lifetime as tipWindow, managed by getSelectWindow and closeSelectWindow.
     */
    private static PopupWindow selectWindow = null;
    /**
     * Shared by the keyboard, tip and select windows. A handler sets this to true before it
     * dismisses a window and reports its own outcome. The dismiss listeners send MSG_USER_CANCEL only while
     * it is false, so that one outcome is not reported twice.
     */
    public static boolean inputFinish = false;
    /**
     * Replaced on every showKeyBoard and nulled by closeKeyBoard.
     */
    public static PopupWindow keyBoardWindow = null;
    /**
     * One spinner at a time. showProcessDialog creates it only while this is null, and
     * closeProcessDialog nulls it on every path.
     */
    public static ProgressDialog progressDialog = null;
    /**
     * Counts failed fingerprint matches. It is static, so it carries over between showFingerBoard
     * calls. It goes back to 0 only after a match or after the fallback to the keyboard.
     */
    public static int fingerRetryTime = 0;

    /**
     * 提示信息显示框类型：TYPE_TIP为提示框，TYPE_CONFIRM为确认框。
     */
    public enum TipDialogType {
        TYPE_TIP, TYPE_CONFIRM;
    }


    /**
     * titile fills the title view, and title labels the single button. That button's click goes to
     * the caller's listener, which must close the window itself; the close text only dismisses it.
     * Unlike showTipMsg, this neither resets inputFinish nor sends MSG_USER_CANCEL when the window
     * is dismissed. If tipWindow is still held, that window is reused as it is and is not rebuilt
     * around the new layout.
     */
    public static void showMsg(final Activity mActivity, String titile, String message, String title, View.OnClickListener listener) {
        final View tipWinLayout = LayoutUtil.getTipWindowLayout(mActivity);

        if (mActivity.isFinishing()) {
            return;
        }

        tipWindow = getTipWindow(tipWinLayout);
        tipWindow.setTouchable(true);
        // The window is not focusable and not outside-touchable, so the back key and outside taps
        // do not dismiss it.
        tipWindow.setFocusable(false);
        tipWindow.setOutsideTouchable(false);
        tipWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                /**
                 * 这里如果返回true的话，touch事件将被拦截 拦截后 PopupWindow的onTouchEvent不被调用，
                 * 这样点击外部区域无效
                 */
                if (event.getY() < 0 || event.getY() > tipWinLayout.getHeight() || event.getX() < 0
                        || event.getX() > tipWinLayout.getWidth())
                    return true;
                return false;
            }
        });

        // After any dismissal this restores full window opacity, posted to the UI thread.
        tipWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setBackgroundAlpha(mActivity, 1f);
                    }
                });

            }
        });

        AssetManager manager = mActivity.getAssets();
        try {
            InputStream inputStream = manager.open("MsspClient/icons/btn_back.png");
            inputStream.close();
        } catch (IOException e) {

        }

        Drawable drawable = Drawable.createFromStream(null, null);
        tipWindow.setBackgroundDrawable(null);

        tipWindow.showAtLocation(tipWinLayout, Gravity.CENTER, 0, 0);
        tipWindow.showAsDropDown(tipWinLayout);

        // These fixed ids must match views in the layout from LayoutUtil.getTipWindowLayout.
        // showTipMsg looks up the same ids.
        TextView titleText = (TextView) tipWinLayout.findViewById(536870913);
        titleText.setText(titile);
        TextView msgText = (TextView) tipWinLayout.findViewById(536870914);
        msgText.setText(message);

        //给关闭按钮设置点击事件。
        TextView closeText = (TextView) tipWinLayout.findViewById(536870916);
        closeText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                DialogUtil.closeTipWindow();
            }
        });

        Button finishBtn = (Button) tipWinLayout.findViewById(536870915);
        finishBtn.setText(title);
        // The caller's listener receives the click as is. Nothing here closes the window on that
        // path.
        finishBtn.setOnClickListener(listener);

    }


    /**
     * Only fills the builder with a title, a tip and an icon; showing the dialog is left to the
     * caller. If the icon asset cannot be opened, the exception is swallowed, the stream stays
     * null, and closeQuietly is still reached.
     */
    public static void showFingerCheckDlg(Context context, FingerCheckDialog.Builder dialog) {
        dialog.setTitle("验证指纹");
        dialog.setTip("使用指纹来验证身份");

        AssetManager manager = context.getAssets();
        InputStream inputStream = null;
        try {
            inputStream = manager.open("MsspClient/icons/finger_check.png");
        } catch (Exception e) {

        }

        dialog.setFingerDrawable(Drawable.createFromStream(inputStream, ""));
        FileUtil.closeQuietly(inputStream);
    }


    /**
     * Uses the failure texts and icon. showFingerBoard calls it on each failed match below the
     * third to refill the builder of the open prompt.
     */
    public static void showFingerCheckFailDlg(Context context, FingerCheckDialog.Builder dialog) {
        dialog.setTitle("验证失败");
        dialog.setTip("验证失败,请重试");

        AssetManager manager = context.getAssets();
        InputStream inputStream = null;
        try {
            inputStream = manager.open("MsspClient/icons/finger_fail.png");
        } catch (Exception e) {

        }

        dialog.setFingerDrawable(Drawable.createFromStream(inputStream, ""));
        FileUtil.closeQuietly(inputStream);
    }


    /**
     * 显示进度条对话框。
     *
     * @param mActivity
     */
    public static void showProcessDialog(final Context mActivity) {
        // The spinner is skipped only when resultMap holds a REQ_CODE equal to
        // RESQ_SIGN_DATA_WITH_PIN. A null map or a missing key shows it. The value is read through
        // String.valueOf, so both an Integer and a numeric String parse, but a non-numeric value
        // throws NumberFormatException.
        if (SignetResultFactory.resultMap == null || SignetResultFactory.resultMap.get("REQ_CODE") == null
                || Integer.parseInt(String.valueOf(SignetResultFactory.resultMap.get("REQ_CODE"))) != RESQ_SIGN_DATA_WITH_PIN) {

            // This cast means a non-Activity context throws ClassCastException here.
            if (((Activity) mActivity).isFinishing()) {
                return;
            }

            // A second call while the spinner exists does nothing, so spinners are never stacked.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(mActivity);
                progressDialog.setMessage("请稍候...");
                // Because it is not cancelable, the back key cannot remove it, and only
                // closeProcessDialog does.
                progressDialog.setCancelable(false);

                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.show();
            }
        } else {
            Log.e("bjca", "showProcessDialog");
        }
    }

    /**
     * 关闭进度条对话框。
     */
    public static void closeProcessDialog() {
        // Errors from dismiss are swallowed. The finally block still nulls the field, so the next
        // showProcessDialog creates a new dialog.
        try {
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        } catch (IllegalArgumentException e) {

        } catch (Exception e) {

        } finally {
            progressDialog = null;
        }
    }


    /**
     * Sets the background from the back-button asset and closes the stream. It then shows the
     * window at the bottom for the keyboard and centred otherwise. An asset that cannot be read
     * leaves the stream null and is ignored. Exceptions from showAtLocation are printed and
     * swallowed.
     */
    private static void initPopupWindow(PopupWindow popupWindow, View popupWindowLayout, Context context, boolean isKeyboard) {
        AssetManager manager = ((Activity) context).getAssets();
        InputStream inputStream = null;
        try {
            inputStream = manager.open("MsspClient/icons/btn_back.png");
        } catch (IOException e) {

        }

        popupWindow.setBackgroundDrawable(Drawable.createFromStream(inputStream, null));
        FileUtil.closeQuietly(inputStream);

        int gravity = 0;
        if (isKeyboard) {
            gravity = Gravity.BOTTOM;
        } else {
            gravity = Gravity.CENTER;
        }
        try {
            popupWindow.showAtLocation(popupWindowLayout, gravity, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        popupWindow.showAsDropDown(popupWindowLayout);
    }


    /**
     * For REQ_CODE 1032, clears the stored IV and encrypted result and sends MSG_SET_FINGER_SUCCESS without
     * prompting. Otherwise, it decrypts "_FINGER_ENC_RESULT" with a fingerprint-authenticated
     * AES/CBC cipher and sends the plaintext as MSG_USER_CONFIRM_SIGNDATA. It falls back to the PIN keyboard when no
     * fingerprint is enrolled, on an error, or after 3 failed matches.
     */
    @SuppressLint("NewApi")
    public static void showFingerBoard(final Context context, final Handler mainHandler, final String msspID) {
        FingerprintManager mFingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        // This parse sits outside the try. A null resultMap, or a missing or non-numeric REQ_CODE,
        // therefore throws to the caller instead of reaching handleException.
        int reqCode = Integer.parseInt(String.valueOf(SignetResultFactory.resultMap.get("REQ_CODE")));
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // AndroidKeyStore must be loaded with a null parameter before its keys can be read.
            keyStore.load(null);
            SecretKey key = (SecretKey) keyStore.getKey("mytestkey", null);
            final Cipher cipher = Cipher.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES + "/"
                            + KeyProperties.BLOCK_MODE_CBC + "/"
                            + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            // ENCRYPT mode is given no IV, so the provider supplies one. DECRYPT mode needs the IV
            // stored as Base64 under _FINGER_IV, and it must be the IV used when
            // _FINGER_ENC_RESULT was encrypted. Otherwise doFinal returns wrong bytes or a padding
            // error.
            if (reqCode == REQ_DISABLE_FINGER) {
                cipher.init(Cipher.ENCRYPT_MODE, key);
            } else {
                String ivHex = CoreDataBaseDao.getDaoInstance(context).getInfo(msspID, "_FINGER_IV");
                cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(StringUtil.base64Decode(ivHex)));
            }

            // The cipher is wrapped so that authenticate works with this same instance.
            // onAuthenticationSucceeded later calls doFinal on it.
            FingerprintManager.CryptoObject cryptoObject = new FingerprintManager.CryptoObject(cipher);

            if (reqCode == REQ_DISABLE_FINGER) {
                try {
                    CoreDataBaseDao.getDaoInstance(context).updateInfo(msspID, "_FINGER_IV", "");
                    CoreDataBaseDao.getDaoInstance(context).updateInfo(msspID, "_FINGER_ENC_RESULT", "");
                } catch (SignetApiException e1) {
                    // A failed clear is reported, and MSG_SET_FINGER_SUCCESS is still sent after it.
                    AndroidUtil.handleException(e1, mainHandler);
                }
                AndroidUtil.sendMessage(MSG_SET_FINGER_SUCCESS, null, mainHandler);
                return;
            } else {
                boolean hasEnrolledFingerprints = mFingerprintManager.hasEnrolledFingerprints();
                if (!hasEnrolledFingerprints) {
                    // The keyboard's reset button is shown only when the stored
                    // KEYBOARD_RESET_SHOW equals KeyBoardConsts.KEYBOARD_SHOW_TRUE, ignoring case.
                    // The fallback in case -1 uses the same test.
                    showKeyBoard(context,
                            ShareStoreUtil.getInfo(context, "KEYBOARD_RESET_SHOW").equalsIgnoreCase(KeyBoardConsts.KEYBOARD_SHOW_TRUE),
                            mainHandler);
                    return;
                } else {
                    final FingerCheckDialog.Builder builder = new FingerCheckDialog.Builder(context, mainHandler);

                    // create() runs before showFingerCheckDlg sets the title, tip and icon on the
                    // builder. showFingerCheckFailDlg later changes that same builder.
                    final FingerCheckDialog fingerDialog = builder.create();
                    showFingerCheckDlg(context, builder);

                    // Cancelling this signal stops the sensor from listening. Case -1 cancels it
                    // before switching to the keyboard.
                    final CancellationSignal cancellationSignal = new CancellationSignal();
                    // This handler is bound to the calling thread's Looper and is also passed to
                    // authenticate, so both the callbacks and these messages run on that thread,
                    // in order. The codes are: -1 falls back to the PIN keyboard, 0 shows the
                    // failure texts, and 1 closes the prompt after a match.
                    final Handler handler = new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            switch (msg.what) {
                                case -1:
                                    cancellationSignal.cancel();
                                    FingerCheckDialog.isBackPress = false;
                                    fingerDialog.dismiss();
                                    showKeyBoard(context,
                                            ShareStoreUtil.getInfo(context, "KEYBOARD_RESET_SHOW").equalsIgnoreCase(KeyBoardConsts.KEYBOARD_SHOW_TRUE),
                                            mainHandler);
                                    fingerRetryTime = 0;
                                    break;

                                case 0:
                                    showFingerCheckFailDlg(context, builder);
                                    break;

                                case 1:
                                    FingerCheckDialog.isBackPress = false;
                                    fingerDialog.dismiss();
                                    fingerRetryTime = 0;
                                    break;


                                default:
                                    break;

                            }
                        }
                    };

                    mFingerprintManager.authenticate(cryptoObject, cancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
                        @Override
                        public void onAuthenticationError(int errMsgId, CharSequence errString) {
                            // Case -1 cancels the signal. If an error callback follows, this check
                            // stops it from posting another -1 and opening a second keyboard.
                            if (cancellationSignal.isCanceled()) {
                                return;
                            }
                            Message msg = new Message();
                            msg.what = -1;
                            handler.sendMessage(msg);
                        }

                        @Override
                        public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                            // Hints from the sensor, such as a partial touch, are shown as a short
                            // toast. Matching continues.
                            Toast.makeText(context, helpString, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                            // The prompt is closed through message 1 before decryption runs. A
                            // decryption failure after that is reported only through
                            // handleException.
                            Message msg = new Message();
                            msg.what = 1;
                            handler.sendMessage(msg);
                            byte[] rndBytes = null;
                            try {
                                // Decodes the stored Base64 ciphertext and decrypts it with the
                                // authenticated cipher. A missing value or a padding error lands
                                // in the catch, and no confirm message is sent.
                                rndBytes = cipher.doFinal(
                                        StringUtil.base64Decode(CoreDataBaseDao.getDaoInstance(context).getInfo(msspID, "_FINGER_ENC_RESULT"))
                                );
                            } catch (Exception e) {
                                SignetApiException signetApiException = new SignetApiException(e.getMessage());
                                AndroidUtil.handleException(signetApiException, mainHandler);
                                return;
                            }
                            // The bytes are turned into a String with the platform default
                            // charset.
                            AndroidUtil.sendMessage(MSG_USER_CONFIRM_SIGNDATA, new String(rndBytes), mainHandler);
                        }

                        @Override
                        public void onAuthenticationFailed() {
                            // Trace of the counter: the first failure makes it 1 and the second
                            // makes it 2, and each sends 0 to show the failure texts. The third
                            // makes it 3 and sends -1, which cancels the scan, opens the keyboard
                            // and resets the count to 0.
                            fingerRetryTime++;

                            if (fingerRetryTime == 3) {
                                Message msg = new Message();
                                msg.what = -1;
                                handler.sendMessage(msg);
                            } else {
                                Message msg = new Message();
                                msg.what = 0;
                                handler.sendMessage(msg);
                            }
                        }
                    }, handler);

                }
            }


        } catch (Exception e) {
            // Failures in key loading, cipher setup or the DAO read are wrapped into a
            // SignetApiException with the original message and passed to handleException. The
            // keyboard is not shown in that case.
            SignetApiException signetApiException = new SignetApiException(e.getMessage());
            AndroidUtil.handleException(signetApiException, mainHandler);
            return;
        }
    }

    /**
     * 显示键盘。
     *
     * @param context
     */
    public static void showKeyBoard(final Context context, final boolean isCancelShow, final Handler mainHandler) {
        // Reset on every show. The dismiss listener then reports a cancel unless one of the
        // handlers below sets this first.
        inputFinish = false;
        // Refills numBoardMap before the digit buttons read their labels from it.
        KeyBoardConsts.initMap();
        final View numLayout = LayoutUtil.getNumLayout(context);
        keyBoardWindow = new PopupWindow(numLayout, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
        keyBoardWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Unlike the tip windows, this consumes only touches above the window's top edge, so
        // touches beside the keyboard are not blocked here.
        keyBoardWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                /**
                 * 这里如果返回true的话，touch事件将被拦截 拦截后 PopupWindow的onTouchEvent不被调用，
                 * 这样点击外部区域无效
                 */
                if (event.getY() < 0)
                    return true;
                return false;
            }
        });
        keyBoardWindow.setTouchable(true);
        keyBoardWindow.setFocusable(true);
        keyBoardWindow.setOutsideTouchable(true);

        // Passing true shows the keyboard at the bottom of the screen.
        initPopupWindow(keyBoardWindow, numLayout, context, true);

        keyBoardWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setBackgroundAlpha(context, 1f);
                    }
                });

                // Any dismissal reached without inputFinish set, such as the back key, is reported
                // as MSG_USER_CANCEL.
                if (!inputFinish) {
                    AndroidUtil.sendMessage(MSG_USER_CANCEL, null, mainHandler);
                }
            }
        });


        // The cancel area and the cancel button below behave the same way.
        LinearLayout clearBtnLy = (LinearLayout) numLayout.findViewById(537067527);
        clearBtnLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before closeKeyBoard so the dismiss listener does not send a second MSG_USER_CANCEL.
                inputFinish = true;
                closeKeyBoard();
                AndroidUtil.sendMessage(MSG_USER_CANCEL, null, mainHandler);
            }
        });

        Button clearBtn = (Button) numLayout.findViewById(536879104);
        clearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputFinish = true;
                closeKeyBoard();
                AndroidUtil.sendMessage(MSG_USER_CANCEL, null, mainHandler);

            }
        });


        // Holds the typed digits. Its length is also the index of the next mask box, so it stays
        // between 0 and 6.
        final StringBuffer inputBuffer = new StringBuffer();
        // The six mask boxes have consecutive ids starting from one base. They are disabled, so
        // they show only what the buttons write.
        final EditText[] inputEdits = new EditText[6];
        for (int i = 0; i < inputEdits.length; i++) {
            inputEdits[i] = (EditText) numLayout.findViewById(553648128 + i);
            inputEdits[i].setEnabled(false);
        }


        final Button[] numBtn = new Button[10];
        for (int i = 0; i < numBtn.length; i++) {
            // Each button's label and the digit it appends both come from numBoardMap under that
            // button's id, so what is displayed and what is entered agree.
            numBtn[i] = (Button) numLayout.findViewById(536875008 + i);
            numBtn[i].setText(String.valueOf(KeyBoardConsts.numBoardMap.get(536875008 + i).charValue()));
            numBtn[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // At length 5, a tap masks box 5 and appends, which makes the length 6. At
                    // length 6 every tap returns without any change.
                    if (inputBuffer.length() < 6) {
                        inputEdits[inputBuffer.length()].setText("*");
                    } else {
                        return;
                    }

                    char input = KeyBoardConsts.numBoardMap.get(v.getId()).charValue();
                    inputBuffer.append(input);
                    if (inputBuffer.length() == 6) {
                        // Set right away, so a dismissal during the 100 ms wait does not also
                        // report a cancel.
                        inputFinish = true;

                        // The Handler is bound to the thread that handled the click. The close and
                        // the send run 100 ms later on that thread.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @SuppressLint("NewApi")
                            @Override
                            public void run() {
                                closeKeyBoard();
                                // The PIN is sent as a six-character string, for example "123456".
                                AndroidUtil.sendMessage(MSG_USER_CONFIRM_SIGNDATA, inputBuffer.toString(), mainHandler);
                            }
                        }, 100);
                    }
                }
            });
        }

        LinearLayout delBtnLy = (LinearLayout) numLayout.findViewById(537067526);
        delBtnLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty buffer is left alone. At length 3, the tap clears box 2 and removes the
                // third digit.
                if (inputBuffer.length() == 0) {
                    return;
                }
                inputEdits[inputBuffer.length() - 1].setText("");
                inputBuffer.delete(inputBuffer.length() - 1, inputBuffer.length());
            }
        });


        // Same deletion as the area above, written as a length check.
        Button delBtn = (Button) numLayout.findViewById(536879106);
        delBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inputBuffer.length() != 0) {
                    inputEdits[inputBuffer.length() - 1].setText("");
                    inputBuffer.delete(inputBuffer.length() - 1, inputBuffer.length());
                }
            }
        });


        Button clearButton = (Button) numLayout.findViewById(536870916);
        // isCancelShow controls both whether the reset button is visible and whether it gets a
        // listener.
        if (isCancelShow) {
            clearButton.setVisibility(View.VISIBLE);
        } else {
            clearButton.setVisibility(View.GONE);
        }

        if (isCancelShow) {
            clearButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Opens the select window over the keyboard. Confirming leads to
                    // MSG_INTO_FINDBACK_PAGE.
                    showSelectMsg(context, "本操作将删除本地证书\n\n确认继续?", mainHandler, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Set before the dismiss so the keyboard's listener does not report a
                            // cancel ahead of MSG_INTO_FINDBACK_PAGE.
                            inputFinish = true;
                            keyBoardWindow.dismiss();
                            closeSelectWindow();
                            AndroidUtil.sendMessage(MSG_INTO_FINDBACK_PAGE, null, mainHandler);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The keyboard stays open with its typed digits.
                            closeSelectWindow();
                        }
                    });
                }
            });
        }
    }

    /**
     * TYPE_CONFIRM prefixes the message with a confirmation line. Its button sends the stored
     * "_RANDOM_PIN" of CURRENT_MSSP_ID as MSG_USER_CONFIRM_SIGNDATA. The TYPE_TIP button only closes the window.
     */
    public static void showTipMsg(final Context context, String message, final Handler mainHandler, final TipDialogType type) {
        final View tipWinLayout = LayoutUtil.getTipWindowLayout(context);

        if (((Activity) context).isFinishing()) {
            return;
        }

        // Reset so that any dismissal not started by the finish button reports MSG_USER_CANCEL.
        inputFinish = false;
        tipWindow = getTipWindow(tipWinLayout);

        tipWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                /**
                 * 这里如果返回true的话，touch事件将被拦截 拦截后 PopupWindow的onTouchEvent不被调用，
                 * 这样点击外部区域无效
                 */
                if (event.getY() < 0 || event.getY() > tipWinLayout.getHeight() || event.getX() < 0
                        || event.getX() > tipWinLayout.getWidth())
                    return true;
                return false;
            }
        });

        tipWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setBackgroundAlpha(context, 1f);
                    }
                });

                if (!inputFinish) {
                    AndroidUtil.sendMessage(MSG_USER_CANCEL, null, mainHandler);
                }
            }
        });

        // The content view must be focusable to receive the back key in the listener below.
        tipWindow.getContentView().setFocusable(true);
        tipWindow.getContentView().setFocusableInTouchMode(true);

        tipWindow.getContentView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // inputFinish is still false here, so the dismiss listener reports the back
                    // press as MSG_USER_CANCEL.
                    closeTipWindow();
                    return true;
                }
                return false;
            }
        });

        // A touch-down outside the layout is consumed. For example, with a width of 300, x = 300
        // counts as outside because the test is x >= width. ACTION_OUTSIDE events are consumed as
        // well.
        tipWindow.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                int x = (int) event.getX();
                int y = (int) event.getY();

                if (event.getAction() == MotionEvent.ACTION_DOWN && (x < 0 || x >= tipWinLayout.getWidth() || y < 0 || y >= tipWinLayout.getHeight())) {
                    return true;
                } else if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return true;
                }
                return false;
            }
        });

        // Passing false centres the tip window.
        initPopupWindow(tipWindow, tipWinLayout, context, false);

        TextView titleText = (TextView) tipWinLayout.findViewById(536870913);
        titleText.setText("提示");

        TextView msgText = (TextView) tipWinLayout.findViewById(536870914);
        // For TYPE_CONFIRM the text becomes the confirmation line, a newline, and then the
        // message. TYPE_TIP shows the message unchanged.
        String tipMsgStr = type == TipDialogType.TYPE_TIP ? message : "请确认为本人操作\n" + message;
        msgText.setText(tipMsgStr);

        TextView closeText = (TextView) tipWinLayout.findViewById(536870916);
        closeText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                DialogUtil.closeTipWindow();
                AndroidUtil.sendMessage(MSG_USER_CANCEL, null, mainHandler);
            }
        });

        Button finishBtn = (Button) tipWinLayout.findViewById(536870915);

        // The button reads "关闭" for TYPE_TIP and "确认" for TYPE_CONFIRM.
        finishBtn.setText(type == TipDialogType.TYPE_TIP ? "关闭" : "确认");
        finishBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Set before the window closes, so the dismiss listener sends no cancel. Only
                // TYPE_CONFIRM then sends a result.
                inputFinish = true;
                closeTipWindow();
                if (type == TipDialogType.TYPE_CONFIRM) {
                    try {
                        // Reads CURRENT_MSSP_ID from the shared store, then reads that ID's
                        // _RANDOM_PIN from the database. A SignetApiException from the DAO goes to
                        // handleException.
                        AndroidUtil.sendMessage(MSG_USER_CONFIRM_SIGNDATA,
                                CoreDataBaseDao.getDaoInstance(context).getInfo(ShareStoreUtil.getInfo(context, "CURRENT_MSSP_ID"), "_RANDOM_PIN"), mainHandler);
                    } catch (SignetApiException e) {
                        AndroidUtil.handleException(e, mainHandler);
                    }
                }
            }
        });
    }

    /**
     * The caller's listeners must close the window themselves, as showKeyBoard's do. Only the
     * close text sends MSG_USER_CANCEL. There is no dismiss listener here, so window alpha is not touched.
     */
    public static void showSelectMsg(Context context, String message, final Handler mainHandler, View.OnClickListener sureListener, View.OnClickListener cancelListen) {
        final View selectWinLayout = LayoutUtil.getSelectWindowLayout(context);

        if (((Activity) context).isFinishing()) {
            return;
        }

        selectWindow = getSelectWindow(selectWinLayout);
        selectWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                /**
                 * 这里如果返回true的话，touch事件将被拦截 拦截后 PopupWindow的onTouchEvent不被调用，
                 * 这样点击外部区域无效
                 */
                if (event.getY() < 0 || event.getY() > selectWinLayout.getHeight() || event.getX() < 0
                        || event.getX() > selectWinLayout.getWidth())
                    return true;
                return false;
            }
        });
        selectWindow.setTouchable(true);
        // The window is not focusable and not outside-touchable, so the back key and outside taps
        // leave it open.
        selectWindow.setFocusable(false);
        selectWindow.setOutsideTouchable(false);

        // Centred, and given the same background as the other windows.
        initPopupWindow(selectWindow, selectWinLayout, context, false);

        TextView msgText = (TextView) selectWinLayout.findViewById(1342177282);
        msgText.setText(message);

        TextView titleText = (TextView) selectWinLayout.findViewById(1342177281);
        titleText.setText("提示");

        TextView closeText = (TextView) selectWinLayout.findViewById(1342177285);
        closeText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Set before closing. This keeps a later keyboard dismissal from sending a second
                // MSG_USER_CANCEL after this one.
                inputFinish = true;
                closeSelectWindow();
                AndroidUtil.sendMessage(MSG_USER_CANCEL, null, mainHandler);
            }
        });

        Button sureBtn = (Button) selectWinLayout.findViewById(1342177283);
        sureBtn.setText("确定");
        sureBtn.setOnClickListener(sureListener);

        Button cancelBtn = (Button) selectWinLayout.findViewById(1342177284);
        cancelBtn.setText("取消");
        cancelBtn.setOnClickListener(cancelListen);

    }

    /**
     * Creates a window around view only when none is held. Otherwise it returns the held window
     * with its original content view and ignores view.
     */
    private static PopupWindow getTipWindow(View view) {
        if (tipWindow == null) {
            tipWindow = new PopupWindow(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
        }
        return tipWindow;
    }

    /**
     * Dismissing runs the window's dismiss listener before the field is cleared. With no window
     * held, it does nothing.
     */
    public static void closeTipWindow() {
        if (tipWindow != null) {
            tipWindow.dismiss();
            tipWindow = null;
        }
    }

    /**
     * Same reuse rule as getTipWindow.
     */
    private static PopupWindow getSelectWindow(View view) {
        if (selectWindow == null) {
            selectWindow = new PopupWindow(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
        }
        return selectWindow;
    }

    public static void closeSelectWindow() {
        if (selectWindow != null) {
            selectWindow.dismiss();
            selectWindow = null;
        }
    }

    /**
     * The dismissal triggers the keyboard's listener, which reports a cancel unless inputFinish
     * was set first.
     */
    public static void closeKeyBoard() {
        if (keyBoardWindow != null) {
            keyBoardWindow.dismiss();
            keyBoardWindow = null;
        }
    }

    /**
     * Writes alpha into the Activity window's attributes. The dismiss listeners call it with 1f,
     * which is fully opaque.
     */
    private static void setBackgroundAlpha(Context context, float alpha) {
        LayoutParams params = ((Activity) context).getWindow().getAttributes();
        params.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(params);
    }
}
