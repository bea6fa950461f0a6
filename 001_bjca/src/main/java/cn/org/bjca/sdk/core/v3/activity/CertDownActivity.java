/*
 * Runs the screen that collects a new six-digit PIN, its repeat and an SMS verification code for
 * the phone and clientId passed in the Intent. Shortly after creation it requests a code through
 * PinRequests. Replies come back through ActivityHandler as messages 1000 (code) and 1001
 * (submit); the handler closes the loading dialog and dispatches to onCodeResponse or
 * onSubmitResponse. A successful code reply stores the userId needed for submission and starts a
 * 60-second resend countdown on the same handler. When the screen ends, finish sends one JSON
 * result through ResultCallbackHelper, unless the code-failure dialog path has already marked the
 * result as sent.
 */
package cn.org.bjca.sdk.core.v3.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.org.bjca.sdk.core.inner.activity.BaseYwxActivity;
import cn.org.bjca.sdk.core.inner.bean.NetBean;
import cn.org.bjca.sdk.core.utils.DialogUtils;
import cn.org.bjca.sdk.core.utils.ResUtil;
import cn.org.bjca.sdk.core.utils.network.NetHeaderManager;
import cn.org.bjca.sdk.core.v3.logic.ResultCallbackHelper;
import cn.org.bjca.sdk.core.v3.activity.logic.PinRequests;
import cn.org.bjca.sdk.core.v3.views.CustomDialog;

import java.lang.ref.WeakReference;

public class CertDownActivity extends BaseYwxActivity implements View.OnClickListener, View.OnFocusChangeListener {


    String phone;
    private String clientId;
    private String userId;
    /**
     * Set only after a successful submit. finish reports status 0 when this is true and 3000
     * (cancelled) otherwise.
     */
    private boolean success = false;
    /**
     * Set when a code request fails and the error dialog is shown, because that dialog's button
     * sends its own result. finish then skips its default result.
     */
    private boolean resultSent = false;
    /**
     * Seconds left before a new code can be requested. It is set to 60 on each successful code
     * reply and decremented once per tick.
     */
    private int countdown = 0;
    //设置PIN码
    EditText pinEdit;

    //设置重复PIN码
    private EditText pinAgainEdit;

    private EditText verifyCodeEdit;

    private TextView phoneText;

    TextView verifyCodeButton;
    private TextView submitButton;

    /**
     * The required length for both PIN fields, and also for the verification code in
     * updateSubmitState.
     */
    private final int pinLength = 6;

    //PIN码错误提示框
    TextView pinErrorText;
    TextView pinAgainErrorText;

