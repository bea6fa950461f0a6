/*
 * Drives MSSPClient against a local HTTP server and provides the shared fixtures (APP, config,
 * user, hash, identity, customer) that MSSP2ClientTest reuses. start() adds a /garbage route that
 * answers with HTML, starts the server, registers the configured PKCS#12 with
 * MsspServerStub.INSTANCE and builds a single client. The tests cover data-signing jobs and
 * groups, authorized user and customer-key signing, local verification, the user lifecycle,
 * document jobs and groups, certificate requests, gateway configuration, and error paths. Results
 * are usually confirmed by verifying the returned signatures locally.
 */
package cn.org.bjca.mssp.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequestBuilder;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import cn.org.bjca.mssp.manager.MSSPServerManagerClient;
import cn.org.bjca.mssp.manager.bean.CustomerInfo;
import cn.org.bjca.mssp.manager.bean.KeyInfo;
import cn.org.bjca.mssp.manager.bean.MssgInfo;
import cn.org.bjca.mssp.sdk.bean.AddSignDataGroupResult;
import cn.org.bjca.mssp.sdk.bean.AddSignDocuGroupResult;
import cn.org.bjca.mssp.sdk.bean.AnonymousUserInfo;
import cn.org.bjca.mssp.sdk.bean.MSSPConfig;
import cn.org.bjca.mssp.sdk.bean.RequestCertInfo;
import cn.org.bjca.mssp.sdk.bean.SignDataGroup;
import cn.org.bjca.mssp.sdk.bean.SignDataGroupDetail;
import cn.org.bjca.mssp.sdk.bean.SignDataGroupResult;
import cn.org.bjca.mssp.sdk.bean.SignDataInfo;
import cn.org.bjca.mssp.sdk.bean.SignDataResult;
import cn.org.bjca.mssp.sdk.bean.SignDocuGroupResult;
import cn.org.bjca.mssp.sdk.bean.SignDocuHash;
import cn.org.bjca.mssp.sdk.bean.UserInfo;
import cn.org.bjca.mssp.server.protocol.IdentityType;
import cn.org.bjca.mssp.server.protocol.SignAlgoType;
import cn.org.bjca.mssp.server.protocol.mssg.CustomerDetail;
import cn.org.bjca.mssp.server.protocol.mssg.TrustedUserInfo;
import cn.org.bjca.mssp.server.protocol.mssg.UserSignInfo;
import cn.org.bjca.mssp.util.ConfigUtils;
import cn.org.bjca.mssp.util.StringUtils;
import cn.org.bjca.stubs.MsspServerStub;
import cn.org.bjca.stubs.StubServer;

public class MSSPClientTest {

    static final String APP = "APP-TEST";

    static HttpServer server;
    static String host;
    static MSSPClient client;

    @BeforeClass
    public static void start() throws Exception {
        // The route is registered before the server starts. garbageAnswerIsInvalid points a client
        // at it to receive an HTML body instead of a protocol reply.
        StubServer.ROUTES.put("/garbage", (path, body) -> "<html>busy</html>");
        server = StubServer.start(0);
        host = "http://127.0.0.1:" + server.getAddress().getPort();
        String p12 = ConfigUtils.getInstance().getConfig("PDFKEYSTORE", null);
        // Registers the configured key under the same password that config() supplies, before the
        // client that uses it is built.
        MsspServerStub.INSTANCE.trust(p12, "123456");
        client = new MSSPClient(config(host, p12));
    }

    @AfterClass
    public static void stop() {
        server.stop(0);
    }

    /**
     * Every client in both test classes is built here. The password 123456 matches both trust()
     * and untrustedP12, and APP becomes the default app id. Tests that never reach a working
     * server pass a null keystore.
     */
    static MSSPConfig config(String host, String p12) {
        MSSPConfig config = new MSSPConfig();
        config.setHost(host);
        config.setPkcs12(p12);
        config.setPkcs12Pwd("123456");
        config.setDefaultAppId(APP);
        return config;
    }

    /**
     * The mobile 13800000000 and the SF id type are fixed. userCertByNameIdCardAndMobile depends
     * on that mobile when it looks a user up by name, id card and mobile.
     */
    static UserInfo user(String name, String idCard) {
        UserInfo user = new UserInfo();
        user.setName(name);
        user.setIdCard(idCard);
        user.setIdCardType("SF");
        user.setMobile("13800000000");
        return user;
    }

