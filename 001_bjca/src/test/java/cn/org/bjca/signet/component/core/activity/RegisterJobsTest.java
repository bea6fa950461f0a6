package cn.org.bjca.signet.component.core.activity;

import static cn.org.bjca.signet.component.core.activity.SignetScreens.activate;
import static cn.org.bjca.signet.component.core.activity.SignetScreens.screen;
import static cn.org.bjca.signet.component.core.activity.SignetScreens.startRegister;
import static cn.org.bjca.signet.component.core.activity.SignetScreens.startStandIn;
import static cn.org.bjca.signet.component.core.activity.SignetScreens.step;
import static cn.org.bjca.signet.component.core.activity.SignetScreens.url;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.org.bjca.signet.component.core.bean.results.FindBackUserResult;
import cn.org.bjca.signet.component.core.bean.results.RegisterResult;
import cn.org.bjca.signet.component.core.callback.FindBackUserCallBack;
import cn.org.bjca.signet.component.core.callback.RegisterCallBack;
import cn.org.bjca.signet.component.core.enums.CertType;
import cn.org.bjca.signet.component.core.enums.FindBackType;
import cn.org.bjca.signet.component.core.enums.IdCardType;
import cn.org.bjca.signet.sdk.SignetSDKInstance;
import cn.org.bjca.stubs.SignetStub;

@RunWith(RobolectricTestRunner.class)
public class RegisterJobsTest {

    private HttpServer server;
    private Application app;
    private SignetSDKInstance sdk;

    @Before
    public void setUp() throws Exception {
        server = startStandIn();
        app = RuntimeEnvironment.getApplication();
        sdk = SignetSDKInstance.getInstance(app, "APP_TEST", url(server));
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("signet.qr.scan");
        System.clearProperty("cn.org.bjca.mssp.exchangePub");
    }

    private FindBackUserResult[] findBack(String name, String idCard) {
        final FindBackUserResult[] result = new FindBackUserResult[1];
        SignetCoreApi.useCoreFunc(new FindBackUserCallBack(app, name, idCard, IdCardType.SF) {
            @Override
            public void onFindBackResult(FindBackUserResult r) {
                result[0] = r;
            }
        });
        return result;
    }

    @Test
    public void registerWithActivationCode() throws Exception {
        SignetStub.User user = SignetStub.INSTANCE.addUser("张三", "110101199001011234", "13800000001");
        final RegisterResult[] result = new RegisterResult[1];
        activate(startRegister(user.authCode, result), user.otp, "123456");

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
        activate(screen(), user.otp, "654321");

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
        activate(screen(), user.otp, "112233");

        assertEquals(result[0].getErrMsg(), "0x00000000", result[0].getErrCode());
        assertEquals(user.msspID, result[0].getMsspID());
    }

    @Test
    public void findBackUserByNameAndIdNumber() throws Exception {
        SignetStub.User user = SignetStub.INSTANCE.addUser("赵六", "110101199004041234", "13800000004");
        final FindBackUserResult[] result = findBack("赵六", "110101199004041234");
        activate(screen(), user.otp, "135790");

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
        SignetCoreApiActivity activity = screen();
        activity.transmit("signet", "userActiveDevice", "{\"name\":\"孙七\",\"idCard\":\"110101199005051234\",\"idCardType\":\"SF\"}");
        step();
        activate(activity, user.otp, "246802");

        assertEquals(result[0].getErrMsg(), "0x00000000", result[0].getErrCode());
        assertEquals(user.msspID, result[0].getMsspID());
    }

    @Test
    public void wrongActivationCodeEndsWithTheServerCode() throws Exception {
        final RegisterResult[] result = new RegisterResult[1];
        startRegister("NOT_ISSUED", result);

        assertEquals("0x80001009", result[0].getErrCode());
    }

    @Test
    public void wrongOtpShowsATipAndTheRightOneThenRegisters() throws Exception {
        SignetStub.User user = SignetStub.INSTANCE.addUser("周八", "110101199006061234", "13800000006");
        final RegisterResult[] result = new RegisterResult[1];
        SignetCoreApiActivity activity = startRegister(user.authCode, result);
        String wrong = user.otp.equals("000000") ? "111111" : "000000";
        activate(activity, wrong, "123456");
        View tip = shadowOf(app).getLatestPopupWindow().getContentView();
        assertEquals("短信验证码错误", ((TextView) tip.findViewById(536870914)).getText().toString());
        assertNull(result[0]);
        tip.findViewById(536870915).performClick();
        activate(activity, user.otp, "123456");

        assertEquals(result[0].getErrMsg(), "0x00000000", result[0].getErrCode());
    }

    @Test
    public void noNetworkOrAnAnswerThatIsNotJsonEndsWithTheNetworkError() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        final RegisterResult[] result = new RegisterResult[1];
        startRegister("ANY_CODE", result);

        assertEquals("0x18000002", result[0].getErrCode());

        // A server path that answers a plain-text page instead of JSON.
        shadowOf(cm).setActiveNetworkInfo(network);
        SignetSDKInstance.getInstance(app, "APP_TEST", url(server) + "nothing/");
        result[0] = null;
        startRegister("ANY_CODE", result);

        assertEquals("0x18000002", result[0].getErrCode());
    }

    @Test
    public void findBackOfAnUnknownUserEndsWithUserInfoError() throws Exception {
        final FindBackUserResult[] result = findBack("无此人", "110101199008081234");
        screen();

        assertEquals("0x80001003", result[0].getErrCode());
    }
}
