package cn.org.bjca.signet.component.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Base64;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.org.bjca.signet.component.core.bean.results.FindBackUserResult;
import cn.org.bjca.signet.component.core.bean.results.RegisterResult;
import cn.org.bjca.signet.component.core.callback.FindBackUserCallBack;
import cn.org.bjca.signet.component.core.callback.RegisterCallBack;
import cn.org.bjca.signet.component.core.enums.CertType;
import cn.org.bjca.signet.component.core.enums.FindBackType;
import cn.org.bjca.signet.component.core.enums.IdCardType;
import cn.org.bjca.signet.component.core.enums.RegisterType;
import cn.org.bjca.signet.sdk.SignetSDKInstance;
import cn.org.bjca.stubs.SignetStub;
import cn.org.bjca.stubs.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RegisterJobsTest {

    private HttpServer server;
    private Application app;
    private SignetSDKInstance sdk;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        System.setProperty("cn.org.bjca.mssp.exchangePub", SignetStub.INSTANCE.exchangePublicKey());
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        sdk = SignetSDKInstance.getInstance(app, "APP_TEST",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/MSSPServer/");
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("signet.qr.scan");
        System.clearProperty("cn.org.bjca.mssp.exchangePub");
    }

    private SignetCoreApiActivity start() throws Exception {
        Intent started = shadowOf(app).getNextStartedActivity();
        SignetCoreApiActivity activity = Robolectric.buildActivity(SignetCoreApiActivity.class, started).setup().get();
        step();
        return activity;
    }

    private void step() throws Exception {
        for (int i = 0; i < 20; i++) {
            Thread t = SignetCoreApiActivity.signetReqThread;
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

    @Test
    public void registerWithActivationCode() throws Exception {
        SignetStub.User user = SignetStub.INSTANCE.addUser("张三", "110101199001011234", "13800000001");
        final RegisterResult[] result = new RegisterResult[1];
        SignetCoreApi.useCoreFunc(new RegisterCallBack(app, user.authCode, RegisterType.COORDINATE) {
            @Override
            public void onRegisterResult(RegisterResult r) {
                result[0] = r;
            }
        });
        SignetCoreApiActivity activity = start();
        activity.transmit("signet", "activeUser",
                "{\"otp\":\"" + user.otp + "\",\"pinOne\":\"123456\",\"pinTwo\":\"123456\"}");
        step();

        assertEquals(result[0].getErrMsg(), "0x00000000", result[0].getErrCode());
        assertEquals(user.msspID, result[0].getMsspID());
        X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(
                new ByteArrayInputStream(Base64.getDecoder().decode(
                        sdk.getUserCert(app, user.msspID, CertType.ALL_CERT).get(CertType.RSA_SIGN_CERT))));
        cert.verify(SignetStub.INSTANCE.caCert().getPublicKey());
        assertEquals("CN=张三", cert.getSubjectX500Principal().getName());
        assertEquals("张三", sdk.getUserList(app).get(user.msspID));
    }

    @Test
    public void registerByScanningTheActivationCode() throws Exception {
        SignetStub.User user = SignetStub.INSTANCE.addUser("李四", "110101199002021234", "13800000002");
        System.setProperty("signet.qr.scan", user.authCode);
        final RegisterResult[] result = new RegisterResult[1];
        SignetCoreApi.useCoreFunc(new RegisterCallBack(app) {
            @Override
            public void onRegisterResult(RegisterResult r) {
                result[0] = r;
            }
        });
        start().transmit("signet", "activeUser", "{\"otp\":\"" + user.otp + "\",\"pinOne\":\"654321\",\"pinTwo\":\"654321\"}");
        step();

        assertEquals(result[0].getErrMsg(), "0x00000000", result[0].getErrCode());
        assertEquals(user.msspID, result[0].getMsspID());
    }

    @Test
    public void registerWithAccount() throws Exception {
        SignetStub.User user = SignetStub.INSTANCE.addAccount("ORG_USER_1", "王五", "13800000003");
        final RegisterResult[] result = new RegisterResult[1];
        SignetCoreApi.useCoreFunc(new RegisterCallBack(app, user.authCode, "ORG_USER_1") {
            @Override
            public void onRegisterResult(RegisterResult r) {
                result[0] = r;
            }
        });
        start().transmit("signet", "activeUser", "{\"otp\":\"" + user.otp + "\",\"pinOne\":\"112233\",\"pinTwo\":\"112233\"}");
        step();

        assertEquals(result[0].getErrMsg(), "0x00000000", result[0].getErrCode());
        assertEquals(user.msspID, result[0].getMsspID());
    }

    @Test
    public void findBackUserByNameAndIdNumber() throws Exception {
        SignetStub.User user = SignetStub.INSTANCE.addUser("赵六", "110101199004041234", "13800000004");
        final FindBackUserResult[] result = new FindBackUserResult[1];
        SignetCoreApi.useCoreFunc(new FindBackUserCallBack(app, "赵六", "110101199004041234", IdCardType.SF) {
            @Override
            public void onFindBackResult(FindBackUserResult r) {
                result[0] = r;
            }
        });
        start().transmit("signet", "activeUser", "{\"otp\":\"" + user.otp + "\",\"pinOne\":\"135790\",\"pinTwo\":\"135790\"}");
        step();

        assertEquals(result[0].getErrMsg(), "0x00000000", result[0].getErrCode());
        assertEquals(user.msspID, result[0].getMsspID());
    }

    @Test
    public void findBackUserThroughTheFormPage() throws Exception {
        SignetStub.User user = SignetStub.INSTANCE.addUser("孙七", "110101199005051234", "13800000005");
        final FindBackUserResult[] result = new FindBackUserResult[1];
        SignetCoreApi.useCoreFunc(new FindBackUserCallBack(app, FindBackType.FINDBACK_USER) {
            @Override
            public void onFindBackResult(FindBackUserResult r) {
                result[0] = r;
            }
        });
        SignetCoreApiActivity activity = start();
        activity.transmit("signet", "userActiveDevice", "{\"name\":\"孙七\",\"idCard\":\"110101199005051234\",\"idCardType\":\"SF\"}");
        step();
        activity.transmit("signet", "activeUser", "{\"otp\":\"" + user.otp + "\",\"pinOne\":\"246802\",\"pinTwo\":\"246802\"}");
        step();

        assertEquals(result[0].getErrMsg(), "0x00000000", result[0].getErrCode());
        assertEquals(user.msspID, result[0].getMsspID());
    }

    @Test
    public void wrongActivationCodeEndsWithTheServerCode() throws Exception {
        final RegisterResult[] result = new RegisterResult[1];
        SignetCoreApi.useCoreFunc(new RegisterCallBack(app, "NOT_ISSUED", RegisterType.COORDINATE) {
            @Override
            public void onRegisterResult(RegisterResult r) {
                result[0] = r;
            }
        });
        start();

        assertEquals("0x80001009", result[0].getErrCode());
    }

    @Test
    public void wrongOtpShowsATipAndTheRightOneThenRegisters() throws Exception {
        SignetStub.User user = SignetStub.INSTANCE.addUser("周八", "110101199006061234", "13800000006");
        final RegisterResult[] result = new RegisterResult[1];
        SignetCoreApi.useCoreFunc(new RegisterCallBack(app, user.authCode, RegisterType.COORDINATE) {
            @Override
            public void onRegisterResult(RegisterResult r) {
                result[0] = r;
            }
        });
        SignetCoreApiActivity activity = start();
        String wrong = user.otp.equals("000000") ? "111111" : "000000";
        activity.transmit("signet", "activeUser", "{\"otp\":\"" + wrong + "\",\"pinOne\":\"123456\",\"pinTwo\":\"123456\"}");
        step();
        View tip = shadowOf(app).getLatestPopupWindow().getContentView();
        assertEquals("短信验证码错误", ((TextView) tip.findViewById(536870914)).getText().toString());
        assertNull(result[0]);
        tip.findViewById(536870915).performClick();
        activity.transmit("signet", "activeUser", "{\"otp\":\"" + user.otp + "\",\"pinOne\":\"123456\",\"pinTwo\":\"123456\"}");
        step();

        assertEquals(result[0].getErrMsg(), "0x00000000", result[0].getErrCode());
    }

    @Test
    public void noNetworkEndsBeforeAnyRequest() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        final RegisterResult[] result = new RegisterResult[1];
        SignetCoreApi.useCoreFunc(new RegisterCallBack(app, "ANY_CODE", RegisterType.COORDINATE) {
            @Override
            public void onRegisterResult(RegisterResult r) {
                result[0] = r;
            }
        });
        start();

        assertEquals("0x18000002", result[0].getErrCode());
    }

    @Test
    public void findBackOfAnUnknownUserEndsWithUserInfoError() throws Exception {
        final FindBackUserResult[] result = new FindBackUserResult[1];
        SignetCoreApi.useCoreFunc(new FindBackUserCallBack(app, "无此人", "110101199008081234", IdCardType.SF) {
            @Override
            public void onFindBackResult(FindBackUserResult r) {
                result[0] = r;
            }
        });
        start();

        assertEquals("0x80001003", result[0].getErrCode());
    }
}