    static String shareUser(String name, String idCard) throws Exception {
        return client.shareUser(user(name, idCard)).getProperty(MSSPClient.USER_MSSPID);
    }

    /**
     * The payload is always "pay 100 to Li" with RSA. dataType and operType are parameters so
     * tests can feed both valid and invalid values.
     */
    static SignDataInfo signDataInfo(String msspId, String dataType, String operType) {
        SignDataInfo info = new SignDataInfo();
        info.setSignData("pay 100 to Li".getBytes());
        info.setDataType(dataType);
        info.setAppId(APP);
        info.setUserMsspId(msspId);
        info.setOperType(operType);
        info.setSignAlgo("RSA");
        return info;
    }

    /**
     * Registers a customer through MSSPServerManagerClient with one 2048-bit RSA key and one mssg
     * entry, and returns the reply's value for keyId, which tests use as that key's certificate.
     * For example, keyId KEY-AUTH creates customer C-KEY-AUTH.
     */
    static String customer(String host, String keyId, String mssgId) throws Exception {
        CustomerInfo customer = new CustomerInfo();
        customer.setCustomerId("C-" + keyId);
        customer.setCustomerName("测试客户");
        KeyInfo key = new KeyInfo();
        key.setKeyId(keyId);
        key.setKeyAlgo("RSA");
        key.setKeyLength(2048);
        customer.getKeyList().add(key);
        MssgInfo mssg = new MssgInfo();
        mssg.setMssgId(mssgId);
        customer.getMssgList().add(mssg);
        return new MSSPServerManagerClient(host).addOrUpdateCustomer(customer).get(keyId);
    }

    /**
     * Base64 of the 20-byte SHA-1 digest of the default-charset bytes, which always gives 28
     * characters.
     */
    static String hash(String data) throws Exception {
        return StringUtils.base64Encode(MessageDigest.getInstance("SHA1").digest(data.getBytes()));
    }

    static Map<IdentityType, String> identity(String msspId) {
        return Collections.singletonMap(IdentityType.MSSP_ID, msspId);
    }

    /**
     * addSignData2User returns a token, and querySignData with that token gives back the original
     * data and the algorithm SHA1withRSA, although the request named RSA. A client built from an
     * unregistered keystore fails before it can create the job.
     */
    @Test
    public void dataSigningJob() throws Exception {
        String token = client.addSignData2User(signDataInfo(shareUser("张三", "110101199001010011"), "CLEAR_DATA", "SIGN"));
        SignDataResult result = client.querySignData(token);
        assertEquals("pay 100 to Li", new String(result.getSignData()));
        assertEquals("SHA1withRSA", result.getSignAlgo());
        assertTrue(client.verifySignature("pay 100 to Li", result.getSignature(), result.getCert(), result.getSignAlgo()));
        MSSPClient other = new MSSPClient(config(host, MSSP2ClientTest.untrustedP12()));
        try {
            other.addSignData2User(signDataInfo(shareUser("李二", "110101199001010012"), "CLEAR_DATA", "SIGN"));
            fail();
        } catch (MSSPClientException e) {
            assertTrue(e.getMessage().startsWith("0x80004048"));
        }
    }

    /**
     * The group is already USER_SIGN_FINISH right after it is added. The result keeps detail order
     * and serial numbers, so index 1 is serial "2" with data "two".
     */
    @Test
    public void dataSignGroup() throws Exception {
        SignDataGroup group = new SignDataGroup();
        group.setAppId(APP);
        group.setUserMsspId(shareUser("李四", "110101199001010022"));
        group.setDataType("CLEAR_DATA");
        group.setOperType("SIGN");
        group.setSignAlgo("RSA");
        SignDataGroupDetail one = new SignDataGroupDetail();
        one.setData("one".getBytes());
        one.setSerialNum("1");
        SignDataGroupDetail two = new SignDataGroupDetail();
        two.setData("two".getBytes());
        two.setSerialNum("2");
        group.setDetail(Arrays.asList(one, two));
        AddSignDataGroupResult added = client.addSignDataGroup(group);
        assertEquals(2, added.getDataInfo().size());
        assertEquals("USER_SIGN_FINISH", client.getDataGroupStatus(added.getSignDataGroupId()));
        SignDataGroupResult result = client.getDataGroupResult(added.getSignDataGroupId(), APP);
        assertEquals("2", result.getDetails().get(1).getSerialNum());
        assertTrue(client.verifySignature("two", result.getDetails().get(1).getSignature(), result.getCert(), result.getSignAlgo()));
    }

