/*
 * Runs the open-platform, agent, device-status and manager clients end to end against an
 * in-process stub HTTP server. One server is started before all tests on a free port and stopped
 * after them, so every test shares its stored data. Each test therefore uses its own names and ID
 * cards, and counts are measured relative to a starting value. Before any test runs, the stub is
 * told to trust the keystore named by the PDFKEYSTORE setting. That keystore also supplies the
 * certificate serial and signing configuration for the MSSP and MSSP2 clients built here, while
 * users, hashes and configs come from MSSPClientTest helpers.
 */
package cn.org.bjca.mssp.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import cn.org.bjca.mssp.manager.MSSPServerManagerClient;
import cn.org.bjca.mssp.manager.bean.DeviceCertInfo;
import cn.org.bjca.mssp.sdk.agent.MSSPServerClient;
import cn.org.bjca.mssp.sdk.bean.QueryUserListResult;
import cn.org.bjca.mssp.sdk.bean.QueryUserLogResult;
import cn.org.bjca.mssp.sdk.bean.UserInfo;
import cn.org.bjca.mssp.sdk.dsvs.DSVSClient;
import cn.org.bjca.mssp.server.protocol.UserStatusConst;
import cn.org.bjca.mssp.server.protocol.agent.AddSignDocuRequest;
import cn.org.bjca.mssp.server.protocol.agent.GetSignDocuJobsDetailRequest;
import cn.org.bjca.mssp.server.protocol.agent.QueryJobStatusRequest;
import cn.org.bjca.mssp.server.protocol.agent.QueryJobTBS;
import cn.org.bjca.mssp.server.protocol.agent.SignDocuInfoTBS;
import cn.org.bjca.mssp.server.protocol.agent.SignDocuJobsDetailTBS;
import cn.org.bjca.mssp.util.ConfigUtils;
import cn.org.bjca.mssp.util.RSACryptoUtils;
import cn.org.bjca.mssp.util.StringUtils;
import cn.org.bjca.stubs.MsspServerStub;
import cn.org.bjca.stubs.StubServer;

public class MSSPServerClientsTest {

    /**
     * App id set on every user this class creates and passed to every query, so lookups stay
     * within one app.
     */
    static final String APP = "APP-OP";

    static HttpServer server;
    static String host;
    static String p12;

    @BeforeClass
    public static void start() throws Exception {
        // Port 0 lets the operating system choose a free port; the real port is read back from the
        // bound address to build the base URL.
        server = StubServer.start(0);
        host = "http://127.0.0.1:" + server.getAddress().getPort();
        p12 = ConfigUtils.getInstance().getConfig("PDFKEYSTORE", null);
        // Registers the keystore's certificate with the stub before any test, so tests that sign
        // with it or send its serial find it already known.
        MsspServerStub.INSTANCE.trust(p12, "123456");
    }

    @AfterClass
    public static void stop() {
        server.stop(0);
    }

    /**
     * Shares a fresh user under APP and returns the MSSP id the share response carries under the
     * USER_MSSPID key.
     */
    static String shareUser(MSSPOpenPlantformClient client, String name, String idCard) throws Exception {
        UserInfo user = MSSPClientTest.user(name, idCard);
        user.setAppId(APP);
        return client.shareUser(user).getProperty(MSSPOpenPlantformClient.USER_MSSPID);
    }

    @Test
    public void openPlatformUserManagementAndQueries() throws Exception {
        MSSPOpenPlantformClient client = new MSSPOpenPlantformClient(host);
        UserInfo user = MSSPClientTest.user("陈一", "110101199101010011");
        user.setAppId(APP);
        // The picture id comes from uploading an image first, so the upload has to happen before
        // the user is shared.
        user.setSelfWithidCardPictureID(client.setImage("aW1hZ2U="));
        String msspId = client.shareUser(user).getProperty(MSSPOpenPlantformClient.USER_MSSPID);
        client.updateUser(msspId, APP, "13900000001", "OU=op", null, null, null, null);
        client.updateMobile(APP, msspId, "13900000002");
        client.updateUserSeal(APP, msspId, "c2VhbA==");
        client.lockUser(APP, msspId, "0");
        // The mobile was changed twice; the query must show the second number, so the later update
        // wins.
        assertEquals("13900000002", client.queryUserInfo(APP, msspId).getMobile());
        Map<String, String> conditions = new HashMap<String, String>();
        conditions.put("appId", APP);
        conditions.put("name", "陈一");
        // The name filter matches only this test's user because no other test in the class uses
        // this name, which gives a count of exactly 1.
        QueryUserListResult users = client.queryTrustUser(conditions);
        assertEquals(1, users.getCount());
        assertEquals(msspId, users.getUserList().get(0).getMsspID());
        // The first log entry must be the share operation, and the reported count must equal the
        // number of entries returned.
        QueryUserLogResult logs = client.queryUserLog(Collections.singletonMap("msspID", msspId));
        assertEquals("op/shareuser", logs.getLogInfos().get(0).getOperaType());
        assertEquals(logs.getCount(), logs.getLogInfos().size());
        client.deleteUser(APP, msspId);
        // After deletion the lookup must raise an exception carrying the server's error code
        // instead of returning a user.
        try {
            client.queryUserInfo(APP, msspId);
            fail();
        } catch (MSSPClientException e) {
            assertTrue(e.getMessage().contains("0x80001020"));
        }
    }

