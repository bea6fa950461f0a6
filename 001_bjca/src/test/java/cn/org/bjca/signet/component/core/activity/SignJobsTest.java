package cn.org.bjca.signet.component.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.time.Duration;
import java.util.Base64;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import cn.org.bjca.signet.component.core.bean.results.RegisterResult;
import cn.org.bjca.signet.component.core.bean.results.SignDataPinResult;
import cn.org.bjca.signet.component.core.bean.results.SignDataResult;
import cn.org.bjca.signet.component.core.callback.RegisterCallBack;
import cn.org.bjca.signet.component.core.callback.SignDataBackPinCallBack;
import cn.org.bjca.signet.component.core.callback.SignDataCallBack;
import cn.org.bjca.signet.component.core.callback.SignetBaseCallBack;
import cn.org.bjca.signet.component.core.enums.RegisterType;
import cn.org.bjca.signet.component.core.utils.DialogUtil;
import cn.org.bjca.signet.sdk.SignetSDKInstance;
import cn.org.bjca.stubs.SignetStub;
import cn.org.bjca.stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SignJobsTest {

    private static final String PIN = "135790";
    private static final String DATA = Base64.getEncoder().encodeToString("合同第1号".getBytes(StandardCharsets.UTF_8));

    private Application app;
    private HttpServer server;
    private String msspID;
    private final Object[] result = new Object[1];

    @Before
    public void registerUser() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        server = StubServer.start(0);
        System.setProperty("cn.org.bjca.mssp.exchangePub", SignetStub.INSTANCE.exchangePublicKey());
        SignetSDKInstance.getInstance(app, "APP_1", "http://127.0.0.1:" + server.getAddress().getPort() + "/MSSPServer/");
        SignetStub.User user = SignetStub.INSTANCE.addUser("张三", "110101199001011234", "13800000000");
        SignetCoreApi.useCoreFunc(new RegisterCallBack(app, user.authCode, RegisterType.COORDINATE) {
            @Override
            public void onRegisterResult(RegisterResult r) {
                result[0] = r;
            }
        });
        SignetCoreApiActivity activity = start();
        settle();
        activity.transmit("signet", "activeUser", "{\"otp\":\"" + user.otp + "\",\"pinOne\":\"" + PIN + "\",\"pinTwo\":\"" + PIN + "\"}");
        msspID = ((RegisterResult) pump(null)).getMsspID();
        result[0] = null;
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void signDataBySignIdGivesSignaturesThatVerifyUnderTheUserCert() throws Exception {
        String signId = SignetStub.INSTANCE.addSignJob(msspID, "SHA256withRSA", "CLEAR_DATA", DATA);
        SignetCoreApi.useCoreFunc(new SignDataCallBack(app, msspID, signId) {
            @Override
            public void onSignDataResult(SignDataResult r) {
                result[0] = r;
            }
        });
        start();
        SignDataResult r = (SignDataResult) pump(PIN);
        assertEquals("0x00000000", r.getErrCode());
        assertEquals(signId, r.getSignDataJobId());
        assertTrue(verifies(r.getCert(), DATA, r.getSignDataInfos().get(0).getSignature()));
    }

    @Test
    public void signAndReturnPinGivesTheTypedPin() throws Exception {
        String signId = SignetStub.INSTANCE.addSignJob(msspID, "SHA256withRSA", "CLEAR_DATA", DATA);
        SignetCoreApi.useCoreFunc(new SignDataBackPinCallBack(app, msspID, signId) {
            @Override
            public void onSignDataPinResult(SignDataPinResult r) {
                result[0] = r;
            }
        });
        start();
        SignDataPinResult r = (SignDataPinResult) pump(PIN);
        assertEquals("0x00000000", r.getErrCode());
        assertEquals(PIN, r.getPin());
        assertTrue(verifies(r.getCert(), DATA, r.getSignDataInfos().get(0).getSignature()));
    }

    private SignetCoreApiActivity start() {
        return Robolectric.buildActivity(SignetCoreApiActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    private Object pump(String pin) throws Exception {
        for (int i = 0; i < 200 && result[0] == null; i++) {
            settle();
            if (pin != null && DialogUtil.keyBoardWindow != null) {
                View pad = DialogUtil.keyBoardWindow.getContentView();
                for (char c : pin.toCharArray()) {
                    for (int k = 0; k < 10; k++) {
                        Button b = (Button) pad.findViewById(536875008 + k);
                        if (b.getText().charAt(0) == c) {
                            b.performClick();
                        }
                    }
                }
                pin = null;
            }
        }
        return result[0];
    }

    private static void settle() throws Exception {
        for (Thread t = null; t != SignetCoreApiActivity.signetReqThread; ) {
            t = SignetCoreApiActivity.signetReqThread;
            if (t != null) {
                t.join(20000);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        }
    }

    private static boolean verifies(String cert, String data, String signature) throws Exception {
        X509Certificate c = (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(Base64.getDecoder().decode(cert)));
        Signature s = Signature.getInstance("SHA256withRSA");
        s.initVerify(c.getPublicKey());
        s.update(Base64.getDecoder().decode(data));
        return s.verify(Base64.getDecoder().decode(signature));
    }
}
