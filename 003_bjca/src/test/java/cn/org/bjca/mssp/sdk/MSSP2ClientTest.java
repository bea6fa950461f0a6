/*
 * Drives MSSP2Client end to end against a local HTTP server, and uses an MSSPClient (client1) for
 * setup steps such as sharing users, fetching user certificates and reading document tails and
 * statuses. start() runs once before all tests. It starts the server, registers the configured
 * PKCS#12 with MsspServerStub.INSTANCE, and builds both clients from the same
 * MSSPClientTest.config, so every test shares one server and whatever state earlier tests left on
 * it. Helpers build inputs: RSA key pairs, PKCS#10 requests, document hashes, data details, and a
 * self-signed PKCS#12 that was never registered with trust(). Most signatures the server returns
 * are checked locally against the signer's certificate.
 */
package cn.org.bjca.mssp.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequestBuilder;
import org.bouncycastle.tsp.TimeStampToken;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import cn.org.bjca.mssp.sdk.bean.AddSignDataGroupResult;
import cn.org.bjca.mssp.sdk.bean.AddSignDocuGroupResult;
import cn.org.bjca.mssp.sdk.bean.EnterpriseOperatorInfo;
import cn.org.bjca.mssp.sdk.bean.RequestCertInfo;
import cn.org.bjca.mssp.sdk.bean.RequestEnterpriseCertInfo;
import cn.org.bjca.mssp.sdk.bean.SignDataGroup;
import cn.org.bjca.mssp.sdk.bean.SignDataGroupDetail;
import cn.org.bjca.mssp.sdk.bean.SignDataGroupResult;
import cn.org.bjca.mssp.sdk.bean.SignDocuGroupResult;
import cn.org.bjca.mssp.sdk.bean.SignDocuHash;
import cn.org.bjca.mssp.sdk.bean.SignWebPageInfo;
import cn.org.bjca.mssp.sdk.bean.SignWebPageResult;
import cn.org.bjca.mssp.sdk.bean.UserCert;
import cn.org.bjca.mssp.sdk.bean.UserMobile;
import cn.org.bjca.mssp.sdk.bean.UserSignDataGroupResult;
import cn.org.bjca.mssp.sdk.bean.UserStateInfo;
import cn.org.bjca.mssp.sdk.bean.VerifyTSSDataInfo;
import cn.org.bjca.mssp.sdk.pdfserver.MSSPServerPDFServerClient;
import cn.org.bjca.mssp.sdk.pdfserver.bean.EnterpristCert;
import cn.org.bjca.mssp.sdk.pdfserver.bean.EnterpristCertReq;
import cn.org.bjca.mssp.server.protocol.SignAlgoType;
import cn.org.bjca.mssp.server.protocol.SignTSSAlgoType;
import cn.org.bjca.mssp.util.ConfigUtils;
import cn.org.bjca.mssp.util.RSACryptoUtils;
import cn.org.bjca.mssp.util.StringUtils;
import cn.org.bjca.stubs.MsspServerStub;
import cn.org.bjca.stubs.StubServer;

public class MSSP2ClientTest {

    /**
     * Reuses MSSPClientTest's app id, so both test classes address the same app and the same
     * default app id that config() sets.
     */
    static final String APP = MSSPClientTest.APP;

    static HttpServer server;
    static String host;
    /**
     * Holds the keystore text from the PDFKEYSTORE configuration entry. It is passed to setPkcs12
     * and trust() in the same way as the base64 text that untrustedP12 returns.
     */
    static String p12;
    static MSSPClient client1;
    static MSSP2Client client;

    @BeforeClass
    public static void start() throws Exception {
        // Port 0 lets the operating system choose a free port, and host is built from the port
        // actually bound, so runs do not depend on a fixed port.
        server = StubServer.start(0);
        host = "http://127.0.0.1:" + server.getAddress().getPort();
        p12 = ConfigUtils.getInstance().getConfig("PDFKEYSTORE", null);
        // The key is registered before either client is built, with the same password that
        // config() supplies, so requests from these clients come from a registered key.
        // secondClientSignsWithItsOwnKey shows that an unregistered key gets an error.
        MsspServerStub.INSTANCE.trust(p12, "123456");
        client1 = new MSSPClient(MSSPClientTest.config(host, p12));
        client = new MSSP2Client(MSSPClientTest.config(host, p12));
    }

