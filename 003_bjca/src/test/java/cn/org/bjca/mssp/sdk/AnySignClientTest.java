/*
 * Tests AnySignClient against a local StubServer. Setup starts the stub on a free port and hands
 * the keystore path from configuration to MsspServerStub. It then builds the client through
 * MSSPClientTest's config helper and gets keyCert for key KEY-AS. Each test submits the same
 * base64 package and either checks the returned signatures with MSSP2ClientTest.verify against the
 * original bytes or checks the prefix of an error code.
 */
package cn.org.bjca.mssp.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import cn.org.bjca.mssp.sdk.anysign.bean.AnySignResult;
import cn.org.bjca.mssp.sdk.anysign.bean.ChallengeCodeInfo;
import cn.org.bjca.mssp.sdk.bean.SignDataResult;
import cn.org.bjca.mssp.util.ConfigUtils;
import cn.org.bjca.mssp.util.StringUtils;
import cn.org.bjca.stubs.MsspServerStub;
import cn.org.bjca.stubs.StubServer;

public class AnySignClientTest {

    static final String APP = MSSPClientTest.APP;
    /**
     * Encodes fixed bytes in base64. Signatures are verified against those raw bytes, not against
     * this encoded form.
     */
    static final String PACKAGE = StringUtils.base64Encode("signed pad package".getBytes());

    static HttpServer server;
    static AnySignClient client;
    static String keyCert;

    @BeforeClass
    public static void start() throws Exception {
        server = StubServer.start(0);
        String host = "http://127.0.0.1:" + server.getAddress().getPort();
        String p12 = ConfigUtils.getInstance().getConfig("PDFKEYSTORE", null);
        // The keystore must be handed to the stub before the client is built from the same path.
        MsspServerStub.INSTANCE.trust(p12, "123456");
        client = new AnySignClient(MSSPClientTest.config(host, p12));
        keyCert = MSSPClientTest.customer(host, "KEY-AS", "MSSG-AS");
    }

    @AfterClass
    public static void stop() {
        server.stop(0);
    }

    @Test
    public void signJob() throws Exception {
        String signJobId = client.addSignJob(PACKAGE, "KEY-AS", APP, "channel");
        AnySignResult result = client.getSignJob(signJobId);
        assertEquals("USER_SIGN_FINISH", result.getState());
        // The first file's document id is expected to be the job id followed by "-1".
        assertEquals(signJobId + "-1", result.getFileList().get(0).getDocuId());
        assertTrue(MSSP2ClientTest.verify("signed pad package".getBytes(), result.getFileList().get(0).getFileContent(), keyCert));
    }

    @Test
    public void challengeJob() throws Exception {
        ChallengeCodeInfo code = client.addChallengeSignJob(PACKAGE, "KEY-AS", APP, "channel", 300);
        try {
            // Picks whichever of two six-digit codes differs from the real one, so this call
            // always sends a wrong code and must fail with the 0x80001031 prefix.
            client.challengeSignJob(APP, code.getSignJobId(), "000000".equals(code.getChallengeCode()) ? "111111" : "000000");
            fail();
        } catch (MSSPClientException e) {
            assertTrue(e.getMessage().startsWith("0x80001031"));
        }
        // After the failed attempt, the correct code must still complete the same job.
        AnySignResult result = client.challengeSignJob(APP, code.getSignJobId(), code.getChallengeCode());
        assertTrue(MSSP2ClientTest.verify("signed pad package".getBytes(), result.getFileList().get(0).getFileContent(), keyCert));
    }

    @Test
    public void clientCertificate() throws Exception {
        // Sends the current time and version 2.0. The version must be echoed back, and publicKey
        // is called on the returned cert with no further assertion.
        Map<String, String> info = client.queryClientCert(System.currentTimeMillis(), "2.0");
        assertEquals("2.0", info.get("version"));
        MSSP2ClientTest.publicKey(info.get("cert"));
    }

    @Test
    public void dataJob() throws Exception {
        SignDataResult result = client.addSignDataJob(PACKAGE, "KEY-AS", APP, "channel");
        // The result must carry the certificate set up for KEY-AS in start, and its signature must
        // verify with that certificate.
        assertEquals(keyCert, result.getCert());
        assertTrue(MSSP2ClientTest.verify("signed pad package".getBytes(), result.getSignature(), result.getCert()));
        try {
            // KEY-NONE was not set up in start, and a job for it must fail with the 0x80003019
            // prefix.
            client.addSignDataJob(PACKAGE, "KEY-NONE", APP, "channel");
            fail();
        } catch (MSSPClientException e) {
            assertTrue(e.getMessage().startsWith("0x80003019"));
        }
    }
}
