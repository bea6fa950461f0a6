/*
 * Drives the SDK manager's public jobs end to end, against the local HTTP server and Robolectric
 * screens that YwxTestBase sets up. It covers argument checks, enrolment, certificate info, update
 * and PIN reset, stamp drawing, PIN keeping, QR errors and the fingerprint switch. Every SDK
 * answer arrives through the shared callback, so result(i) is the i-th JSON answer of the test.
 * Most tests call enrol first, which makes index 0 its success. Screens the SDK starts are taken
 * with getNextStartedActivity and built by hand, and signet pages are then driven with keypad or
 * step.
 */
package cn.org.bjca.sdk.core.v3;

import static cn.org.bjca.signet.component.core.activity.SignetScreens.step;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.fingerprint.FingerprintManager;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.security.Security;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Base64;

import cn.org.bjca.sdk.core.bean.ActionbarBean;
import cn.org.bjca.sdk.core.bean.FingerSignState;
import cn.org.bjca.sdk.core.inner.activity.CertActivity;
import cn.org.bjca.sdk.core.inner.codec.StringCodec;
import cn.org.bjca.sdk.core.inner.values.CertEnvType;
import cn.org.bjca.sdk.core.manage.LocalDataManager;
import cn.org.bjca.sdk.core.utils.ResUtil;
import cn.org.bjca.sdk.core.v3.activity.CertDownActivity;
import cn.org.bjca.sdk.core.v3.activity.StampActivity;
import cn.org.bjca.sdk.core.values.EnvCheck;
import cn.org.bjca.sdk.core.values.EnvType;
import cn.org.bjca.sdk.core.values.EnvUrl;
import cn.org.bjca.signet.component.core.activity.SignetCoreApiActivity;
import cn.org.bjca.signet.stubs.AndroidKeyStoreProvider;
import cn.org.bjca.stubs.YwxStub;

@RunWith(RobolectricTestRunner.class)
public class SDKYWXManagerTest extends YwxTestBase {

    /**
     * The certificate env type goes back to DOCTOR after every test, because the enrolment-screen
     * test switches it to MASS.
     */
    @After
    public void doctorPaths() {
        sdk.initCertEnvType(CertEnvType.DOCTOR);
    }

    @Test
    public void entryChecksAnswerInTheChosenLanguageAndEnvTypesChooseTheServer() throws Exception {
        assertEquals("3.6.6", sdk.getVersion());
        sdk.setLanguage("en");
        // With the language set to English, an empty phone is refused before any screen starts,
        // and the answer is 1003 with the English message checked below.
        sdk.certDown(host, "client-1", "", cb);
        sdk.setLanguage("zh");
        // In Chinese, a phone of ten digits (one short of the eleven used by the other tests)
        // answers 1009 with a Chinese message.
        sdk.certDown(host, "client-1", "1381234567", cb);
        assertEquals("1003", result(0).getString("status"));
        assertEquals("Parameters must not be empty", result(0).getString("message"));
        assertEquals("1009", result(1).getString("status"));
        assertEquals("手机号格式不正确", result(1).getString("message"));

        // EnvCheck.serverUrl points at the local server. It is cleared so that TEST resolves to
        // EnvUrl.TEST, then restored so that PUBLIC resolves back to it and later calls still
        // reach the local server.
        String standIn = EnvCheck.serverUrl;
        EnvCheck.serverUrl = null;
        assertEquals(EnvUrl.TEST, sdk.setServerUrl(EnvType.TEST));
        assertEquals(EnvType.TEST, sdk.getServerEnvType());
        EnvCheck.serverUrl = standIn;
        assertEquals(standIn, sdk.setServerUrl(EnvType.PUBLIC));
    }

