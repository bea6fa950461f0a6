/*
 * Shared setup for the SDK tests. One local HTTP server runs per class, and before each test
 * signet and the SDK are pointed at it, a fresh host Activity is made and the certificate is
 * cleared. SDK callbacks are appended to results in arrival order, and result(i) waits for and
 * parses the i-th. enrol, keypad and activate walk a user through the screens, so tests can start
 * from an enrolled certificate.
 */
package cn.org.bjca.sdk.core.v3;

import static cn.org.bjca.signet.component.core.activity.SignetScreens.step;
import static cn.org.bjca.signet.component.core.activity.SignetScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import cn.org.bjca.sdk.core.kit.YWXListener;
import cn.org.bjca.sdk.core.utils.ResUtil;
import cn.org.bjca.sdk.core.v3.activity.CertDownActivity;
import cn.org.bjca.sdk.core.values.EnvCheck;
import cn.org.bjca.sdk.core.values.EnvType;
import cn.org.bjca.signet.component.core.activity.SignetScreens;
import cn.org.bjca.signet.component.core.utils.DialogUtil;
import cn.org.bjca.stubs.StubServer;
import cn.org.bjca.stubs.YwxStub;

abstract class YwxTestBase {

    /**
     * The PIN that enrol sets and that the tests type on signet's keypad.
     */
    static final String PIN = "123456";
    /**
     * Port 0 lets the server take a free port; base() reads the port actually bound.
     */
    static HttpServer server;
    final SDKYWXManager sdk = new SDKYWXManager();
    final List<String> results = new ArrayList<>();
    /**
     * Each callback string is added to results, so indexes follow the order in which answers
     * arrive.
     */
    final YWXListener cb = results::add;
    Activity host;
    YwxStub.User user;

    @BeforeClass
    public static void startStandIn() throws Exception {
        server = StubServer.start(0);
    }

    @AfterClass
    public static void stopStandIn() {
        server.stop(0);
    }

    @Before
    public void pointAtStandIn() {
        SignetScreens.pointAtStandIn();
        // EnvCheck.serverUrl is set before setServerUrl(PUBLIC), so PUBLIC resolves to the local
        // server. clearCert then gives each test a start with no certificate.
        EnvCheck.serverUrl = base();
        host = Robolectric.setupActivity(Activity.class);
        sdk.setServerUrl(EnvType.PUBLIC);
        sdk.clearCert(host);
    }

    static String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /**
     * Polls up to 500 times, each time advancing the main looper 50 ms and sleeping 20 ms so
     * background threads can answer, about 10 s in all. The final assert fails the test on
     * timeout.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    JSONObject result(int i) throws Exception {
        await(() -> results.size() > i);
        return new JSONObject(results.get(i));
    }

    static TextView view(Activity a, String name) {
        return a.findViewById(ResUtil.getId(a, name));
    }

    /** certDown as a user goes through it: the code, the PIN twice, the SMS code, then signet's activation page. */
    YwxStub.User enrol(String phone) throws Exception {
        // enrol expects its answer at index 0, so it must be the first call in a test that
        // produces a callback.
        sdk.certDown(host, "client-1", phone, cb);
        CertDownActivity screen = Robolectric.buildActivity(CertDownActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        TextView codeButton = view(screen, "ywx_id_cert_down_tv_verify_code_get");
        // The get-code button going disabled is awaited before the stub user for this phone is
        // read, since the SMS code is taken from that user.
        await(() -> !codeButton.isEnabled());
        user = YwxStub.INSTANCE.userByPhone(phone);
        view(screen, "ywx_id_cert_down_et_pin").setText(PIN);
        view(screen, "ywx_id_cert_down_et_pin_again").setText(PIN);
        view(screen, "ywx_id_cert_down_et_verify_code").setText(user.smsCode);
        view(screen, "ywx_id_cert_down_tv_submit").performClick();
        activate(user, PIN);
        assertEquals("0", result(0).getString("status"));
        return user;
    }

    /** signet's keypad: the PIN as a user taps it. */
    static void keypad(String pin) throws Exception {
        await(() -> DialogUtil.keyBoardWindow != null);
        type(pin);
        step();
    }

    /** signet's activation page: the OTP and the PIN twice. */
    static void activate(YwxStub.User user, String pin) throws Exception {
        // Waits until an activity has been started from the application, then passes signet's
        // current screen, the user's OTP and the PIN.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        SignetScreens.activate(SignetScreens.screen(), user.signet.otp, pin);
    }
}