    /**
     * The user signature is made over raw data, flagged false. The customer key signs a
     * precomputed SHA-1 digest, flagged true, and the result still verifies against the plain text
     * "contract". A second customer's certificate must not verify it.
     */
    @Test
    public void authorizedSigning() throws Exception {
        String msspId = shareUser("王五", "110101199001010033");
        String userCert = client.getEnUserCert(SignAlgoType.SHA1_WITH_RSA, null, identity(msspId), APP);
        String signature = client.userAuthSign(msspId, APP, "SHA1withRSA", "contract".getBytes(), false);
        assertTrue(client.verifySignature("contract", signature, userCert, "SHA1withRSA"));
        String keyCert = customer(host, "KEY-AUTH", "MSSG-AUTH");
        // hash() returns base64, so it is decoded back to the raw 20 digest bytes that are passed
        // along with the true flag.
        byte[] hash = StringUtils.base64Decode(hash("contract"));
        signature = client.customerAuthSign("KEY-AUTH", APP, "SHA1withRSA", hash, true);
        assertTrue(client.verifySignature("contract", signature, keyCert, "SHA1withRSA"));
        assertFalse(client.verifySignature("contract", signature, customer(host, "KEY-OTHER", "MSSG-OTHER"), "SHA1withRSA"));
    }

    /**
     * Changing one character of the data, or using a different user's certificate, must make local
     * verification return false rather than throw.
     */
    @Test
    public void localVerify() throws Exception {
        String msspId = shareUser("赵六", "110101199001010044");
        String signature = client.userAuthSign(msspId, APP, "SHA1withRSA", "data".getBytes(), false);
        String cert = client.getEnUserCert(SignAlgoType.SHA1_WITH_RSA, null, identity(msspId), APP);
        assertTrue(client.verifySignature("data", signature, cert, "SHA1withRSA"));
        assertFalse(client.verifySignature("date", signature, cert, "SHA1withRSA"));
        String other = client.getEnUserCert(SignAlgoType.SHA1_WITH_RSA, null, identity(shareUser("赵七", "110101199001010045")), APP);
        assertFalse(client.verifySignature("data", signature, other, "SHA1withRSA"));
    }

    /**
     * Name, SF id card and mobile together must resolve to the same certificate as the MSSP id.
     * This works only because the mobile matches the one user() sets.
     */
    @Test
    public void userCertByNameIdCardAndMobile() throws Exception {
        String msspId = shareUser("钱二", "110101199001010046");
        Map<IdentityType, String> identity = new HashMap<IdentityType, String>();
        identity.put(IdentityType.NAME, "钱二");
        identity.put(IdentityType.SF, "110101199001010046");
        identity.put(IdentityType.MOBILE, "13800000000");
        assertEquals(client.getEnUserCert(SignAlgoType.SHA1_WITH_RSA, null, identity(msspId), APP),
                client.getEnUserCert(SignAlgoType.SHA1_WITH_RSA, null, identity, APP));
    }

