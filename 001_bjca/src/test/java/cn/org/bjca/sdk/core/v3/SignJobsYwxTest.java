/*
 * Covers the SDK's signing jobs against YwxStub: batch signing by request id, the QR forms that
 * lead to signing or auto-sign, grant confirmation and team signing with a kept PIN. It also
 * covers the refusals for too many ids, a missing certificate, unknown QR forms and unknown
 * requests. Each test enrols, queues sign requests in YwxStub, makes the SDK call, then runs
 * signet with signet(i, pin). It checks the i-th answer with verified, which proves every returned
 * signature against the enrolled user's certificate.
 */
package cn.org.bjca.sdk.core.v3;

import static cn.org.bjca.signet.component.core.activity.SignetScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import cn.org.bjca.sdk.core.inner.values.ErrorHint;
import cn.org.bjca.sdk.core.v3.inner.InnerSdkManager;
import cn.org.bjca.signet.component.core.activity.SignetCoreApiActivity;
import cn.org.bjca.signet.component.core.utils.DialogUtil;
import cn.org.bjca.stubs.YwxStub;

@RunWith(RobolectricTestRunner.class)
public class SignJobsYwxTest extends YwxTestBase {

    /**
     * The shared YwxStub instance, which holds the sign requests, QR contents, signed results and
     * auto-sign records the tests queue and check.
     */
    private static final YwxStub YWX = YwxStub.INSTANCE;