    @AfterClass
    public static void stop() {
        // A delay of 0 closes the server at once instead of waiting for open exchanges to finish.
        server.stop(0);
    }

    /**
     * Registers the user through the older client and returns only the MSSP id property from the
     * reply. Tests pass that id to later calls as the user's handle.
     */
    static String shareUser(String name, String idCard) throws Exception {
        return client1.shareUser(MSSPClientTest.user(name, idCard)).getProperty(MSSPClient.USER_MSSPID);
    }

    /**
     * Fetches the user's certificate (base64) by MSSP id for SHA1withRSA. Tests use it as the
     * reference certificate when checking signatures returned for that user.
     */
    static String userCert(String msspId) throws Exception {
        return client1.getEnUserCert(SignAlgoType.SHA1_WITH_RSA, null, MSSPClientTest.identity(msspId), APP);
    }

    /**
     * Decodes the base64 signature and checks it with SHA1withRSA against a one-element
     * certificate array built from cert.
     */
    static boolean verify(byte[] data, String signature, String cert) throws Exception {
        return RSACryptoUtils.verify(data, StringUtils.base64Decode(signature), "SHA1withRSA", new String[] { cert });
    }

    /**
     * Parses a base64 DER X.509 certificate and returns its public key, so a test can compare an
     * issued certificate with the key pair that built the request.
     */
    static PublicKey publicKey(String cert) throws Exception {
        return CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(StringUtils.base64Decode(cert)))
                .getPublicKey();
    }

    /**
     * Generates a fresh 2048-bit RSA pair on every call; tests that need two distinct requests
     * call it twice.
     */
    static KeyPair rsa() throws Exception {
        KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
        kpg.initialize(2048);
        return kpg.generateKeyPair();
    }

    /**
     * Builds a PKCS#10 request for dn carrying the pair's public key, signs it SHA256withRSA with
     * the private key, and returns the DER encoding in base64.
     */
    static String p10(KeyPair pair, String dn) throws Exception {
        return StringUtils.base64Encode(new JcaPKCS10CertificationRequestBuilder(new X500Name(dn), pair.getPublic())
                .build(new JcaContentSignerBuilder("SHA256withRSA").build(pair.getPrivate())).getEncoded());
    }

    /** A PKCS#12 (password 123456) with a self-signed key that the stand-in does not trust. */
    static String untrustedP12() throws Exception {
        KeyPair pair = rsa();
        X500Name dn = new X500Name("CN=untrusted");
        // Issuer and subject are the same name, which makes the certificate self-signed. The
        // serial is 10 and the validity runs from now for 3,600,000 ms, that is one hour.
        Certificate cert = new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(dn, BigInteger.TEN,
                new Date(), new Date(System.currentTimeMillis() + 3600000L), dn, pair.getPublic())
                .build(new JcaContentSignerBuilder("SHA256withRSA").build(pair.getPrivate())));
        KeyStore ks = KeyStore.getInstance("PKCS12");
        // Loading with null input creates an empty keystore; setKeyEntry would throw on a keystore
        // that was never loaded.
        ks.load(null, null);
        ks.setKeyEntry("key", pair.getPrivate(), "123456".toCharArray(), new Certificate[] { cert });
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Stored under the same password that config() sets, so a client built from this keystore
        // can open it. Only trust() registration differs from the configured key.
        ks.store(out, "123456".toCharArray());
        return StringUtils.base64Encode(out.toByteArray());
    }

    /**
     * Deadline for signing jobs: now plus 4 × 3600 × 1000 = 14,400,000 ms. For example, a clock
     * value of 1,000 gives 14,401,000.
     */
    static long lastDate() {
        return System.currentTimeMillis() + 4 * 3600 * 1000L;
    }

    /**
     * hash1 is the base64 SHA-1 of content, so a test can later verify the returned signature
     * against the same content string. The serial number is always "1" and the view URL is derived
     * from the name.
     */
    static SignDocuHash docu(String name, String content) throws Exception {
        SignDocuHash docu = new SignDocuHash();
        docu.setDocuName(name);
        docu.setViewURL("http://127.0.0.1/" + name);
        docu.setHash1(MSSPClientTest.hash(content));
        docu.setSerialNum("1");
        return docu;
    }

    /**
     * Converts data with the platform default charset, which gives the same bytes that verify
     * later recomputes from the literal.
     */
    static SignDataGroupDetail detail(String data, String serialNum) {
        SignDataGroupDetail detail = new SignDataGroupDetail();
        detail.setData(data.getBytes());
        detail.setSerialNum(serialNum);
        return detail;
    }

    /**
     * When the hash is supplied at creation, the AUTHORIZE_SIGN job is signed at once and its tail
     * verifies immediately. When the hash is null, the job waits until pushSignDocuHash supplies
     * one together with a new location string. STAMP is rejected as an operation type.
     */
    @Test
    public void documentJobWithSignTypeAndLocation() throws Exception {
        String msspId = shareUser("刘一", "110101199201010011");
        String cert = userCert(msspId);
        String jobId = client.addSignDocuJob("合同.pdf", SignAlgoType.SHA1_WITH_RSA, "http://127.0.0.1/docu", lastDate(), "合同",
                MSSPClientTest.identity(msspId), MSSPClientTest.hash("pdf"), APP, "AUTHORIZE_SIGN");
        List<String> ids = Collections.singletonList(jobId);
        assertTrue(client1.verifySignature("pdf", client1.getDocuTail(ids, APP).get(jobId), cert, "SHA1withRSA"));
        // A null hash with a location leaves the job in WAITING_TO_BE_HASH, which the status check
        // below confirms.
        String located = client.addSignDocuJobWithLocation("b.pdf", SignAlgoType.SHA1_WITH_RSA, "http://127.0.0.1/b", lastDate(), "b",
                MSSPClientTest.identity(msspId), null, APP, "SIGN", "page=1;x=100;y=200");
        ids = Collections.singletonList(located);
        assertEquals("WAITING_TO_BE_HASH", client1.getDocuStatus(ids).get(located));
        // Supplying the hash of "b" together with a second location completes the job, after which
        // its tail verifies against "b".
        client.pushSignDocuHash(located, lastDate(), MSSPClientTest.hash("b"), APP, "page=2;x=10;y=20");
        assertTrue(client1.verifySignature("b", client1.getDocuTail(ids, APP).get(located), cert, "SHA1withRSA"));
        // The client reports the unsupported operation type as an MSSPClientException whose exact
        // message ends with the rejected value.
        try {
            client.addSignDocuJob("c.pdf", SignAlgoType.SHA1_WITH_RSA, "http://127.0.0.1/c", lastDate(), "c",
                    MSSPClientTest.identity(msspId), null, APP, "STAMP");
            fail();
        } catch (MSSPClientException e) {
            assertEquals("签名操作类型错误。STAMP", e.getMessage());
        }
    }

    /**
     * A personal group under rule R2 is signed on submission, and the two-argument
     * setDocuGroupSyncFinish moves it to FINISH_SYNC. The enterprise half shares an operator
     * through MSSPServerPDFServerClient. The returned id carries an ENA_ prefix and resolves a
     * certificate through the same getEnUserCert path used for personal users.
     */
    @Test
    public void personalAndEnterpriseDocumentGroups() throws Exception {
        String msspId = shareUser("陈二", "110101199201010022");
        AddSignDocuGroupResult added = client.addSignDocuGroup("R2", SignAlgoType.SHA1_WITH_RSA, lastDate(), msspId,
                Arrays.asList(docu("a.pdf", "a")), APP, null);
        String groupId = added.getSignDocuGroupId();
        SignDocuGroupResult result = client.getDocuGroupResult(groupId, APP);
        assertEquals("R2", result.getRuleNum());
        assertEquals("USER_SIGN_FINISH", result.getStatus());
        // Index 0 is the only document in the group, and its signature must verify against the
        // content "a" hashed by docu().
        assertTrue(client1.verifySignature("a", result.getDetails().get(0).getSignature(), userCert(msspId), "SHA1withRSA"));
        client.setDocuGroupSyncFinish(APP, groupId);
        assertEquals("FINISH_SYNC", client.getDocuGroupResult(groupId, APP).getStatus());

        EnterpriseOperatorInfo operator = PDFServerClientTest.operator("EN-DOCU", "110101199201010023");
        String enaId = new MSSPServerPDFServerClient(host).shareEnterpriseOperator(operator).getProperty(MSSPServerPDFServerClient.USER_MSSPID);
        assertTrue(enaId.startsWith("ENA_"));
        added = client.addENSignDocuGroup("R3", SignAlgoType.SHA1_WITH_RSA, lastDate(), "channel", "c2VhbA==", enaId,
                Arrays.asList(docu("e.pdf", "e")), APP, null);
        // The signature is read straight from the add result rather than a later query, and is
        // checked against the certificate looked up by the ENA_ id.
        assertTrue(client1.verifySignature("e", added.getDetails().get(0).getSignature(), userCert(enaId), "SHA1withRSA"));
    }

    /**
     * signTSS returns a base64 CMS time-stamp token. Verification with the original data yields
     * "true" and a non-empty time, while one changed character yields "false". With an explicit
     * certificate, only the token's own signing certificate verifies. The SM2 algorithm makes the
     * signing call fail.
     */
    @Test
    public void tssSignAndVerify() throws Exception {
        String signature = client.signTSS("hello", SignTSSAlgoType.RSA, APP);
        VerifyTSSDataInfo info = client.verifyTSSData(signature, "hello", SignTSSAlgoType.RSA, APP);
        assertEquals("true", info.getResult());
        assertFalse(info.getTime().isEmpty());
        assertEquals("false", client.verifyTSSData(signature, "hellp", SignTSSAlgoType.RSA, APP).getResult());
        // getMatches(null) selects every certificate stored in the token, and the first one is
        // re-encoded to base64 to serve as the explicit certificate below.
        String tsaCert = StringUtils.base64Encode(((X509CertificateHolder) new TimeStampToken(new CMSSignedData(
                StringUtils.base64Decode(signature))).getCertificates().getMatches(null).iterator().next()).getEncoded());
        assertEquals("true", client.verifyTSSDataWithCert(signature, tsaCert, "hello", SignTSSAlgoType.RSA, APP).getResult());
        String cert = userCert(shareUser("张三", "110101199201010033"));
        // A user certificate unrelated to the token must make verification return "false" rather
        // than throw.
        assertEquals("false", client.verifyTSSDataWithCert(signature, cert, "hello", SignTSSAlgoType.RSA, APP).getResult());
        try {
            client.signTSS("hello", SignTSSAlgoType.SM2, APP);
            fail();
        } catch (MSSPClientException e) {
            assertTrue(e.getMessage().startsWith("时间戳签名失败  0x80000001"));
        }
    }

    /**
     * Builds an RSA request with the SF id type, a fixed mobile and ext DN OU=test, and a request
     * signed for CN=name. The non-null ext DN matters: certificates() shows that a null one is
     * rejected.
     */
    static RequestCertInfo certRequest(String name, String idCard, KeyPair pair) throws Exception {
        RequestCertInfo request = new RequestCertInfo();
        request.setAlgo("RSA");
        request.setName(name);
        request.setIdCard(idCard);
        request.setIdCardType("SF");
        request.setMobile("13800000001");
        request.setExtDn("OU=test");
        request.setP10(p10(pair, "CN=" + name));
        return request;
    }

    /**
     * Two certificate requests for the same identity, one through requestCert and one through
     * requestCert2, leave the user with two devices, and the first device holds the first
     * certificate. Deleting the first device's certificate removes that device, the second device
     * still reports its own certificate, and a repeated delete fails.
     */
    @Test
    public void userStateDevicesAndDeviceCertificates() throws Exception {
        String first = client.requestCert(certRequest("王四", "110101199201010044", rsa())).getProperty(MSSP2Client.CERT);
        String second = client.requestCert2(certRequest("王四", "110101199201010044", rsa())).getProperty(MSSP2Client.CERT);
        UserStateInfo state = client.queryUserState(APP, null, "王四", "SF", "110101199201010044");
        assertEquals("USER_STATUS_ACTIVE", state.getUserState());
        String msspId = state.getMsspId();
        assertEquals("王四", client.queryUserInfo(APP, msspId).getName());
        List<UserMobile> devices = client.queryUserDevice(APP, msspId);
        assertEquals(2, devices.size());
        List<UserCert> certs = client.queryUserDeviceCert(APP, msspId, devices.get(0).getDeviceId());
        assertEquals(first, certs.get(0).getCert());
        client.deleteUserDeviceCert(APP, msspId, devices.get(0).getDeviceId());
        assertEquals(1, client.queryUserDevice(APP, msspId).size());
        // The device list was read before the delete, so index 1 still names the surviving device.
        assertEquals(second, client.querySignDocuInfo(APP, msspId, devices.get(1).getDeviceId()).getCertList().get(0).getCert());
        try {
            client.deleteUserDeviceCert(APP, msspId, devices.get(0).getDeviceId());
            fail();
        } catch (MSSPClientException e) {
            assertTrue(e.getMessage().startsWith("注销用户设备证书失败  0x80000001"));
        }
    }

    /**
     * The job is queried straight after it is added and is already USER_SIGN_FINISH. Its result
     * verifies as SHA1withRSA although the request only names RSA.
     */
    @Test
    public void webPageSigning() throws Exception {
        String msspId = shareUser("赵五", "110101199201010055");
        SignWebPageInfo info = new SignWebPageInfo();
        info.setSignData("page".getBytes());
        info.setDataType("CLEAR_DATA");
        info.setAppId(APP);
        info.setMsspId(msspId);
        info.setSignType("SIGN");
        info.setSignAlgo("RSA");
        info.setViewURL("http://127.0.0.1/page");
        SignWebPageResult result = client.querySignWebPageJob(client.addSignWebPageJob(info));
        assertEquals("USER_SIGN_FINISH", result.getSignStatus());
        assertTrue(verify("page".getBytes(), result.getSignResult(), userCert(msspId)));
    }

    /**
     * An AUTHORIZE_SIGN group must fail to sign with a PIN before any PIN is stored. Setting one
     * with a null old PIN then lets the same group sign. userAuthSignData signs new data directly
     * with that PIN, and changing the PIN with a wrong old value fails with the same code as the
     * first attempt.
     */
    @Test
    public void batchAndAuthorizedDataSigning() throws Exception {
        String msspId = shareUser("孙六", "110101199201010066");
        String cert = userCert(msspId);
        SignDataGroup group = new SignDataGroup();
        group.setAppId(APP);
        group.setUserMsspId(msspId);
        group.setDataType("CLEAR_DATA");
        group.setOperType("AUTHORIZE_SIGN");
        group.setSignAlgo("RSA");
        group.setDetail(Arrays.asList(detail("one", "1"), detail("two", "2")));
        AddSignDataGroupResult added = client.addSignDataGroup(group);
        assertEquals(2, added.getDataInfo().size());
        Map<String, String> auth = new HashMap<String, String>();
        auth.put("PIN", "enc-pin-1");
        try {
            client.authInfoSignData(added.getSignDataGroupId(), APP, auth);
            fail();
        } catch (MSSPClientException e) {
            assertTrue(e.getMessage().contains("0x80001031"));
        }
        // A null old PIN is accepted here because no PIN was set yet for this user.
        client.updateUserAuthCertPin(msspId, APP, null, "enc-pin-1");
        SignDataGroupResult result = client.authInfoSignData(added.getSignDataGroupId(), APP, auth);
        assertEquals("USER_SIGN_FINISH", result.getStatus());
        // Details keep submission order, so index 1 is "two". The group result carries its own
        // certificate, which is used instead of the one fetched earlier.
        assertTrue(verify("two".getBytes(), result.getDetails().get(1).getSignature(), result.getCert()));
        UserSignDataGroupResult direct = client.userAuthSignData(msspId, APP, SignAlgoType.SHA1_WITH_RSA, "CLEAR_DATA", "SIGN",
                "enc-pin-1", Arrays.asList(detail("three", "3")));
        assertTrue(verify("three".getBytes(), direct.getDataInfo().get(0).getSignature(), cert));
        try {
            client.updateUserAuthCertPin(msspId, APP, "enc-pin-x", "enc-pin-2");
            fail();
        } catch (MSSPClientException e) {
            assertTrue(e.getMessage().contains("0x80001031"));
        }
    }

    /**
     * A request with a null ext DN is rejected with an exact message, and the same request with
     * OU=test yields a certificate for the submitted key. An enterprise one-time certificate built
     * from the same pair carries that key too. The proxy certificate, requested by NAME and SF
     * identity, embeds the MSSP id that queryUserState reports for that person.
     */
    @Test
    public void certificates() throws Exception {
        KeyPair pair = rsa();
        RequestCertInfo request = certRequest("周七", "110101199201010077", pair);
        request.setExtDn(null);
        try {
            client.requestCert(request);
            fail();
        } catch (MSSPClientException e) {
            assertEquals("证书DN为空！", e.getMessage());
        }
        request.setExtDn("OU=test");
        assertEquals(pair.getPublic(), publicKey(client.requestCert(request).getProperty(MSSP2Client.CERT)));
        RequestEnterpriseCertInfo enterprise = new RequestEnterpriseCertInfo();
        enterprise.setAlgo("RSA");
        enterprise.setEnterpriseName("测试企业");
        enterprise.setCreditMap(Collections.singletonMap("uniqueNum", "91110000000000000X"));
        enterprise.setExtDn("OU=test");
        enterprise.setP10(p10(pair, "CN=测试企业"));
        assertEquals(pair.getPublic(), publicKey(client.requestENOnceCert(enterprise)));
        Map<String, String> identity = new HashMap<String, String>();
        identity.put("NAME", "周七");
        identity.put("SF", "110101199201010077");
        String proxy = client.requestCertProxy(APP, null, "RSA", 0, "授权签署", identity);
        String msspId = client.queryUserState(APP, null, "周七", "SF", "110101199201010077").getMsspId();
        // The check only searches the certificate's toString text for the MSSP id; it does not
        // parse any specific field.
        assertTrue(CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(StringUtils.base64Decode(proxy)))
                .toString().contains(msspId));
    }

    /**
     * A newly issued enterprise certificate signs raw data, flagged false, and the signature
     * verifies against that certificate. After updateEnterpristCertState is called for its id, the
     * same signing call fails with the code asserted below.
     */
    @Test
    public void enterpriseKeys() throws Exception {
        EnterpristCertReq req = PDFServerClientTest.enterprise("二号企业");
        EnterpristCert cert = client.reqEnterpriseCert(req);
        String signature = client.enterpristSign(cert.getEnterpristId(), "SHA1withRSA", "deal".getBytes(), false, APP);
        assertTrue(verify("deal".getBytes(), signature, cert.getEnterpristCert()));
        client.updateEnterpristCertState(Collections.singletonList(cert.getEnterpristId()), APP);
        try {
            client.enterpristSign(cert.getEnterpristId(), "SHA1withRSA", "deal".getBytes(), false, APP);
            fail();
        } catch (MSSPClientException e) {
            assertTrue(e.getMessage().startsWith("签名失败，错误信息：0x80003019"));
        }
    }

    /**
     * Face comparison fails until a picture has been stored for the user. Once one is stored, the
     * same picture scores "100" and a different one "0". updateUserAuthCode returns the MSSP id
     * and a QR code that embeds both the auth code and "ActiveUser".
     */
    @Test
    public void faceAndAuthCode() throws Exception {
        String msspId = shareUser("吴八", "110101199201010088");
        try {
            client.compareUserFacePicture(msspId, APP, "ZmFjZQ==");
            fail();
        } catch (MSSPClientException e) {
            assertTrue(e.getMessage().startsWith("人脸照片比对失败。  0x80001020"));
        }
        client.updateUserFacePicture(msspId, APP, "ZmFjZQ==");
        assertEquals("100", client.compareUserFacePicture(msspId, APP, "ZmFjZQ=="));
        assertEquals("0", client.compareUserFacePicture(msspId, APP, "b3RoZXI="));
        Properties code = client.updateUserAuthCode(msspId, APP);
        assertEquals(msspId, code.getProperty(MSSP2Client.USER_MSSPID));
        assertTrue(code.getProperty(MSSP2Client.QR_CODE).contains(code.getProperty(MSSP2Client.AUTH_CODE)));
        assertTrue(code.getProperty(MSSP2Client.QR_CODE).contains("ActiveUser"));
    }

    /**
     * The first call shows that the shared client works. A second client built from untrustedP12
     * must then fail with its own key, so an earlier successful call does not carry over to
     * another client.
     */
    @Test
    public void secondClientSignsWithItsOwnKey() throws Exception {
        client.signTSS("first", SignTSSAlgoType.RSA, APP);
        MSSP2Client other = new MSSP2Client(MSSPClientTest.config(host, untrustedP12()));
        try {
            other.signTSS("second", SignTSSAlgoType.RSA, APP);
            fail();
        } catch (MSSPClientException e) {
            assertTrue(e.getMessage().contains("0x80004048"));
        }
    }
}