    /**
     * The steps build on each other. A picture id from setImage goes into the shared user, and the
     * later updates, key generation, lock and delete all act on that same MSSP id. After the lock,
     * signing fails; after the delete, the user can no longer be queried.
     */
    @Test
    public void userRegistrationAndMaintenance() throws Exception {
        UserInfo user = user("孙七", "110101199001010055");
        user.setIdCardPositivePictureID(client.setImage("aW1hZ2U="));
        Properties shared = client.shareUser(user);
        String msspId = shared.getProperty(MSSPClient.USER_MSSPID);
        assertTrue(shared.getProperty(MSSPClient.QR_CODE).contains(shared.getProperty(MSSPClient.AUTH_CODE)));
        AnonymousUserInfo anonymous = new AnonymousUserInfo();
        anonymous.setUserAccount("guest-1");
        anonymous.setNickname("访客");
        assertNotNull(client.shareAnonymousUser(anonymous).getProperty(MSSPClient.USER_MSSPID));
        // updateUser sets one mobile and updateMobile then overwrites it, so the query below must
        // show the later value 13700000000.
        client.updateUser(msspId, APP, "13900000000", "OU=test", null, null, null, null);
        client.updateMobile(APP, msspId, "13700000000");
        client.updateUserSeal(APP, msspId, "c2VhbA==");
        UserSignInfo info = client.queryUserInfo(APP, msspId);
        assertEquals("13700000000", info.getMobile());
        assertEquals("c2VhbA==", info.getSignImage());
        assertEquals(msspId, client.genUserColocationKey(user).getMsspId());
        // Replacing the picture id with one that was never uploaded makes genUserColocationKey
        // fail, while the original id returned the existing MSSP id.
        user.setIdCardPositivePictureID("PIC-NONE");
        try {
            client.genUserColocationKey(user);
            fail();
        } catch (MSSPClientException e) {
            assertTrue(e.getMessage().contains("0x80000001"));
        }
        client.lockUser(APP, msspId, "1");
        try {
            client.addSignData2User(signDataInfo(msspId, "CLEAR_DATA", "SIGN"));
            fail();
        } catch (MSSPClientException e) {
            assertTrue(e.getMessage().startsWith("0x8000100E"));
        }
        client.deleteUser(APP, msspId);
        try {
            client.queryUserInfo(APP, msspId);
            fail();
        } catch (MSSPClientException e) {
            assertTrue(e.getMessage().contains("0x80001020"));
        }
    }

    /**
     * The name search expects exactly one match, so this name must stay unique among users shared
     * on the server. The server URL lookup maps the key MSSPServer.g to its path.
     */
    @Test
    public void userQueries() throws Exception {
        String msspId = shareUser("周八", "110101199001010066");
        List<TrustedUserInfo> users = client.queryAppUser(APP, "周八", null);
        assertEquals(1, users.size());
        assertEquals(msspId, users.get(0).getMsspID());
        assertEquals("周八", client.queryUserInfo(APP, msspId).getName());
        assertNotNull(StringUtils.base64Decode(client.queryCertChain(APP)));
        assertEquals("/MSSPServer/g/", client.queryServerUrl(System.currentTimeMillis(), "1.0").get("MSSPServer.g"));
    }

    /**
     * A job created without a hash waits in WAITING_TO_BE_HASH and reaches USER_SIGN_FINISH once
     * the hash of "pdf" is pushed. Its tail is a signature that verifies against "pdf".
     * setDocuSyncFinish is called last, after the tail has been read.
     */
    @Test
    public void documentJob() throws Exception {
        String msspId = shareUser("吴九", "110101199001010077");
        long lastDate = System.currentTimeMillis() + 4 * 3600 * 1000L;
        String jobId = client.addSignDocuJob("合同.pdf", SignAlgoType.SHA1_WITH_RSA, "http://127.0.0.1/docu", lastDate, "合同", identity(msspId), APP);
        List<String> ids = Collections.singletonList(jobId);
        assertEquals("WAITING_TO_BE_HASH", client.getDocuStatus(ids).get(jobId));
        client.pushSignDocuHash(jobId, lastDate, hash("pdf"), APP);
        assertEquals("USER_SIGN_FINISH", client.getDocuStatus(ids).get(jobId));
        String cert = client.getEnUserCert(SignAlgoType.SHA1_WITH_RSA, null, identity(msspId), APP);
        assertTrue(client.verifySignature("pdf", client.getDocuTail(ids, APP).get(jobId), cert, "SHA1withRSA"));
        client.setDocuSyncFinish(APP, jobId);
    }

