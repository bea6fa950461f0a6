package cn.org.bjca.signet.component.core.activity;

import static cn.org.bjca.signet.component.core.activity.SignetScreens.open;
import static cn.org.bjca.signet.component.core.activity.SignetScreens.startStandIn;
import static cn.org.bjca.signet.component.core.activity.SignetScreens.type;
import static cn.org.bjca.signet.component.core.activity.SignetScreens.url;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.time.Duration;
import java.util.Base64;
import java.util.Collections;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import com.sun.net.httpserver.HttpServer;

import cn.org.bjca.signet.component.core.bean.params.SignDataInfos;
import cn.org.bjca.signet.component.core.bean.results.LoginResult;
import cn.org.bjca.signet.component.core.bean.results.RegisterResult;
import cn.org.bjca.signet.component.core.bean.results.SignDataPinResult;
import cn.org.bjca.signet.component.core.bean.results.SignDataResult;
import cn.org.bjca.signet.component.core.callback.AddSignDataJobCallBack;
import cn.org.bjca.signet.component.core.callback.LoginCallBack;
import cn.org.bjca.signet.component.core.callback.RegisterCallBack;
import cn.org.bjca.signet.component.core.callback.SignDataBackPinCallBack;
import cn.org.bjca.signet.component.core.callback.SignDataCallBack;
import cn.org.bjca.signet.component.core.callback.SignDataWithPinCallBack;
import cn.org.bjca.signet.component.core.callback.SignDocuCallBack;
import cn.org.bjca.signet.component.core.callback.SignetBaseCallBack;
import cn.org.bjca.signet.component.core.database.CoreDataBaseDao;
import cn.org.bjca.signet.component.core.database.DataBaseConsts;
import cn.org.bjca.signet.component.core.enums.CertType;
import cn.org.bjca.signet.component.core.enums.DataType;
import cn.org.bjca.signet.component.core.enums.RegisterType;
import cn.org.bjca.signet.component.core.exceptions.SignetApiException;
import cn.org.bjca.signet.component.core.utils.DialogUtil;
import cn.org.bjca.signet.sdk.SignetSDKInstance;
import cn.org.bjca.stubs.SignetStub;

@RunWith(RobolectricTestRunner.class)
public class SignJobsTest {

    private static final String PIN = "135790";
    private static final BouncyCastleProvider BC = new BouncyCastleProvider();
    private static final String DATA = Base64.getEncoder().encodeToString("合同第1号".getBytes(StandardCharsets.UTF_8));
    private static final String OTHER = Base64.getEncoder().encodeToString("合同第2号".getBytes(StandardCharsets.UTF_8));

    private Application app;
    private HttpServer server;
    private SignetStub.User user;
    private String msspID;
    private String url;
    private final Object[] result = new Object[1];