    //设置PIN码
    String pin = "";
    //设置重复PIN码
    String pinAgain = "";
    String verifyCode = "";
    /**
     * Shared by network replies, countdown ticks and the delayed submit re-enable task. onDestroy
     * clears all of them with one call.
     */
    ActivityHandler handler;
    //获取验证码失败时的提示弹框
    private CustomDialog dialog;
    /**
     * Non-null while a countdown is running. startCountdown reuses it instead of starting a second
     * chain.
     */
    Runnable countdownTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(ResUtil.getLayoutId(this, "mo_ywx_module_activity_cert_down"));
        initHeaderView();
        bindViews();
        readIntentExtras();
        handler = new ActivityHandler(this);
        // The handler is created first because PinRequests reports back to it. The first code
        // request is then posted 300 ms later.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                DialogUtils.showLoading(CertDownActivity.this);
                PinRequests.requestCode(phone, handler);
            }
        }, 300);
    }

    @Override
    protected int getHeaderCustomLayoutId() {
        return ResUtil.getLayoutId(this, "mo_ywx_module_header_cert_down");
    }

    private void bindViews() {
        pinEdit = findView("ywx_id_cert_down_et_pin");
        pinErrorText = findView("ywx_id_cert_down_tv_tip_pin_error");

        pinAgainEdit = findView("ywx_id_cert_down_et_pin_again");
        pinAgainErrorText = findView("ywx_id_cert_down_tv_tip_pin_again_error");

        verifyCodeEdit = findView("ywx_id_cert_down_et_verify_code");
        phoneText = findView("ywx_id_cert_down_tv_phone");
        verifyCodeButton = findView("ywx_id_cert_down_tv_verify_code_get");
        submitButton = findView("ywx_id_cert_down_tv_submit");

        pinEdit.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                pin = s.toString();
                // Only hides the length error once six characters are present. The error is shown
                // only when the field loses focus.
                if (pinEdit.length() == pinLength) {
                    pinErrorText.setVisibility(View.INVISIBLE);
                }
                updateSubmitState();
            }
        });
        verifyCodeEdit.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                verifyCode = s.toString();
                updateSubmitState();
            }
        });
        pinAgainEdit.addTextChangedListener(new EmptyTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                pinAgain = s.toString();
                if (pinAgain.length() == pinLength) {
                    pinAgainErrorText.setVisibility(View.INVISIBLE);
                }
                updateSubmitState();
            }
        });
        pinEdit.setOnFocusChangeListener(this);
        pinAgainEdit.setOnFocusChangeListener(this);
    }

    /**
     * Enables submit only when the PIN, its repeat and the code are each exactly six characters
     * long. Whether the two PINs match is checked later, on click.
     */
    final void updateSubmitState() {
        boolean enable = pin.length() == pinLength
                && pinAgain.length() == pinLength
                && verifyCode.length() == pinLength;
        submitButton.setEnabled(enable);
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        String phone = intent.getStringExtra("phone");
        String clientId = intent.getStringExtra("clientId");
        this.phone = phone;
        this.clientId = clientId;
        showPhone();
    }

    private void showPhone() {
        String phone = this.phone;
        // Empty numbers, or numbers under 8 characters, are shown as given. For 12345678901 the
        // masked form is 123****8901: the first three characters, four stars, then everything from
        // index 7.
        if (TextUtils.isEmpty(phone) || phone.length() < 8) {
            this.phoneText.setText(phone);
        } else {
            String phoneEn = phone.substring(0, 3)
                    + "****"
                    + phone.substring(7);
            // The masked number is appended to the localised tip and then coloured by
            // highlightText.
            String str = getString("mo_ywx_cert_down_verify_code_tip") + phoneEn;
            SpannableStringBuilder builder = highlightText(str, phoneEn);
            this.phoneText.setText(builder);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home button goes through goBack, which calls finish and so also sends the
                // result. Every menu item is reported as handled.
                goBack(null);
                break;
        }
        return true;
    }

    public void goBack(View view) {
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
        // Nulling the task stops a tick that is already running from reposting itself. Removing
        // all callbacks drops pending replies, ticks and the submit re-enable task.
        countdownTask = null;
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    /**
     * Looks up a view by resource name through getId. The unchecked cast takes the type of
     * whatever variable the caller assigns to, so a mismatched type fails with ClassCastException
     * at the assignment.
     */
    private <T extends View> T findView(final String idName) {
        int id = getId(idName);
        return (T) findViewById(id);
    }

    @Override
    public void onClick(View v) {
        hideSoftWindow();
        int id = v.getId();
        if (id == submitButton.getId()) {
            // The mismatch check comes first, then the userId check. userId is set only by a
            // successful code reply, so submitting before one has arrived is refused.
            if (PinRequests.isPinMismatch(pin, pinAgain)) {
                showToast(getString("mo_ywx_cert_down_pin_verify_error"));
                return;
            }
            if (TextUtils.isEmpty(userId)) {
                showToast("验证码获取可能存在异常，请重新获取后再试～");
                return;
            }
            DialogUtils.showLoading(this);
            // Disabled to stop repeat taps. The button is re-enabled after 3 seconds or by the
            // submit reply, whichever runs first.
            submitButton.setEnabled(false);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    submitButton.setEnabled(true);
                }
            }, 3000);
            PinRequests.submit(pin, verifyCode, userId, handler);
        } else if (id == verifyCodeButton.getId()) {
            DialogUtils.showLoading(this);
            // A manual resend uses the same request and handler path as the first automatic
            // request.
            PinRequests.requestCode(this.phone, handler);
        }
    }

    void onCodeResponse(final NetBean result) {
        if (result.check()) {
            // The userId from the code reply is kept for submit and also passed to
            // NetHeaderManager.
            this.userId = result.getDataBean().getUserId();
            NetHeaderManager.getStance().setUserId(userId);
            this.countdown = 60;
            verifyCodeButton.setEnabled(false);
            startCountdown();
        } else {
            // Marked as sent here because the dialog's button sends the failure JSON itself and
            // then calls finish, which must not add a second result.
            resultSent = true;
            verifyCodeButton.setEnabled(true);
            dialog = new CustomDialog(this);
            dialog.setContent(result.getMessage() + "[" + result.getStatus() + "]")
                    .setCloseVisibility(View.INVISIBLE)
                    .setOnPositiveClickListener(new CustomDialog.OnPositiveClickListener() {
                        @Override
                        public void onClick() {
                            // Data is cleared, so the JSON sent to the callback carries only
                            // status and message.
                            result.setData(null);
                            String json = result.toJson();
                            ResultCallbackHelper.send(json);
                            CertDownActivity.this.finish();
                        }
                    }).show();
        }
    }

    private void startCountdown() {
        // If a countdown is already running, its queued tick is removed and posted again, so only
        // one chain of ticks exists. The caller has already reset countdown to 60.
        if (countdownTask != null) {
            handler.removeCallbacks(countdownTask);
            handler.postDelayed(countdownTask, 1000);
            return;
        }
        countdownTask = new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Each tick decrements before showing the value. Starting from 60, the
                        // label reads 59S after one second and reaches 0 after 60 ticks, when the
                        // text is restored and the button re-enabled.
                        countdown--;
                        verifyCodeButton.setText(String.format(" %dS ", countdown));
                        verifyCodeButton.setEnabled(false);
                        if (countdown <= 0) {
                            verifyCodeButton.setText(getString("mo_ywx_cert_down_verify_code_get"));
                            verifyCodeButton.setEnabled(true);
                            countdownTask = null;
                        } else if (countdownTask != null) {
                            handler.postDelayed(countdownTask, 1000);
                        }
                    }
                });
            }
        };
        handler.postDelayed(countdownTask, 1000);
    }

    void onSubmitResponse(NetBean result) {
        submitButton.setEnabled(true);
        if (result.check()) {
            this.success = true;
            // success is set before finish, so finish reports status 0 for this path.
            PinRequests.saveResult(this.clientId, this.userId, result);
            finish();
        } else {
            // On failure the screen stays open with the message shown, and the user can correct
            // the input and submit again.
            showToast(result.getMessage());
        }
    }

    @Override
    public void finish() {
        // The dialog reference is dropped here, in finish.
        dialog = null;
        NetBean result = new NetBean();
        if (this.success) {
            result.setStatus("0");
            result.setMessage("操作成功");
        } else {
            result.setStatus("3000");
            result.setMessage("操作取消");
        }
        result.setData(null);
        // The default result is skipped when the dialog path has already marked the result as
        // sent.
        if (!this.resultSent) {
            String json = result.toJson();
            ResultCallbackHelper.send(json);
        }
        super.finish();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            //lost焦点
            if (v.getId() == pinEdit.getId()) {
                // When the PIN field loses focus, the error shows only for a partly typed PIN of 1
                // to 5 characters. An empty field hides it.
                boolean tipVisible = !TextUtils.isEmpty(pin) && pin.length() < pinLength;
                int visibility = tipVisible ? View.VISIBLE : View.INVISIBLE;
                pinErrorText.setVisibility(visibility);
            } else if (v.getId() == pinAgainEdit.getId()) {
                boolean tipVisible = !TextUtils.isEmpty(pinAgain) && pinAgain.length() < pinLength;
                int visibility = tipVisible ? View.VISIBLE : View.INVISIBLE;
                pinAgainErrorText.setVisibility(visibility);
            }
        }
    }

    /**
     * Static, holding only a weak reference, so queued messages do not keep a closed activity
     * alive.
     */
    public static class ActivityHandler extends Handler {

        WeakReference<CertDownActivity> activityRef;

        public ActivityHandler(CertDownActivity activity) {
            this.activityRef = new WeakReference<CertDownActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            CertDownActivity activity = activityRef.get();
            {
                // The loading dialog is closed for every message, even when the activity has
                // already been collected.
                DialogUtils.closeLoading();
            }
            if (activity == null) {
                return;
            }
            // 1000 carries the code-request reply and 1001 the submit reply, each as a NetBean in
            // msg.obj. Other codes are ignored.
            switch (msg.what) {
                case 1000: {
                    NetBean result = (NetBean) msg.obj;
                    activity.onCodeResponse(result);
                    break;
                }
                case 1001: {
                    NetBean result = (NetBean) msg.obj;
                    activity.onSubmitResponse(result);
                    break;
                }
                default:
                    break;
            }
        }

    }

    /**
     * A no-op TextWatcher, so the listeners above only need to override afterTextChanged.
     */
    class EmptyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }



    /*高亮显示手机号码的内容*/
    public SpannableStringBuilder highlightText(String result, String sourceString) {
        SpannableStringBuilder spannable = new SpannableStringBuilder(result);
        // Finds the first occurrence of the masked number. For the tip text followed by
        // 123****8901, j equals the tip's length and k is j plus 11.
        int j = (result.indexOf("" + sourceString));
        int k = j + sourceString.length();

        // A relative size of 1f leaves the text size unchanged. Only the colour span below changes
        // the look.
        spannable.setSpan(
                new RelativeSizeSpan(1f),//设置字体大小(相对大小)
                j,
                k,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The exclusive-inclusive flag means text inserted right after the number would also be
        // coloured. The builder is not edited after this point.
        spannable.setSpan(
                new ForegroundColorSpan(Color.parseColor("#18ABFB")),//设置字体前景色
                j,
                k,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        return spannable;
    }



}