    @Test
    public void agentDocumentJobAndStatus() throws Exception {
        // Agent and DSVS clients are given the base URL with a trailing slash; the other clients
        // get it without one.
        MSSPServerClient client = new MSSPServerClient(host + "/");
        AddSignDocuRequest add = new AddSignDocuRequest();
        add.setSignerSN("ABC");
        SignDocuInfoTBS tbs = new SignDocuInfoTBS();
        tbs.setDocuName("协议.pdf");
        tbs.setSignAlgo("SHA1withRSA");
        // Sets the last signing date one hour ahead (3600 × 1000 ms from now), so the job is still
        // open while the test runs.
        tbs.setLastDate(System.currentTimeMillis() + 3600 * 1000L);
        tbs.setViewURL("http://127.0.0.1/p");
        tbs.setUserName("林二");
        tbs.setIdCard("110101199101010022");
        tbs.setUserMobile("13900000003");
        tbs.setHash1(MSSPClientTest.hash("agreement"));
        add.setSignDocuInfoTBS(tbs);
        String jobId = client.addSignDocuJob(add).getSignDocuJobID();
        QueryJobStatusRequest query = new QueryJobStatusRequest();
        query.setSignerSN("abc");
        QueryJobTBS job = new QueryJobTBS();
        job.setJobID(jobId);
        query.setQueryJobTBS(job);
        // The test expects a new job to report USER_SIGN_FINISH straight away and its details to
        // carry a signature.
        assertEquals("USER_SIGN_FINISH", client.queryJobStatus(query).getStatus());
        GetSignDocuJobsDetailRequest detail = new GetSignDocuJobsDetailRequest();
        detail.setSignerSN("abc");
        SignDocuJobsDetailTBS ids = new SignDocuJobsDetailTBS();
        ids.setJobIDs(Collections.singletonList(jobId));
        detail.setSignDocuJobsDetailTBS(ids);
        assertNotNull(client.getSignDocuJobsDetail(detail).getJobs().get(jobId).getSignature());
        // Sends the trusted keystore's real serial with a signature of 256 zero bytes; the stub
        // must answer with an error code in the response rather than a status, and no exception is
        // thrown.
        QueryJobStatusRequest forged = new QueryJobStatusRequest();
        forged.setSignerSN(RSACryptoUtils.getCertSN(p12, "123456"));
        forged.setSignature(StringUtils.base64Encode(new byte[256]));
        forged.setSignAlgo("SHA1withRSA");
        forged.setQueryJobTBS(job);
        assertEquals("0x80004048", client.queryJobStatus(forged).getErrCode());
    }

    @Test
    public void dsvsStatusReport() throws Exception {
        // The license text issued for device DEV-1 is given to DSVSClient.init as a UTF-8 stream
        // together with the base URL.
        String license = MsspServerStub.INSTANCE.license("DEV-1");
        DSVSClient.init(new ByteArrayInputStream(license.getBytes(StandardCharsets.UTF_8)), host + "/");
        Map<String, String> status = Collections.singletonMap(DSVSClient.STATUS_SIGN_COUNT, "10");
        assertTrue(DSVSClient.getInstance().updataDeviceStatus(status));
        // Issuing a second license for the same device makes the already initialised client's next
        // status report return false.
        MsspServerStub.INSTANCE.license("DEV-1");
        assertFalse(DSVSClient.getInstance().updataDeviceStatus(status));
    }