    /** Runs the signet screen that the SDK started; types the PIN on its keypad, or closes the keypad when null. */
    private JSONObject signet(int i, String pin) throws Exception {
        // signet's activity shows up among the application's started activities rather than the
        // host's, so the application's shadow is the one watched.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Robolectric.buildActivity(SignetCoreApiActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        boolean typed = false;
        // Runs up to 300 rounds until the i-th answer arrives. Each round waits up to 100 ms for
        // signet's request thread, then advances the main looper 50 ms so posted callbacks run.
        for (int k = 0; k < 300 && results.size() <= i; k++) {
            Thread t = SignetCoreApiActivity.signetReqThread;
            if (t != null) {
                t.join(100);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The keypad is handled once, when it first appears: a null pin dismisses it, which is
            // how the cancel test closes it, and otherwise the PIN is typed.
            if (!typed && DialogUtil.keyBoardWindow != null) {
                if (pin == null) {
                    DialogUtil.keyBoardWindow.dismiss();
                } else {
                    type(pin);
                }
                typed = true;
            }
        }
        // result(i) keeps waiting if the loop ran out of rounds first.
        return result(i);
    }

    /**
     * Request contents are handed to YwxStub as UTF-8 Base64.
     */
    private static String b64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    /** Each signed item of a callback verifies under the user's certificate; returns the signatures. */
    private List<String> verified(JSONObject r) throws Exception {
        // The whole answer is the assertion message, so a failed status shows the full JSON.
        assertEquals(r.toString(), "0", r.getString("status"));
        JSONArray list = r.getJSONArray("data");
        List<String> signatures = new ArrayList<>();
        for (int i = 0; i < list.length(); i++) {
            // For each item, signP1Data must be a SHA256withRSA signature over the decoded
            // signData, under the public key of user.cert, the certificate enrol stored.
            Signature s = Signature.getInstance("SHA256withRSA");
            s.initVerify(CertificateFactory.getInstance("X.509").generateCertificate(
                    new ByteArrayInputStream(Base64.getDecoder().decode(user.cert))));
            s.update(Base64.getDecoder().decode(list.getJSONObject(i).getString("signData")));
            assertTrue(s.verify(Base64.getDecoder().decode(list.getJSONObject(i).getString("signP1Data"))));
            signatures.add(list.getJSONObject(i).getString("signP1Data"));
        }
        return signatures;
    }

    /**
     * Registers a QR content of scene, clientId and uniqueId (a null uniqueId stays a JSON null)
     * and returns a link on the local server naming it. For example, scene OAUTH with id 5 gives
     * base() + "sign-center.example/qr?scene=OAUTH&id=5".
     */
    private String qrCentre(String scene, String clientId, String uniqueId) {
        int id = YWX.addQrContent(new ObjectMapper().createObjectNode().put("scene", scene).put("clientId", clientId)
                .put("uniqueId", uniqueId));
        return base() + "sign-center.example/qr?scene=" + scene + "&id=" + id;
    }

    @Test
    public void signSignsTheBusinessRequestsAndReportsTheSignedResults() throws Exception {
        enrol("13900000101");
        // Two requests signed in one call give their signatures in request order, each equal to
        // the result YwxStub recorded.
        String a = YWX.addSignRequest("client-1", b64("处方一")), b = YWX.addSignRequest("client-1", b64("处方二"));
        sdk.sign(host, "client-1", Arrays.asList(a, b), cb);
        List<String> signatures = verified(signet(1, PIN));
        assertEquals(Arrays.asList(YWX.signedResult(a), YWX.signedResult(b)), signatures);

        // Signing an already signed id again answers 003x070.
        sdk.sign(host, "client-1", Collections.singletonList(a), cb);
        assertEquals("003x070", result(2).getString("status"));
    }

    @Test
    public void signingCallsRefuseMoreThan100IdsAndAUserWithoutCertificate() throws Exception {
        sdk.clearCert(host);
        // Even without a certificate, the 101-id calls answer 1006, so the count is checked before
        // the certificate; the three one-item calls in between answer 1001.
        sdk.sign(host, "client-1", Collections.nCopies(101, "id"), cb);
        sdk.sign(host, "client-1", Collections.singletonList("id"), cb);
        sdk.qrDispose(host, "client-1", "{\"tag\":1,\"content\":\"clientId=client-1\"}", cb);
        sdk.signAutoInfo(host, "client-1", cb);
        InnerSdkManager.get().signForTeam(host, "client-1", Collections.nCopies(101, "id"), cb);
        assertEquals("1006", result(0).getString("status"));
        assertEquals("批量签名数量过大，请不多于100条", result(0).getString("message"));
        for (int i = 1; i < 4; i++) {
            assertEquals("1001", result(i).getString("status"));
        }
        assertEquals("1006", result(4).getString("status"));
    }

    @Test
    public void closingThePinPadCancelsWith3000AndNothingIsReported() throws Exception {
        enrol("13900000102");
        String a = YWX.addSignRequest("client-1", b64("处方三"));
        sdk.sign(host, "client-1", Collections.singletonList(a), cb);
        // A null pin dismisses signet's keypad; the call answers cancel and YwxStub records no
        // signed result.
        assertEquals("3000", signet(1, null).getString("status"));
        assertNull(YWX.signedResult(a));
    }

    @Test
    public void qrCodesOfNoKnownFormOrSceneAnswer2002AndOauthAsksForTheRequest() throws Exception {
        enrol("13900000103");
        // Tag 3 is no known form, tag 1 without a clientId value is malformed, and scene UNKNOWN
        // is no known scene. All three answer 2002 with ErrorHint.QRCODE_FORMAT.
        sdk.qrDispose(host, "client-1", "{\"tag\":3,\"content\":\"clientId=client-1\"}", cb);
        sdk.qrDispose(host, "client-1", "{\"tag\":1,\"content\":\"clientId\"}", cb);
        sdk.qrDispose(host, "client-1", qrCentre("UNKNOWN", "client-1", null), cb);
        for (int i = 1; i < 4; i++) {
            assertEquals("2002", result(i).getString("status"));
            assertEquals(ErrorHint.QRCODE_FORMAT, result(i).getString("message"));
        }
        // An OAUTH link whose id was never registered answers 003x081 with no data key; one naming
        // an unknown request answers with the message checked at index 5.
        sdk.qrDispose(host, "client-1", base() + "sign-center.example/qr?scene=OAUTH&id=999", cb);
        sdk.qrDispose(host, "client-1", qrCentre("OAUTH", "client-1", "no-such-request"), cb);
        assertEquals("003x081", result(4).getString("status"));
        assertFalse(results.get(4).contains("\"data\""));
        assertEquals("签名数据不存在", result(5).getString("message"));
        // A tag 1 code with null content also answers 2002.
        sdk.qrDispose(host, "client-1", "{\"tag\":1,\"content\":null}", cb);
        assertEquals("2002", result(6).getString("status"));
    }

    @Test
    public void authSignQrAndCentreLinkSignTheRequestTheyName() throws Exception {
        enrol("13900000104");
        String a = YWX.addSignRequest("client-1", b64("授权签名"));
        // A tag 2 code carries clientId, uniqueId and timestamp in its content, and signs the
        // request it names.
        sdk.qrDispose(host, "client-1", "{\"tag\":2,\"content\":\"clientId=client-1&uniqueId=" + a
                + "&timestamp=1\"}", cb);
        assertEquals(verified(signet(1, PIN)), Collections.singletonList(YWX.signedResult(a)));

        String b = YWX.addSignRequest("client-2", b64("电脑端签名"));
        // A PC_QRCODE link signs the client-2 request named in its content, even though the call
        // passes client-1.
        sdk.qrDispose(host, "client-1", qrCentre("PC_QRCODE", "client-2", b), cb);
        assertEquals(verified(signet(2, PIN)), Collections.singletonList(YWX.signedResult(b)));
    }

    @Test
    public void grantSignQrConfirmsTheCentresGrantWithASignature() throws Exception {
        enrol("13900000105");
        // GRANT_SIGN without a request id has the user sign a confirmation text that starts with a
        // fixed prefix, the firm id and a colon.
        sdk.qrDispose(host, "client-1", qrCentre("GRANT_SIGN", "firm-1", null), cb);
        JSONObject r = signet(1, PIN);
        verified(r);
        assertTrue(new String(Base64.getDecoder().decode(r.getJSONArray("data").getJSONObject(0).getString("signData")),
                StandardCharsets.UTF_8).startsWith("确认授权:firm-1:"));

        // Confirming a grant with the unregistered id 999 answers 003x081.
        InnerSdkManager.get().sureGrantSign(host, "client-1", "firm-2", "GRANT_SIGN", 999, cb);
        assertEquals("003x081", result(2).getString("status"));
    }

    @Test
    public void selfSignQrAuthorisesAutoSignWhichInfoShowsAndStopEnds() throws Exception {
        enrol("13900000106");
        // A tag 1 code with clientId, userId and sysTag authorises auto-sign under scene SELF_SIGN
        // once it is signed.
        sdk.qrDispose(host, "client-1", "{\"tag\":1,\"content\":\"clientId=client-1&userId=u&sysTag=his\"}", cb);
        verified(signet(1, PIN));
        sdk.signAutoInfo(host, "client-1", cb);
        assertEquals("SELF_SIGN", result(2).getJSONObject("data").getString("scene"));

        // Stopping removes the auto-sign record from YwxStub; stopping again answers 003x081.
        sdk.stopSignAuto(host, "client-1", "SELF_SIGN", cb);
        assertEquals("0", result(3).getString("status"));
        assertNull(YWX.autoSign(user.userId, "client-1"));
        sdk.stopSignAuto(host, "client-1", "SELF_SIGN", cb);
        assertEquals("003x081", result(4).getString("status"));
    }

    @Test
    public void signForTeamWithTheKeptPinSignsThroughTheForwardedRequest() throws Exception {
        enrol("13900000107");
        // keepPin takes the PIN through signet at index 1 and keeps it for 7 days.
        sdk.keepPin(host, "client-1", 7, cb);
        assertEquals("0", signet(1, PIN).getString("status"));
        String a = YWX.addSignRequest("client-1", b64("团体签名"));
        InnerSdkManager.get().signForTeam(host, "client-1", Collections.singletonList(a), cb);
        // signet is given 000000 rather than the enrolment PIN, yet the signatures verify against
        // the certificate, showing the kept PIN is what signs.
        assertEquals(verified(signet(2, "000000")), Collections.singletonList(YWX.signedResult(a)));
    }
}