    @Before
    public void registerUser() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        server = startStandIn();
        url = url(server);
        SignetSDKInstance.getInstance(app, "APP_1", url);
        user = SignetStub.INSTANCE.addUser("张三", String.format("1101011990%08d", System.nanoTime() % 100000000), "13800000000");
        msspID = register(user);
    }

    @After
    public void stop() {
        server.stop(0);
        System.clearProperty("signet.qr.scan");
    }

    @Test
    public void loginSignsTheServerChallenge() throws Exception {
        String signId = SignetStub.INSTANCE.addSignJob(msspID, "SHA256withRSA", "CLEAR_DATA", DATA);
        LoginResult r = (LoginResult) run(new LoginCallBack(app, msspID, signId) {
            @Override
            public void onLoginResult(LoginResult r) {
                result[0] = r;
            }
        }, PIN);
        assertEquals("0x00000000", r.getErrCode());
        assertEquals("张三", r.getUserName());
        assertTrue(verifies(r.getCert(), DATA, r.getSignDataInfos().get(0).getSignature()));
    }

    @Test
    public void sm2UserRegistersAndSignsBySignIdUnderItsSm2Cert() throws Exception {
        SignetStub.User sm2 = SignetStub.INSTANCE.addUser("赵六", String.format("1101011991%08d", System.nanoTime() % 100000000), "13800000006");
        sm2.appPolicy = SignetStub.SM2_POLICY;
        msspID = register(sm2);
        String cert = SignetSDKInstance.getInstance(app, "APP_1", url).getUserCert(app, msspID, CertType.ALL_CERT)
                .get(CertType.SM2_SIGN_CERT);
        String signId = SignetStub.INSTANCE.addSignJob(msspID, "SM3withSM2", "CLEAR_DATA", DATA);
        SignDataResult r = (SignDataResult) run(signData(signId), PIN);
        assertEquals(r.getErrMsg(), "0x00000000", r.getErrCode());
        assertTrue(verifies(cert, DATA, r.getSignDataInfos().get(0).getSignature()));
    }

    @Test
    public void qrLoginTakesTheSignIdFromTheScan() throws Exception {
        String signId = SignetStub.INSTANCE.addSignJob(msspID, "SHA256withRSA", "CLEAR_DATA", DATA);
        System.setProperty("signet.qr.scan", "{\"data\":\"" + signId + "\"}");
        LoginResult r = (LoginResult) run(new LoginCallBack(app, msspID) {
            @Override
            public void onLoginResult(LoginResult r) {
                result[0] = r;
            }
        }, PIN);
        assertEquals("0x00000000", r.getErrCode());
        assertTrue(verifies(r.getCert(), DATA, r.getSignDataInfos().get(0).getSignature()));
    }

    @Test
    public void signDataBySignIdGivesSignaturesThatVerifyUnderTheUserCert() throws Exception {
        String signId = SignetStub.INSTANCE.addSignJob(msspID, "SHA256withRSA", "CLEAR_DATA", DATA, OTHER);
        SignDataResult r = (SignDataResult) run(signData(signId), PIN);
        assertEquals("0x00000000", r.getErrCode());
        assertEquals(signId, r.getSignDataJobId());
        assertTrue(verifies(r.getCert(), DATA, r.getSignDataInfos().get(0).getSignature()));
        assertTrue(verifies(r.getCert(), OTHER, r.getSignDataInfos().get(1).getSignature()));

        // a stored secret that no longer decrypts is an error, not a value
        CoreDataBaseDao dao = CoreDataBaseDao.getDaoInstance(app);
        dao.getWritableDatabase().execSQL("UPDATE " + DataBaseConsts.TABLE_NAME + " SET _RSA_SIGN_RANDOM = ? WHERE "
                + DataBaseConsts._MSSP_ID + " = ?", new Object[] {"AAAA", msspID});
        dao.closeDatabase();
        try {
            dao.getInfo(msspID, "_RSA_SIGN_RANDOM");
            fail();
        } catch (SignetApiException expected) {
        }
    }

    @Test
    public void qrSignTakesTheSignIdFromTheScan() throws Exception {
        String signId = SignetStub.INSTANCE.addSignJob(msspID, "SHA256withRSA", "CLEAR_DATA", DATA);
        System.setProperty("signet.qr.scan", "{\"data\":\"" + signId + "\"}");
        SignDataResult r = (SignDataResult) run(new SignDataCallBack(app, msspID) {
            @Override
            public void onSignDataResult(SignDataResult r) {
                result[0] = r;
            }
        }, PIN);
        assertEquals("0x00000000", r.getErrCode());
        assertEquals(signId, r.getSignDataJobId());
        assertTrue(verifies(r.getCert(), DATA, r.getSignDataInfos().get(0).getSignature()));
    }

    @Test
    public void signAndReturnPinGivesTheTypedPin() throws Exception {
        String signId = SignetStub.INSTANCE.addSignJob(msspID, "SHA256withRSA", "CLEAR_DATA", DATA);
        SignDataPinResult r = (SignDataPinResult) run(new SignDataBackPinCallBack(app, msspID, signId) {
            @Override
            public void onSignDataPinResult(SignDataPinResult r) {
                result[0] = r;
            }
        }, PIN);
        assertEquals("0x00000000", r.getErrCode());
        assertEquals(PIN, r.getPin());
        assertTrue(verifies(r.getCert(), DATA, r.getSignDataInfos().get(0).getSignature()));
    }

    @Test
    public void signWithTheGivenPinShowsNoKeypad() throws Exception {
        String signId = SignetStub.INSTANCE.addSignJob(msspID, "SHA256withRSA", "CLEAR_DATA", DATA);
        SignDataPinResult r = (SignDataPinResult) run(signWithPin(signId, PIN), null);
        assertEquals("0x00000000", r.getErrCode());
        assertEquals(PIN, r.getPin());
        assertTrue(verifies(r.getCert(), DATA, r.getSignDataInfos().get(0).getSignature()));
    }

    @Test
    public void clientCreatedSignJobOfAHashIsSigned() throws Exception {
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(Base64.getDecoder().decode(DATA));
        SignDataResult r = (SignDataResult) run(addSignJob(DataType.HASH, Base64.getEncoder().encodeToString(hash)), PIN);
        assertEquals("0x00000000", r.getErrCode());
        assertTrue(verifies(r.getCert(), DATA, r.getSignDataInfos().get(0).getSignature()));
    }

    @Test
    public void clientCreatedSignJobWithDataThatIsNotBase64IsRefused() throws Exception {
        assertEquals("0x12100000", ((SignDataResult) run(addSignJob(DataType.CLEAR_DATA, "A=B"), null)).getErrCode());
        SignDataResult noList = (SignDataResult) run(new AddSignDataJobCallBack(app, msspID, "SHA256withRSA",
                DataType.CLEAR_DATA, "SIGN", "合同", null) {
            @Override
            public void onSignDataResult(SignDataResult r) {
                result[0] = r;
            }
        }, null);
        assertEquals("0x12200000", noList.getErrCode());
    }

    @Test
    public void aDigitTappedRightAfterTheSixthIsIgnored() throws Exception {
        String signId = SignetStub.INSTANCE.addSignJob(msspID, "SHA256withRSA", "CLEAR_DATA", DATA);
        assertEquals("0x00000000", ((SignDataResult) run(signData(signId), PIN + "1")).getErrCode());
    }

    @Test
    public void signDocumentHandsTheServerASignatureUnderTheUserCert() throws Exception {
        String docuId = SignetStub.INSTANCE.addSignJob(msspID, "SHA256withRSA", "CLEAR_DATA", DATA);
        SignDataResult r = (SignDataResult) run(new SignDocuCallBack(app, msspID, docuId) {
            @Override
            public void onSignDocuResult(SignDataResult r) {
                result[0] = r;
            }
        }, PIN);
        assertEquals("0x00000000", r.getErrCode());
        assertEquals(docuId, r.getSignDataJobId());
        String cert = SignetSDKInstance.getInstance(app, "APP_1", url).getUserCert(app, msspID, CertType.RSA_SIGN_CERT)
                .get(CertType.RSA_SIGN_CERT);
        assertTrue(verifies(cert, DATA, SignetStub.INSTANCE.signatures(docuId).get(0)));
    }

    @Test
    public void offlineCertificateComesFromTheTestCaAfterTheChallengeIsSigned() throws Exception {
        RegisterResult r = (RegisterResult) run(new RegisterCallBack(app, msspID, RegisterType.OFFLINE) {
            @Override
            public void onRegisterResult(RegisterResult r) {
                result[0] = r;
            }
        }, PIN);
        assertEquals(r.getErrMsg(), "0x00000000", r.getErrCode());
        X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(
                new ByteArrayInputStream(Base64.getDecoder().decode(
                        CoreDataBaseDao.getDaoInstance(app).getInfo(msspID, "_RSA_OFFLINE_SIGN_CERT"))));
        cert.verify(SignetStub.INSTANCE.caCert().getPublicKey());
        assertEquals("CN=" + msspID, cert.getSubjectX500Principal().getName());
    }

    @Test
    public void wrongPinsAreRefusedAndTheThirdLocksTheKey() throws Exception {
        String signId = SignetStub.INSTANCE.addSignJob(msspID, "SHA256withRSA", "CLEAR_DATA", DATA);
        for (int i = 0; i < 3; i++) {
            assertEquals("0x8000000A", ((SignDataResult) run(signWithPin(signId, "000000"), null)).getErrCode());
        }
        assertEquals("0x80003091", ((SignDataResult) run(signWithPin(signId, PIN), null)).getErrCode());
        assertTrue(((SignDataResult) run(addSignJob(DataType.CLEAR_DATA, DATA), null)).getErrMsg().startsWith("密钥已冻结"));
    }

    @Test
    public void closingTheKeypadCancels() throws Exception {
        String signId = SignetStub.INSTANCE.addSignJob(msspID, "SHA256withRSA", "CLEAR_DATA", DATA);
        SignetCoreApi.useCoreFunc(signData(signId));
        open();
        settle();
        DialogUtil.keyBoardWindow.getContentView().findViewById(536879104).performClick();
        SignDataResult r = (SignDataResult) pump(null);
        assertEquals("0x11000001", r.getErrCode());
    }

    @Test
    public void forgotPinFindsTheUserBackAndSignsWithTheNewPin() throws Exception {
        String signId = SignetStub.INSTANCE.addSignJob(msspID, "SHA256withRSA", "CLEAR_DATA", DATA);
        SignetCoreApi.useCoreFunc(signData(signId));
        SignetCoreApiActivity activity = open();
        settle();
        DialogUtil.keyBoardWindow.getContentView().findViewById(536870916).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(1342177283).performClick();
        settle();
        activity.transmit("signet", "userActiveDevice", "{\"name\":\"张三\",\"idCard\":\"" + user.idCardNum + "\",\"idCardType\":\"SF\"}");
        settle();
        activity.transmit("signet", "activeUser", "{\"otp\":\"" + user.otp + "\",\"pinOne\":\"246800\",\"pinTwo\":\"246800\"}");
        SignDataResult r = (SignDataResult) pump("246800");
        assertEquals(r.getErrMsg(), "0x00000000", r.getErrCode());
        assertTrue(verifies(r.getCert(), DATA, r.getSignDataInfos().get(0).getSignature()));
    }

    private String register(SignetStub.User u) throws Exception {
        RegisterResult registered = SignetScreens.register(u, PIN);
        assertEquals(registered.getErrMsg(), "0x00000000", registered.getErrCode());
        return registered.getMsspID();
    }

    private SignDataCallBack signData(String signId) {
        return new SignDataCallBack(app, msspID, signId) {
            @Override
            public void onSignDataResult(SignDataResult r) {
                result[0] = r;
            }
        };
    }

    private SignDataWithPinCallBack signWithPin(String signId, String pin) {
        return new SignDataWithPinCallBack(app, msspID, signId, pin) {
            @Override
            public void onSignDataWithPinResult(SignDataPinResult r) {
                result[0] = r;
            }
        };
    }

    private AddSignDataJobCallBack addSignJob(DataType type, String data) {
        SignDataInfos info = new SignDataInfos();
        info.setData(data);
        return new AddSignDataJobCallBack(app, msspID, "SHA256withRSA", type, "SIGN", "合同",
                Collections.singletonList(info)) {
            @Override
            public void onSignDataResult(SignDataResult r) {
                result[0] = r;
            }
        };
    }

    private Object run(SignetBaseCallBack cb, String pin) throws Exception {
        result[0] = null;
        SignetCoreApi.useCoreFunc(cb);
        open();
        return pump(pin);
    }

    private Object pump(String pin) throws Exception {
        for (int i = 0; i < 200 && result[0] == null; i++) {
            settle();
            if (pin != null && DialogUtil.keyBoardWindow != null) {
                type(pin);
                pin = null;
            }
        }
        return result[0];
    }

    private static void settle() throws Exception {
        for (Thread t = null; t != SignetCoreApiActivity.signetReqThread; ) {
            t = SignetCoreApiActivity.signetReqThread;
            for (int i = 0; t != null && t.isAlive() && i < 400; i++) {
                if (t.getState() == Thread.State.WAITING && loops(t)) {
                    break;
                }
                t.join(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        }
    }

    private static boolean loops(Thread t) {
        for (Looper l : ShadowLooper.getAllLoopers()) {
            if (l.getThread() == t) {
                return true;
            }
        }
        return false;
    }

    private static boolean verifies(String cert, String data, String signature) throws Exception {
        X509Certificate c = (X509Certificate) CertificateFactory.getInstance("X.509", BC)
                .generateCertificate(new ByteArrayInputStream(Base64.getDecoder().decode(cert)));
        Signature s = Signature.getInstance("RSA".equals(c.getPublicKey().getAlgorithm()) ? "SHA256withRSA" : "SM3withSM2", BC);
        s.initVerify(c.getPublicKey());
        s.update(Base64.getDecoder().decode(data));
        return s.verify(Base64.getDecoder().decode(signature));
    }
}
