package cn.org.bjca.example;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.org.bjca.sdk.core.kit.YWXListener;
import cn.org.bjca.sdk.core.utils.ResUtil;
import cn.org.bjca.sdk.core.v3.SDKYWXManager;
import cn.org.bjca.sdk.core.v3.activity.CertDownActivity;
import cn.org.bjca.sdk.core.v3.activity.StampActivity;
import cn.org.bjca.sdk.core.values.EnvCheck;
import cn.org.bjca.signet.component.core.activity.SignetCoreApiActivity;
import cn.org.bjca.signet.component.core.utils.DialogUtil;
import cn.org.bjca.stubs.SignetStub;
import cn.org.bjca.stubs.StubServer;
import cn.org.bjca.stubs.YwxStub;

/**
 * Android host of the YWX SDK under Robolectric, against the stand-ins: its Activity calls certDown, then
 * getUserInfo, keepPin and drawStamp through SDKYWXManager and prints each callback's JSON (long Base64 values cut
 * after 60 characters); the run enters each
 * screen's input as a user would (the enrolment screen, signet's activation page and keypad, the drawing pad).
 */
public class YwxHostExample {

    /**
     * Shared by the activity and the driver: PIN is typed twice on enrolment, sent to activation
     * and entered on the keypad.
     */
    static final String CLIENT_ID = "client-example", PHONE = "13700000001", PIN = "246810";

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Host.class);
        for (Failure f : result.getFailures()) {
            System.out.println(f.getTrace());
        }
        // The exit code is 0 only when the test passed, after every failure's trace has been
        // printed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    public static class HostActivity extends Activity {
        final SDKYWXManager sdk = new SDKYWXManager();
        /**
         * Set only by the drawStamp callback, which ends the chain; Host polls it in its final
         * await.
         */
        boolean done;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Each listener starts the next SDK call only after printing its own result, so
            // certDown, getUserInfo, keepPin and drawStamp run strictly one after another.
            sdk.certDown(this, CLIENT_ID, PHONE, print("certDown", () -> sdk.getUserInfo(this, CLIENT_ID,
                    print("getUserInfo", () -> sdk.keepPin(this, CLIENT_ID, 7,
                            print("keepPin", () -> sdk.drawStamp(this, CLIENT_ID,
                                    print("drawStamp", () -> done = true))))))));
        }

        private static YWXListener print(String job, Runnable next) {
            return json -> {
                // A quoted Base64 value of more than 60 characters keeps its first 60 followed by
                // "...". For example, an 80-character certificate value prints as 60 characters
                // plus "...". A value of exactly 60 characters is left whole, because the second
                // class needs at least one more character.
                System.out.println(job + ": " + json.replaceAll("\"([A-Za-z0-9+/]{60})[A-Za-z0-9+/=]+\"", "\"$1...\""));
                next.run();
            };
        }
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Host {

        @Test
        public void run() throws Exception {
            // Port 0 lets the system choose a free port, which is read back for the server URL.
            HttpServer server = StubServer.start(0);
            // The property and the server URL must be set before the host activity is set up,
            // because certDown already runs in its onCreate.
            System.setProperty("cn.org.bjca.mssp.exchangePub", SignetStub.INSTANCE.exchangePublicKey());
            EnvCheck.serverUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
            HostActivity host = Robolectric.setupActivity(HostActivity.class);

            // next(host) waits for the intent that certDown started from the host and builds the
            // enrolment screen from it.
            CertDownActivity enrol = Robolectric.buildActivity(CertDownActivity.class, next(host)).setup().get();
            await(() -> !text(enrol, "ywx_id_cert_down_tv_verify_code_get").isEnabled());
            YwxStub.User user = YwxStub.INSTANCE.userByPhone(PHONE);
            text(enrol, "ywx_id_cert_down_et_pin").setText(PIN);
            text(enrol, "ywx_id_cert_down_et_pin_again").setText(PIN);
            text(enrol, "ywx_id_cert_down_et_verify_code").setText(user.smsCode);
            text(enrol, "ywx_id_cert_down_tv_submit").performClick();
            // The activation page is started from the application context, not from the host, so
            // its intent is taken from the application.
            SignetCoreApiActivity activation = Robolectric.buildActivity(SignetCoreApiActivity.class,
                    next(RuntimeEnvironment.getApplication())).setup().get();
            // Joins each request thread that the activation page publishes in its static field,
            // waiting at most 20 s per thread. It then idles the looper so that the reply is
            // handled, and repeats until the field no longer changes. A request started while a
            // reply is handled is therefore also awaited.
            for (Thread t = null; t != SignetCoreApiActivity.signetReqThread; ) {
                t = SignetCoreApiActivity.signetReqThread;
                t.join(20000);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
            }
            activation.transmit("signet", "activeUser", "{\"otp\":\"" + user.signet.otp + "\",\"pinOne\":\"" + PIN
                    + "\",\"pinTwo\":\"" + PIN + "\"}");

            // keepPin's keypad activity is started from the host, and the keypad appears in
            // DialogUtil's static window.
            Robolectric.buildActivity(SignetCoreApiActivity.class, next(host)).setup();
            await(() -> DialogUtil.keyBoardWindow != null);
            View keypad = DialogUtil.keyBoardWindow.getContentView();
            for (char c : PIN.toCharArray()) {
                // Every digit key is checked against the PIN character by its label, so the digits
                // are found wherever they sit. The ten keys have consecutive view ids from that
                // base.
                for (int k = 0; k < 10; k++) {
                    Button key = keypad.findViewById(536875008 + k);
                    if (key.getText().charAt(0) == c) {
                        key.performClick();
                    }
                }
            }

            // visible() attaches the window, so the touch events below reach the drawing view.
            StampActivity pad = Robolectric.buildActivity(StampActivity.class, next(host)).setup().visible().get();
            View drawView = ((ViewGroup) pad.findViewById(ResUtil.getId(pad, "ywx_id_stamp_layout"))).getChildAt(0);
            // One stroke sharing the down time t: down at (30,30), a move to (150,70) 50 ms later
            // and up at (260,40) after 100 ms.
            long t = SystemClock.uptimeMillis();
            drawView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 30, 30, 0));
            drawView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 150, 70, 0));
            drawView.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 260, 40, 0));
            // Saving the pad ends drawStamp, whose callback sets done.
            pad.findViewById(ResUtil.getId(pad, "ywx_id_stamp_ll_save")).performClick();
            await(() -> host.done);
            server.stop(0);
        }

        private static Intent next(ContextWrapper from) throws Exception {
            // peek leaves the intent in place while polling; the get call then removes it, so the
            // following next() sees only a later start.
            await(() -> shadowOf(from).peekNextStartedActivity() != null);
            return shadowOf(from).getNextStartedActivity();
        }

        private static TextView text(Activity a, String name) {
            return a.findViewById(ResUtil.getId(a, name));
        }

        private static void await(BooleanSupplier done) throws Exception {
            // Up to 1500 rounds, each advancing the looper clock 50 ms and sleeping 20 ms. That is
            // about 30 s of real time and 75 s of looper time.
            for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(20);
            }
            // The condition is checked once more after the last round, and an AssertionError is
            // raised if it is still false.
            if (!done.getAsBoolean()) {
                throw new AssertionError("the host waited in vain");
            }
        }
    }
}
