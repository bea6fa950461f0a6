/*
 * Shared helpers that drive SignetCoreApiActivity in Robolectric tests. They set the exchange key
 * and phone permission, start a local HTTP server and build the activity from the recorded launch
 * intent. They also pump its request threads and the main looper until both settle, and type on
 * its PIN keyboard. open() needs a prior useCoreFunc call so a launch intent exists. step() must
 * follow any action that can start a new request thread.
 */
package cn.org.bjca.signet.component.core.activity;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.org.bjca.signet.component.core.bean.results.RegisterResult;
import cn.org.bjca.signet.component.core.callback.RegisterCallBack;
import cn.org.bjca.signet.component.core.enums.RegisterType;
import cn.org.bjca.signet.component.core.utils.DialogUtil;
import cn.org.bjca.stubs.SignetStub;
import cn.org.bjca.stubs.StubServer;

public final class SignetScreens {

    public static void pointAtStandIn() {
        System.setProperty("cn.org.bjca.mssp.exchangePub", SignetStub.INSTANCE.exchangePublicKey());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    static HttpServer startStandIn() throws Exception {
        // Port 0 lets the system pick a free port; url() reads the bound port back from the server
        // address.
        HttpServer server = StubServer.start(0);
        pointAtStandIn();
        return server;
    }

    static String url(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/MSSPServer/";
    }

    static SignetCoreApiActivity open() {
        return Robolectric.buildActivity(SignetCoreApiActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
    }

    public static SignetCoreApiActivity screen() throws Exception {
        SignetCoreApiActivity screen = open();
        step();
        return screen;
    }

    public static void step() throws Exception {
        // Up to 20 rounds of waiting then draining the main looper; if draining started a new
        // thread, signetReqThread changes and another round handles it, otherwise the method
        // returns.
        for (int i = 0; i < 20; i++) {
            Thread t = SignetCoreApiActivity.signetReqThread;
            // Waits in 100 ms slices, 200 at most (20 seconds). It stops early when the thread
            // sits in WAITING while main-looper work is pending, since it may be waiting on that
            // work.
            for (int w = 0; t != null && t.isAlive() && w < 200; w++) {
                t.join(100);
                if (t.getState() == Thread.State.WAITING && !shadowOf(Looper.getMainLooper()).isIdle()) {
                    break;
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
            if (t == SignetCoreApiActivity.signetReqThread) {
                return;
            }
        }
    }

    public static void type(String pin) {
        View pad = DialogUtil.keyBoardWindow.getContentView();
        for (char c : pin.toCharArray()) {
            // For each PIN character, scans ten consecutive button ids and clicks every one whose
            // label starts with it; the keyboard window must already be showing.
            for (int k = 0; k < 10; k++) {
                Button b = pad.findViewById(536875008 + k);
                if (b.getText().charAt(0) == c) {
                    b.performClick();
                }
            }
        }
    }

    public static void activate(SignetCoreApiActivity screen, String otp, String pin) throws Exception {
        // Both PIN fields get the same value so the entries match; otp and pin go into the JSON
        // unescaped, so they must not contain quotes or backslashes.
        screen.transmit("signet", "activeUser", "{\"otp\":\"" + otp + "\",\"pinOne\":\"" + pin + "\",\"pinTwo\":\"" + pin + "\"}");
        step();
    }

    static SignetCoreApiActivity startRegister(String authCode, final RegisterResult[] result) throws Exception {
        SignetCoreApi.useCoreFunc(new RegisterCallBack(RuntimeEnvironment.getApplication(), authCode, RegisterType.COORDINATE) {
            @Override
            public void onRegisterResult(RegisterResult r) {
                result[0] = r;
            }
        });
        return screen();
    }

    static RegisterResult register(SignetStub.User user, String pin) throws Exception {
        RegisterResult[] result = new RegisterResult[1];
        activate(startRegister(user.authCode, result), user.otp, pin);
        return result[0];
    }
}
