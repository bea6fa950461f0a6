package cn.org.bjca.signet.component.core.activity;

import static cn.org.bjca.signet.component.core.activity.SignetScreens.activate;
import static cn.org.bjca.signet.component.core.activity.SignetScreens.register;
import static cn.org.bjca.signet.component.core.activity.SignetScreens.screen;
import static cn.org.bjca.signet.component.core.activity.SignetScreens.startStandIn;
import static cn.org.bjca.signet.component.core.activity.SignetScreens.step;
import static cn.org.bjca.signet.component.core.activity.SignetScreens.type;
import static cn.org.bjca.signet.component.core.activity.SignetScreens.url;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.Security;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.time.Duration;
import java.util.Base64;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;

import cn.org.bjca.signet.component.core.bean.results.BindDeviceListResult;
import cn.org.bjca.signet.component.core.bean.results.DocuInfoResult;
import cn.org.bjca.signet.component.core.bean.results.EnterpriseSealBaseInfo;
import cn.org.bjca.signet.component.core.bean.results.EnterpriseSealImg;
import cn.org.bjca.signet.component.core.bean.results.EnterpriseSealTotalInfo;
import cn.org.bjca.signet.component.core.bean.results.RegisterResult;
import cn.org.bjca.signet.component.core.bean.results.SignDataResult;
import cn.org.bjca.signet.component.core.bean.results.SignetBaseResult;
import cn.org.bjca.signet.component.core.bean.results.UserSealResult;
import cn.org.bjca.signet.component.core.bean.results.UserStateResult;
import cn.org.bjca.signet.component.core.callback.CheckStateCallBack;
import cn.org.bjca.signet.component.core.callback.DeleteDeviceCallBack;
import cn.org.bjca.signet.component.core.callback.DocuInfoCallBack;
import cn.org.bjca.signet.component.core.callback.EnterpriseSealBaseCallBack;
import cn.org.bjca.signet.component.core.callback.EnterpriseSealImgCallBack;
import cn.org.bjca.signet.component.core.callback.EnterpriseSealTotalCallBack;
import cn.org.bjca.signet.component.core.callback.GetDeviceListCallBack;
import cn.org.bjca.signet.component.core.callback.OcrCallBack;
import cn.org.bjca.signet.component.core.callback.OfflineSignCallBack;
import cn.org.bjca.signet.component.core.callback.RegisterCallBack;
import cn.org.bjca.signet.component.core.callback.SetFingerCallBack;
import cn.org.bjca.signet.component.core.callback.SignetBaseCallBack;
import cn.org.bjca.signet.component.core.callback.UserSealCallBack;
import cn.org.bjca.signet.component.core.database.CoreDataBaseDao;
import cn.org.bjca.signet.component.core.enums.OcrOperType;
import cn.org.bjca.signet.component.core.enums.RegisterType;
import cn.org.bjca.signet.component.core.enums.SetFingerOperType;
import cn.org.bjca.signet.component.core.utils.ShareStoreUtil;
import cn.org.bjca.signet.sdk.SignetSDKInstance;
import cn.org.bjca.signet.stubs.AndroidKeyStoreProvider;
import cn.org.bjca.stubs.SignetStub;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    private HttpServer server;
    private SignetStub stub;
    private Application app;
    private SignetStub.User user;
    private final Object[] result = new Object[1];

    @Before
    public void setUp() throws Exception {
        server = startStandIn();
        stub = SignetStub.INSTANCE;
        app = RuntimeEnvironment.getApplication();
        SignetSDKInstance.getInstance(app, "APP_TEST", url(server));
        user = stub.addUser("吴一", "110101199101011234", "13900000001");
        assertEquals("0x00000000", register(user, "123456").getErrCode());
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("signet.seal.image");
        System.clearProperty("signet.ocr.USER_NAME");
        System.clearProperty("signet.ocr.USER_ID_CARD_NUMBER");
    }

    private SignetCoreApiActivity run(SignetBaseCallBack callBack) throws Exception {
        result[0] = null;
        SignetCoreApi.useCoreFunc(callBack);
        return screen();
    }

    private Object enterPin(String pin) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        type(pin);
        for (int i = 0; i < 200 && result[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
            step();
        }
        return result[0];
    }

    private SetFingerCallBack setFinger(SetFingerOperType type) {
        return new SetFingerCallBack(app, user.msspID, type) {
            @Override
            public void onSetFingerResult(SignetBaseResult r) {
                result[0] = r;
            }
        };
    }

    @Test
    public void fingerprintSigningOnAndOff() throws Exception {
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(new AndroidKeyStoreProvider());
        }
        ((ShadowFingerprintManager) Shadow.extract(app.getSystemService(FingerprintManager.class))).setHasEnrolledFingerprints(true);
        run(setFinger(SetFingerOperType.ENABLE_FINGER));
        assertEquals("0x00000000", ((SignetBaseResult) enterPin("123456")).getErrCode());
        CoreDataBaseDao dao = CoreDataBaseDao.getDaoInstance(app);
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        cipher.init(Cipher.DECRYPT_MODE, keyStore.getKey("mytestkey", null),
                new IvParameterSpec(Base64.getDecoder().decode(dao.getInfo(user.msspID, "_FINGER_IV"))));
        assertEquals("123456", new String(cipher.doFinal(Base64.getDecoder().decode(dao.getInfo(user.msspID, "_FINGER_ENC_RESULT")))));

        run(setFinger(SetFingerOperType.DISABLE_FINGER));
        assertEquals("0x00000000", ((SignetBaseResult) result[0]).getErrCode());
        assertEquals("", dao.getInfo(user.msspID, "_FINGER_IV"));
    }

    @Test
    public void fingerprintSigningWithNoFingerEnrolledIsRefused() throws Exception {
        run(setFinger(SetFingerOperType.ENABLE_FINGER));

        assertEquals("0x14200007", ((SignetBaseResult) result[0]).getErrCode());
    }

    private OfflineSignCallBack offlineSign(String text) {
        return new OfflineSignCallBack(app, user.msspID, text) {
            @Override
            public void onOfflineSignResult(SignDataResult r) {
                result[0] = r;
            }
        };
    }

    @Test
    public void offlineSignWithTheOfflineCertificate() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        run(new RegisterCallBack(app, user.msspID, RegisterType.OFFLINE) {
            @Override
            public void onRegisterResult(RegisterResult r) {
                result[0] = r;
            }
        });
        assertEquals("0x00000000", ((RegisterResult) enterPin("123456")).getErrCode());
        run(offlineSign("离线合同第3号"));
        SignDataResult r = (SignDataResult) enterPin("123456");

        assertEquals("0x00000000", r.getErrCode());
        X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(
                new ByteArrayInputStream(Base64.getDecoder().decode(r.getOfflineSignResult().getCert())));
        cert.verify(stub.caCert().getPublicKey());
        Signature check = Signature.getInstance("SHA1withRSA");
        check.initVerify(cert.getPublicKey());
        check.update("离线合同第3号".getBytes(StandardCharsets.UTF_8));
        assertTrue(check.verify(Base64.getDecoder().decode(r.getOfflineSignResult().getSignature())));
    }

    @Test
    public void offlineSignWithoutOfflineCertificateAnswersNoLocalCert() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        run(offlineSign("离线合同第4号"));

        assertEquals("0x14300001", ((SignDataResult) enterPin("123456")).getErrCode());
    }

    private void stepAfter(Thread old) throws Exception {
        for (int i = 0; i < 200 && SignetCoreApiActivity.signetReqThread == old; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        step();
    }

    private SignetCoreApiActivity selfRegister() throws Exception {
        return run(new OcrCallBack(app, OcrOperType.SELF_REG) {
            @Override
            public void onOcrResult(Map<String, String> r) {
                result[0] = r;
            }
        });
    }

    @Test
    public void selfRegistrationByIdCard() throws Exception {
        System.setProperty("signet.ocr.USER_NAME", "冯三");
        System.setProperty("signet.ocr.USER_ID_CARD_NUMBER", "110101199103031234");
        SignetCoreApiActivity activity = selfRegister();
        activity.transmit("signet", "onSubmitIDInfo", "{\"name\":\"冯三\",\"cardNum\":\"110101199103031234\"}");
        step();
        activity.transmit("signet", "inputNumber", "13900000003");
        stepAfter(SignetCoreApiActivity.signetReqThread);
        SignetStub.User self = stub.find(ShareStoreUtil.getInfo(app, "CURRENT_MSSP_ID"));
        activate(activity, self.otp, "123456");
        Map<?, ?> r = (Map<?, ?>) result[0];

        assertEquals("0x00000000", r.get("ERR_CODE"));
        assertEquals(self.msspID, r.get("USER_MSSPID"));
        assertEquals("冯三", self.name);
        assertEquals("110101199103031234", self.idCardNum);
        assertEquals("13900000003", self.mobile);
    }

    @Test
    public void selfRegistrationCancelledAtTheCamera() throws Exception {
        selfRegister();

        assertEquals("0x11000001", ((Map<?, ?>) result[0]).get("ERR_CODE"));
    }

    @Test
    public void enterpriseSealList() throws Exception {
        String imageID = stub.addEnterpriseSeal(user, "测试企业", "合同章", "c2VhbA==");
        run(new EnterpriseSealBaseCallBack(app, user.msspID) {
            @Override
            public void onGetEnterpriseSealBase(EnterpriseSealBaseInfo info) {
                result[0] = info;
            }
        });
        EnterpriseSealBaseInfo info = (EnterpriseSealBaseInfo) result[0];

        assertEquals("0x00000000", info.getErrCode());
        assertEquals("测试企业", info.getEnterpriseName());
        assertEquals(1, info.getList().size());
        assertEquals(imageID, info.getList().get(0).getImageID());
        assertEquals("合同章", info.getList().get(0).getSealName());
    }

    private EnterpriseSealImg sealImage(String imageID) throws Exception {
        run(new EnterpriseSealImgCallBack(app, user.msspID, imageID) {
            @Override
            public void onGetEnterpriseSealImgResult(EnterpriseSealImg img) {
                result[0] = img;
            }
        });
        return (EnterpriseSealImg) result[0];
    }

    @Test
    public void enterpriseSealImage() throws Exception {
        EnterpriseSealImg img = sealImage(stub.addEnterpriseSeal(user, "测试企业", "财务章", "aW1hZ2U="));

        assertEquals("0x00000000", img.getErrCode());
        assertEquals("aW1hZ2U=", img.getSealImage());
    }

    @Test
    public void enterpriseSealImageOfAnotherUsersSealIsRefused() throws Exception {
        SignetStub.User other = stub.addUser("郑二", "110101199102021234", "13900000002");
        EnterpriseSealImg img = sealImage(stub.addEnterpriseSeal(other, "别的企业", "公章", "b3RoZXI="));

        assertEquals("0x80001050", img.getErrCode());
        assertEquals(null, img.getSealImage());
    }

    @Test
    public void enterpriseSealTotal() throws Exception {
        stub.addEnterpriseSeal(user, "测试企业", "合同章", "aGV0b25n");
        stub.addEnterpriseSeal(user, "测试企业", "财务章", "Y2Fpd3U=");
        run(new EnterpriseSealTotalCallBack(app, user.msspID) {
            @Override
            public void onEnterpriseSealTotal(EnterpriseSealTotalInfo info) {
                result[0] = info;
            }
        });
        EnterpriseSealTotalInfo info = (EnterpriseSealTotalInfo) result[0];

        assertEquals("0x00000000", info.getErrCode());
        assertEquals("测试企业", info.getEnterpriseName());
        assertEquals(2, info.getList().size());
        assertEquals("aGV0b25n", info.getList().get(0).getSealImage());
        assertEquals("财务章", info.getList().get(1).getSealName());
        assertEquals("Y2Fpd3U=", info.getList().get(1).getSealImage());
    }

    @Test
    public void documentInfo() throws Exception {
        String docuID = stub.addDocument(user, "http://docs.example/1.pdf", "UNSIGNED", "1,100,200");
        run(new DocuInfoCallBack(app, user.msspID, docuID) {
            @Override
            public void onGetDocuInfo(DocuInfoResult r) {
                result[0] = r;
            }
        });
        DocuInfoResult info = (DocuInfoResult) result[0];

        assertEquals("0x00000000", info.getErrCode());
        assertEquals("http://docs.example/1.pdf", info.getDocuURL());
        assertEquals("UNSIGNED", info.getDocuStatus());
        assertEquals("1,100,200", info.getLocation());
    }

    @Test
    public void deviceList() throws Exception {
        run(new GetDeviceListCallBack(app, user.msspID) {
            @Override
            public void onGetDeviceList(BindDeviceListResult r) {
                result[0] = r;
            }
        });
        BindDeviceListResult list = (BindDeviceListResult) result[0];

        assertEquals("0x00000000", list.getErrCode());
        assertEquals(1, list.getDeviceList().size());
        assertEquals(ShareStoreUtil.getInfo(app, "DEVICEID"), list.getDeviceList().get(0).getImei());
    }

    private SignetBaseResult deleteDevice(String deviceId) throws Exception {
        run(new DeleteDeviceCallBack(app, user.msspID, deviceId) {
            @Override
            public void onDeleteDevice(SignetBaseResult r) {
                result[0] = r;
            }
        });
        return (SignetBaseResult) result[0];
    }

    @Test
    public void deleteDevice() throws Exception {
        String deviceId = ShareStoreUtil.getInfo(app, "DEVICEID");
        assertTrue(user.devices.containsKey(deviceId));

        assertEquals("0x00000000", deleteDevice(deviceId).getErrCode());
        assertFalse(user.devices.containsKey(deviceId));
    }

    @Test
    public void deleteUnknownDeviceIsRefused() throws Exception {
        assertEquals("0x80001050", deleteDevice("NO_SUCH_DEVICE").getErrCode());
        assertEquals(1, user.devices.size());
    }

    @Test
    public void checkStateOfRegisteredUser() throws Exception {
        run(new CheckStateCallBack(app, user.msspID) {
            @Override
            public void onCheckKeyStateResult(UserStateResult r) {
                result[0] = r;
            }
        });
        UserStateResult state = (UserStateResult) result[0];

        assertEquals("0x00000000", state.getErrCode());
        assertEquals("0x00000000", state.getUserStateCode());
    }

    private UserSealResult seal(boolean fromPicture) throws Exception {
        run(new UserSealCallBack(app, user.msspID, fromPicture) {
            @Override
            public void onUserSealResult(UserSealResult r) {
                result[0] = r;
            }
        });
        return (UserSealResult) result[0];
    }

    private String sealFile(byte[] png) throws Exception {
        File f = File.createTempFile("seal", ".png");
        Files.write(f.toPath(), png);
        System.setProperty("signet.seal.image", f.getPath());
        return Base64.getEncoder().encodeToString(png);
    }

    @Test
    public void handwrittenSealDrawn() throws Exception {
        String image = sealFile(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1});
        UserSealResult r = seal(false);

        assertEquals("0x00000000", r.getErrCode());
        assertEquals(image, r.getSignImage());
        assertEquals(image, user.signImage);
    }

    @Test
    public void handwrittenSealFromPicture() throws Exception {
        String image = sealFile(new byte[]{(byte) 0x89, 'P', 'N', 'G', 2});
        UserSealResult r = seal(true);

        assertEquals("0x00000000", r.getErrCode());
        assertEquals(image, user.signImage);
    }

    @Test
    public void sealPadCancelledAnswersUserCancel() throws Exception {
        UserSealResult r = seal(false);

        assertEquals("0x11000001", r.getErrCode());
        assertEquals("", user.signImage);
    }
}