    /**
     * The signature in the add result must equal the one in the later group result. The
     * three-argument setDocuGroupSyncFinish takes the target status explicitly, here FINISH_SYNC.
     */
    @Test
    public void documentGroup() throws Exception {
        String msspId = shareUser("郑十", "110101199001010088");
        SignDocuHash docu = new SignDocuHash();
        docu.setDocuName("a.pdf");
        docu.setViewURL("http://127.0.0.1/a");
        docu.setHash1(hash("a"));
        docu.setSerialNum("1");
        long lastDate = System.currentTimeMillis() + 4 * 3600 * 1000L;
        AddSignDocuGroupResult added = client.addSignDocuGroup("R1", SignAlgoType.SHA1_WITH_RSA, lastDate, null, null, identity(msspId), Arrays.asList(docu), APP);
        String groupId = added.getSignDocuGroupId();
        assertEquals("USER_SIGN_FINISH", client.getDocuGroupStatus(groupId));
        SignDocuGroupResult result = client.getDocuGroupResult(groupId, APP);
        assertEquals("R1", result.getRuleNum());
        assertEquals(added.getDetails().get(0).getSignature(), result.getDetails().get(0).getSignature());
        client.setDocuGroupSyncFinish(APP, groupId, "FINISH_SYNC");
        assertEquals("FINISH_SYNC", client.getDocuGroupStatus(groupId));
    }

    /**
     * The request has no ext DN at first and is rejected with the exact message below. After
     * OU=test is set, the returned certificate carries the generated public key. getConfig then
     * returns the customer, key and mssg entries that customer() registered.
     */
    @Test
    public void certificatesAndGatewayConfig() throws Exception {
        KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
        kpg.initialize(2048);
        KeyPair pair = kpg.generateKeyPair();
        RequestCertInfo request = new RequestCertInfo();
        request.setAlgo("RSA");
        request.setName("钱一");
        request.setIdCard("110101199001010099");
        request.setIdCardType("SF");
        request.setP10(StringUtils.base64Encode(new JcaPKCS10CertificationRequestBuilder(new X500Name("CN=钱一"), pair.getPublic())
                .build(new JcaContentSignerBuilder("SHA256withRSA").build(pair.getPrivate())).getEncoded()));
        try {
            client.requestCert(request);
            fail();
        } catch (MSSPClientException e) {
            assertEquals("证书DN为空！", e.getMessage());
        }
        request.setExtDn("OU=test");
        String cert = client.requestCert(request).getProperty(MSSPClient.CERT);
        assertEquals(pair.getPublic(), CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(StringUtils.base64Decode(cert))).getPublicKey());
        customer(host, "KEY-CONF", "MSSG-CONF");
        CustomerDetail detail = client.getConfig("MSSG-CONF");
        assertEquals("测试客户", detail.getCustomerName());
        assertEquals("KEY-CONF", detail.getKeyList().get(0).getKeyId());
        assertEquals("MSSG-CONF", detail.getMssgList().get(0).getMssgId());
    }

    /**
     * An unknown job id makes the server report an error, whose code must appear at the start of
     * the client exception's message.
     */
    @Test
    public void serverErrorReachesCaller() throws Exception {
        try {
            client.querySignData("JOB-UNKNOWN");
            fail();
        } catch (MSSPClientException e) {
            assertTrue(e.getMessage().startsWith("0x80003079"));
        }
    }

    @Test
    public void garbageAnswerIsInvalid() throws Exception {
        // The host path leads to the route that answers with HTML, so the client must report the
        // exact invalid-reply message instead of parsing the body.
        MSSPClient garbage = new MSSPClient(config(host + "/garbage", null));
        try {
            garbage.querySignData("JOB-1");
            fail();
        } catch (MSSPClientException e) {
            assertEquals("网络错误，收到无效应答。", e.getMessage());
        }
    }

    @Test
    public void wrongDataOrSignTypeRejectedBeforeRequest() throws Exception {
        // Port 1 on the loopback address is used, so the messages asserted below come from checks
        // the client makes before sending. XML_DATA is refused as a data type and STAMP as an
        // operation type.
        MSSPClient offline = new MSSPClient(config("http://127.0.0.1:1", null));
        try {
            offline.addSignData2User(signDataInfo("MSSP-1", "XML_DATA", "SIGN"));
            fail();
        } catch (MSSPClientException e) {
            assertEquals("数据类型只支持CLEAR_DATA和HASH_DATA", e.getMessage());
        }
        try {
            offline.addSignData2User(signDataInfo("MSSP-1", "CLEAR_DATA", "STAMP"));
            fail();
        } catch (MSSPClientException e) {
            assertEquals("签名类型错误，只能是AUTH或SIGN", e.getMessage());
        }
    }
}