    @Test
    public void enrolmentScreenOnMassPathsRefusesMismatchedPinsAndAWrongSmsCodeAndAnswersCancel() throws Exception {
        // MASS paths place the new user in the userCenter realm of YwxStub, which the assertion
        // below checks.
        sdk.initCertEnvType(CertEnvType.MASS);
        sdk.certDown(host, "client-mass", "13900000001", cb);
        Intent started = shadowOf(host).getNextStartedActivity();
        CertDownActivity screen = Robolectric.buildActivity(CertDownActivity.class, started).setup().get();
        TextView codeButton = view(screen, "ywx_id_cert_down_tv_verify_code_get");
        // The test waits for the get-code button to go disabled before it reads the user that
        // YwxStub holds for this phone.
        await(() -> !codeButton.isEnabled());
        YwxStub.User user = YwxStub.INSTANCE.userByPhone("13900000001");
        assertEquals("userCenter", user.realm);

        view(screen, "ywx_id_cert_down_et_pin").setText("123456");
        // Mismatched PIN entries are refused on the screen with a toast, before the SMS code is
        // looked at.
        view(screen, "ywx_id_cert_down_et_pin_again").setText("654321");
        view(screen, "ywx_id_cert_down_et_verify_code").setText(user.smsCode);
        view(screen, "ywx_id_cert_down_tv_submit").performClick();
        assertEquals("两次输入的PIN码不一致", ShadowToast.getTextOfLatestToast());
        view(screen, "ywx_id_cert_down_et_pin_again").setText("123456");
        // Picks whichever of two codes differs from the real one: a real "000000" gives "111111",
        // and anything else gives "000000", so the code is always wrong.
        view(screen, "ywx_id_cert_down_et_verify_code").setText(user.smsCode.equals("000000") ? "111111" : "000000");
        view(screen, "ywx_id_cert_down_tv_submit").performClick();
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Neither refusal produces a callback; only leaving the screen does.
        assertTrue(results.isEmpty());

        // goBack answers cancel (3000) and finishes the screen.
        screen.goBack(null);
        assertEquals("3000", result(0).getString("status"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withoutCertificateJobsAnswer1001() throws Exception {
        // @Before has just cleared the certificate, so each job here answers 1001. clearCert
        // returns its answer as a JSON string instead of using the callback.
        assertFalse(sdk.existsCert(host));
        assertEquals("1001", new JSONObject(sdk.clearCert(host)).getString("status"));
        sdk.getUserInfo(host, "client-1", cb);
        sdk.drawStamp(host, "client-1", cb);
        assertEquals("1001", result(0).getString("status"));
        assertEquals("1001", result(1).getString("status"));
    }

    @Test
    public void certDownRegistersThroughSignetAndBindsTheCertificate() throws Exception {
        YwxStub.User user = enrol("13900000002");
        assertEquals("0", result(0).getString("status"));
        assertTrue(sdk.existsCert(host));
        // After a first enrolment the stub user's operateType is 0; the PIN reset test later sees
        // 3.
        assertEquals(0, user.operateType);
        assertEquals(user.signet.msspID, LocalDataManager.getString("msspId"));
        assertEquals(user.userId, LocalDataManager.getString("userId"));
        // The open id is the userId passed through StringCodec.encode, and it becomes null once
        // the certificate is cleared.
        assertEquals(StringCodec.encode(user.userId), sdk.getOpenId(host));

        assertEquals("0", new JSONObject(sdk.clearCert(host)).getString("status"));
        assertFalse(sdk.existsCert(host));
        assertEquals(null, sdk.getOpenId(host));
    }

    @Test
    public void userInfoAndCertificateScreenShowTheBoundCertificate() throws Exception {
        YwxStub.User user = enrol("13900000003");
        // The certificate YwxStub holds is Base64 DER. Its notAfter, formatted in the default time
        // zone as yyyy-MM-dd HH:mm:ss, must equal the endTime the SDK reports.
        X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(
                new ByteArrayInputStream(Base64.getDecoder().decode(user.cert)));
        String end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(cert.getNotAfter());
        sdk.getUserInfo(host, "client-1", cb);
        // Index 1 is used because index 0 is the enrolment answer.
        JSONObject info = result(1);
        assertEquals("0", info.getString("status"));
        assertEquals("医生0003", info.getString("userName"));
        assertEquals(end, info.getString("endTime"));

        ActionbarBean bar = new ActionbarBean();
        bar.setTitle("我的证书");
        // The action bar set before showCertActivity supplies the title of the certificate
        // screen's custom action bar.
        sdk.changeActionBar(bar);
        sdk.showCertActivity(host, "client-1", cb);
        assertEquals("0", result(2).getString("status"));
        CertActivity screen = Robolectric.buildActivity(CertActivity.class, shadowOf(host).getNextStartedActivity())
                .setup().get();
        // The screen appends the end time to its label text, so only the ending is compared.
        assertTrue(view(screen, "mo_ywx_module_id_tv_time_end").getText().toString().endsWith(end));
        assertEquals("我的证书", ((TextView) screen.getSupportActionBar().getCustomView()
                .findViewById(ResUtil.getId(screen, "mo_ywx_module_id_actionbar_title"))).getText().toString());
    }

    @Test
    public void certUpdateWaitsForItsTimeAndResetPinRegistersAgain() throws Exception {
        YwxStub.User user = enrol("13900000004");
        // A certificate enrolled moments ago is not yet due for update, so certUpdate answers
        // 1007.
        sdk.certUpdate(host, "client-1", cb);
        assertEquals("1007", result(1).getString("status"));

        sdk.certResetPin(host, "client-1", cb);
        // A PIN reset goes through signet's activation page again with the new PIN 654321, and
        // leaves the stub user's operateType at 3.
        activate(user, "654321");
        assertEquals("0", result(2).getString("status"));
        assertEquals(3, user.operateType);
        assertTrue(sdk.existsCert(host));
    }

    @Test
    public void drawStampUploadsAndKeepsTheDrawingRefusesAnEmptyPadAndCancels() throws Exception {
        YwxStub.User user = enrol("13900000005");
        sdk.drawStamp(host, "client-1", cb);
        // visible() gives the pad a real layout, so the drawing view has a width and height for
        // the touches below.
        StampActivity pad = Robolectric.buildActivity(StampActivity.class, shadowOf(host).getNextStartedActivity())
                .setup().visible().get();
        View save = pad.findViewById(ResUtil.getId(pad, "ywx_id_stamp_ll_save"));
        // Saving an empty pad shows a toast and produces no callback.
        save.performClick();
        assertEquals("请手写后再保存", ShadowToast.getTextOfLatestToast());
        View drawView = ((ViewGroup) pad.findViewById(ResUtil.getId(pad, "ywx_id_stamp_layout"))).getChildAt(0);
        long t = SystemClock.uptimeMillis();
        int w = drawView.getWidth(), h = drawView.getHeight();
        // A tap at the bottom-right corner while the view has its full size, followed by a layout
        // at half that size, so the stroke below is drawn after the view's bounds have shrunk.
        drawView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w - 1, h - 1, 0));
        drawView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, w - 1, h - 1, 0));
        drawView.layout(0, 0, w / 2, h / 2);
        // One stroke from (20,20) through (120,60) to (200,90), spread over 100 ms.
        drawView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        drawView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 120, 60, 0));
        drawView.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 200, 90, 0));
        save.performClick();
        JSONObject saved = result(1);
        assertEquals("0", saved.getString("status"));
        // stampPic in the answer equals the stamp YwxStub holds for the user, and the drawing is
        // also kept as a non-empty local file.
        assertEquals(user.stamp, saved.getString("stampPic"));
        assertTrue(pad.isFinishing());
        assertTrue(sdk.existsStamp(host));
        assertTrue(new File(sdk.getStampPic(host)).length() > 0);

        // A second pad closed with the back key answers cancel (3000) at index 2.
        sdk.drawStamp(host, "client-1", cb);
        Robolectric.buildActivity(StampActivity.class, shadowOf(host).getNextStartedActivity()).setup().get()
                .onBackPressed();
        assertEquals("3000", result(2).getString("status"));
    }

    @Test
    public void keepPinCapturesThePinThroughSignetForItsDaysAndClearPinDropsIt() throws Exception {
        enrol("13900000006");
        // 61 days is refused with 1008 and no PIN is kept; the 7 days below is accepted.
        sdk.keepPin(host, "client-1", 61, cb);
        assertEquals("1008", result(1).getString("status"));
        assertFalse(sdk.isPinExempt(host));
        // Writes a savePin entry with a long-past saveTime and one keep day before the valid call;
        // the PIN kept afterwards is read back from savePinSafe.
        LocalDataManager.save("savePin", "{\"saveTime\":\"2000-01-01 00:00:00\",\"pin\":\"111111\",\"keepDay\":1}");

        sdk.keepPin(host, "client-1", 7, cb);
        // keepPin asks signet for the PIN, so the test waits for signet's activity, builds it and
        // types the PIN.
        await(() -> shadowOf(host).peekNextStartedActivity() != null);
        Robolectric.buildActivity(SignetCoreApiActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        keypad(PIN);
        assertEquals("0", result(2).getString("status"));
        assertEquals(7, new JSONObject(LocalDataManager.getString("savePinSafe")).getInt("keepDay"));
        assertTrue(sdk.isPinExempt(host));
        // clearPin reports true and removes the exemption.
        assertTrue(sdk.clearPin(host));
        assertFalse(sdk.isPinExempt(host));
    }

    @Test
    public void unreadableQrCodeAnswers2002AndUploadsItsErrorLog() throws Exception {
        YwxStub.User user = enrol("13900000007");
        // A QR text of no known form answers 2002 and also sends an error log to YwxStub.
        sdk.qrDispose(host, "client-1", "no-such-qr-format", cb);
        assertEquals("2002", result(1).getString("status"));
        // The log may arrive after the answer, so the test waits until a log carries this user's
        // id and a first error message that quotes the QR text.
        await(() -> YwxStub.INSTANCE.errorLogs().stream().anyMatch(l -> user.userId.equals(l.path("userId").asText())
                && l.path("errorMsgList").get(0).path("errorMsg").asText().contains("no-such-qr-format")));
    }

    @Test
    public void fingerSignSwitchGoesThroughSignetAndRefusesTheStateItIsIn() throws Exception {
        enrol("13900000008");
        // A plain JVM has no AndroidKeyStore provider, so the stub provider is added when none is
        // present; later tests then find it already registered.
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(new AndroidKeyStoreProvider());
        }
        ((ShadowFingerprintManager) Shadow.extract(host.getSystemService(FingerprintManager.class)))
                .setHasEnrolledFingerprints(true);
        // Asking for the state already in force is refused: off while off answers 1012, and on
        // while on answers 1011 below.
        sdk.alterFingerSignState(host, FingerSignState.off, cb);
        assertEquals("1012", result(1).getString("status"));

        // Turning the switch on goes through signet's keypad with the PIN.
        sdk.alterFingerSignState(host, FingerSignState.on, cb);
        await(() -> shadowOf(host).peekNextStartedActivity() != null);
        Robolectric.buildActivity(SignetCoreApiActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        keypad(PIN);
        assertEquals("0", result(2).getString("status"));
        assertEquals(FingerSignState.on, sdk.getFingerSignState(host));
        sdk.alterFingerSignState(host, FingerSignState.on, cb);
        assertEquals("1011", result(3).getString("status"));

        sdk.alterFingerSignState(host, FingerSignState.off, cb);
        Robolectric.buildActivity(SignetCoreApiActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        // Turning it off takes no PIN: a single step on the signet page completes it.
        step();
        assertEquals("0", result(4).getString("status"));
        assertEquals(FingerSignState.off, sdk.getFingerSignState(host));
    }
}