    @Test
    public void managerCustomer() throws Exception {
        // MSSPClientTest.customer registers customer key KEY-M and returns its certificate in
        // Base64; the subject must consist of just the CN naming that key id.
        String cert = MSSPClientTest.customer(host, "KEY-M", "MSSG-M");
        X509Certificate x509 = (X509Certificate) java.security.cert.CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(StringUtils.base64Decode(cert)));
        assertEquals("CN=KEY-M", x509.getSubjectX500Principal().getName());
    }

    @Test
    public void managerDeviceCertificate() throws Exception {
        // Checks that the returned PKCS#12 bundle is consistent: it opens with the returned
        // password, its first alias holds the returned certificate, and a signature made with its
        // key verifies against that certificate.
        DeviceCertInfo device = new MSSPServerManagerClient(host).reqDeviceCert("DEV-9");
        KeyStore ks = KeyStore.getInstance("PKCS12");
        ks.load(new ByteArrayInputStream(StringUtils.base64Decode(device.getPfx())), device.getPfxPwd().toCharArray());
        String alias = ks.aliases().nextElement();
        assertEquals(device.getCert(), StringUtils.base64Encode(ks.getCertificate(alias).getEncoded()));
        assertTrue(RSACryptoUtils.verify("x".getBytes(), StringUtils.base64Decode(RSACryptoUtils.signature("x".getBytes(),
                "SHA1withRSA", device.getPfx(), device.getPfxPwd())), "SHA1withRSA", new String[] { device.getCert() }));
    }

    @Test
    public void managerUserMobile() throws Exception {
        MSSPServerManagerClient manager = new MSSPServerManagerClient(host);
        MSSPOpenPlantformClient client = new MSSPOpenPlantformClient(host);
        // The user is shared first so the manager can find it by name and ID card;
        // updateUserMobile returns the matching MSSP id, and the open-platform query then sees the
        // new number.
        String msspId = shareUser(client, "黄三", "110101199101010033");
        assertEquals(msspId, manager.updateUserMobile(APP, "黄三", "110101199101010033", "SF", "13900000004"));
        assertEquals("13900000004", client.queryUserInfo(APP, msspId).getMobile());
        try {
            // An unknown name and ID card must raise an exception carrying the server's error
            // text.
            manager.updateUserMobile(APP, "无名", "110101199101019999", "SF", "13900000005");
            fail();
        } catch (MSSPClientException e) {
            assertEquals("服务端返回错误:用户不存在", e.getMessage());
        }
    }

    @Test
    public void managerUsers() throws Exception {
        MSSPServerManagerClient manager = new MSSPServerManagerClient(host);
        // Counts are taken relative to this starting total because other tests on the same stub
        // can add users too.
        int before = manager.getUserCount();
        String msspId = manager.addUser(MSSPClientTest.user("周四", "110101199101010044"));
        manager.addUser(MSSPClientTest.user("吴五", "110101199101010055"));
        // Calling generateMSSPID with the same name, credit type SF and ID card must return the id
        // addUser assigned, so the id can be reproduced from those inputs.
        assertEquals(msspId, manager.generateMSSPID("周四", "SF", "110101199101010044"));
        assertEquals(before + 2, manager.getUserCount());
        // Reading two users from offset before returns them in the order they were added, so the
        // first entry is the user added first.
        List<UserInfo> users = manager.getUsers(before, 2);
        assertEquals("周四", users.get(0).getName());
        assertEquals("吴五", users.get(1).getName());
        // updataUserStatus returns the status now stored, which the assertion compares to the
        // requested one.
        assertEquals(UserStatusConst.USER_STATUS_FREE, manager.updataUserStatus(msspId, UserStatusConst.USER_STATUS_FREE));
        UserInfo details = MSSPClientTest.user("周四", "110101199101010044");
        details.setMobile("13900000006");
        assertEquals(msspId, manager.updataUser(msspId, details));
        // Offset before still points at the first added user, whose mobile now reflects
        // updataUser.
        assertEquals("13900000006", manager.getUsers(before, 1).get(0).getMobile());
        assertEquals(UserStatusConst.USER_STATUS_FREE, new MSSP2Client(MSSPClientTest.config(host, p12))
                .queryUserState(APP, msspId, null, null, null).getUserState());
        // Once the user is locked, addSignData2User must be refused with a message that starts
        // with the server's error code.
        manager.updataUserStatus(msspId, UserStatusConst.USER_STATUS_LOCKED);
        try {
            new MSSPClient(MSSPClientTest.config(host, p12)).addSignData2User(MSSPClientTest.signDataInfo(msspId, "CLEAR_DATA", "SIGN"));
            fail();
        } catch (MSSPClientException e) {
            assertTrue(e.getMessage().startsWith("0x8000100E"));
        }
        try {
            // An unknown MSSP id yields the server's error text with that id appended.
            manager.updataUserStatus("MSSP-NONE", UserStatusConst.USER_STATUS_ACTIVE);
            fail();
        } catch (MSSPClientException e) {
            assertEquals("服务端返回错误:用户不存在：MSSP-NONE", e.getMessage());
        }
    }
}
