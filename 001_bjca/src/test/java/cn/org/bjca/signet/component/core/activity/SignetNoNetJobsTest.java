/*
 * Tests the OCR and live-check jobs of SignetCoreApi, feeding their inputs through system
 * properties. Each test calls useCoreFunc with a callback that copies its result into a
 * one-element array. run() then builds the recorded activity and drains the main looper so the
 * callback fires before the assertions.
 */
package cn.org.bjca.signet.component.core.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.util.Base64;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import cn.org.bjca.signet.component.core.bean.results.LiveCheckResult;
import cn.org.bjca.signet.component.core.callback.LiveCheckCallBack;
import cn.org.bjca.signet.component.core.callback.OcrCallBack;
import cn.org.bjca.signet.component.core.enums.OcrOperType;

@RunWith(RobolectricTestRunner.class)
public class SignetNoNetJobsTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void tearDown() {
        // Cleared after every test, even ones that never set them, so a leftover image path cannot
        // turn the cancel test into a success.
        System.clearProperty("signet.ocr.USER_NAME");
        System.clearProperty("signet.ocr.USER_ID_CARD_NUMBER");
        System.clearProperty("signet.livecheck.image");
    }

    /**
     * Unlike SignetScreens.step, this never waits on the request thread; it only builds the
     * activity and runs what is already queued on the main looper.
     */
    private void run() {
        SignetScreens.open();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ocrOnlyHandsBackTheCardFields() {
        System.setProperty("signet.ocr.USER_NAME", "张三");
        System.setProperty("signet.ocr.USER_ID_CARD_NUMBER", "110101199001011234");
        final Map<?, ?>[] result = new Map[1];
        SignetCoreApi.useCoreFunc(new OcrCallBack(app, OcrOperType.GET_INFO) {
            @Override
            public void onOcrResult(Map<String, String> mapResult) {
                result[0] = mapResult;
            }
        });
        run();

        assertEquals("0x00000000", result[0].get("ERR_CODE"));
        assertEquals("张三", result[0].get("USER_NAME"));
        assertEquals("110101199001011234", result[0].get("USER_ID_CARD_NUMBER"));
    }

    private LiveCheckResult liveCheck() {
        final LiveCheckResult[] result = new LiveCheckResult[1];
        // Both live-check tests share this helper and differ only in whether the image property is
        // set.
        SignetCoreApi.useCoreFunc(new LiveCheckCallBack(app, 3) {
            @Override
            public void onLiveCheckResult(LiveCheckResult r) {
                result[0] = r;
            }
        });
        run();
        return result[0];
    }

    @Test
    public void liveCheckHandsBackTheBestFace() throws Exception {
        File face = File.createTempFile("face", ".jpg");
        // Five bytes starting with the JPEG start marker; the result must be exactly these bytes
        // as Base64 without line breaks.
        Files.write(face.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        System.setProperty("signet.livecheck.image", face.getPath());

        LiveCheckResult result = liveCheck();

        assertEquals("0x00000000", result.getErrCode());
        assertEquals(Base64.encodeToString(Files.readAllBytes(face.toPath()), Base64.NO_WRAP), result.getFaceImage());
    }

    @Test
    public void liveCheckCancelledAnswersUserCancel() {
        // No image property is set, so the job must end with the cancel error code and no face
        // image.
        LiveCheckResult result = liveCheck();

        assertEquals("0x11000001", result.getErrCode());
        assertEquals(null, result.getFaceImage());
    }
}
