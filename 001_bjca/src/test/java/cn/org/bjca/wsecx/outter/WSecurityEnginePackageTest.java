/*
 * Exercises the software security engine end to end under Robolectric. It covers device and PIN
 * handling, key generation, certificate import, signing, PKCS#7 signed and enveloped data,
 * encryption, hashes, certificate fields, data objects and seal stamps. Every test begins with
 * start(), which initialises the package, sets up the device with a user and admin PIN, and logs
 * in. issue() creates a key pair in a named container, checks its P10 request and imports a
 * certificate signed with the CA key from ca(). Engine results are cross-checked with Bouncy
 * Castle and JCA, and success codes differ by call: some answer 1, others 0.
 */
package cn.org.bjca.wsecx.outter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DERUTF8String;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.cert.X509v3CertificateBuilder;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cms.CMSEnvelopedData;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.bouncycastle.cms.jcajce.JceKeyTransEnvelopedRecipient;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaContentVerifierProviderBuilder;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;
import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.org.bjca.wsecx.interfaces.BJCAWirelessInfo;
import cn.org.bjca.wsecx.interfaces.WSecurityEngineException;
import cn.org.bjca.wsecx.outter.encoder.Base64;
import cn.org.bjca.wsecx.soft.crypto.SM3Digest;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.nio.charset.StandardCharsets;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class WSecurityEnginePackageTest {

    /**
     * User PIN set by start(); the signing test switches it to 654321 and back.
     */
    private static final String PIN = "123456";
    private static final String OPENID_OID = "2.16.840.1.113732.2";
    private static final BouncyCastleProvider BC = new BouncyCastleProvider();
    /**
     * Created lazily by ca() and reused, so certificates from issue() and the self-signed caCert()
     * share one CA key.
     */
    private static KeyPair ca;

    private IWSecurityEngine start() {
        assertEquals(0, WSecurityEnginePackage.init(RuntimeEnvironment.getApplication()));
        IWSecurityEngine engine = WSecurityEnginePackage.getConstainer();
        // admin1 is the admin PIN that the lock test later uses to unlock; initDevice answers 1 on
        // success, while init and login answer 0.
        assertEquals(1, engine.loadWSecXDevicePinInterface().initDevice("so", "admin1", PIN, 10));
        assertEquals(0, engine.login(PIN));
        return engine;
    }

    /** 生成密钥对与P10，由测试CA签发证书并导入，返回证书 */
    private String issue(IWSecurityEngine engine, String alias, int alg) throws Exception {
        WSecXCertContainerInterface container = engine.loadWSecXCertContainerInterface();
        // As keyPairP10AndCertImportForEachAlgorithm shows, code 1 gives RSA-1024, 2 gives SM2-256
        // and 3 gives RSA-2048. The container from the latest issue call is the one later signing
        // calls use.
        assertEquals(1, container.generateKeyPair(alias, alg));
        PKCS10CertificationRequest p10 = new PKCS10CertificationRequest(
                Base64.decode(container.genP10CertRequest(alias, "CN=张三,O=BJCA,C=CN", alg == 2 ? 2 : 1)));
        assertTrue(p10.isSignatureValid(new JcaContentVerifierProviderBuilder().setProvider(BC).build(p10.getSubjectPublicKeyInfo())));
        // The serial number is the algorithm code, so certificates get serial 1, 2 or 3; validity
        // starts a minute back and runs 86400000 ms (24 hours) ahead.
        X509v3CertificateBuilder builder = new X509v3CertificateBuilder(new X500Name("CN=Test CA"), BigInteger.valueOf(alg),
                new Date(System.currentTimeMillis() - 60000), new Date(System.currentTimeMillis() + 86400000L),
                p10.getSubject(), p10.getSubjectPublicKeyInfo());
        // The value has the form openid-<alias>&&01; certificateInfoAndYwxOpenId reads back the
        // part before &&.
        builder.addExtension(new ASN1ObjectIdentifier(OPENID_OID), false, new DERUTF8String("openid-" + alias + "&&01"));
        // The CA signs with SHA256withRSA even when the subject key is SM2.
        byte[] cert = builder.build(new JcaContentSignerBuilder("SHA256withRSA").build(ca().getPrivate())).getEncoded();
        assertEquals(1, container.importCertificate(cert, 2));
        // The engine must return exactly the imported DER bytes, Base64-encoded.
        String b64Cert = engine.loadWSecXAppInterface().getCert(alias, 2);
        assertArrayEquals(cert, Base64.decode(b64Cert));
        return b64Cert;
    }

    private static KeyPair ca() throws Exception {
        if (ca == null) {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            ca = generator.generateKeyPair();
        }
        return ca;
    }

    private static X509Certificate caCert() throws Exception {
        // Self-signed with the same CA key on every call; the enveloped-data test uses it as the
        // recipient certificate.
        X509v3CertificateBuilder builder = new X509v3CertificateBuilder(new X500Name("CN=Test CA"), BigInteger.ONE,
                new Date(System.currentTimeMillis() - 60000), new Date(System.currentTimeMillis() + 86400000L),
                new X500Name("CN=Test CA"), SubjectPublicKeyInfo.getInstance(ca().getPublic().getEncoded()));
        byte[] der = builder.build(new JcaContentSignerBuilder("SHA256withRSA").build(ca().getPrivate())).getEncoded();
        return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(der));
    }

    @Test
    public void loginCountsDownLocksAndUnlocks() {
        IWSecurityEngine engine = start();
        // Each wrong PIN returns the attempts left, counting 9 down to 1; after the ninth miss
        // even the correct PIN is refused with 1009.
        for (int left = 9; left >= 1; left--) {
            assertEquals(left, engine.login("000000"));
        }
        assertEquals(1009, engine.login(PIN));
        WSecXDevicePinInterface pin = engine.loadWSecXDevicePinInterface();
        // Unlock takes the admin PIN and a new user PIN: a wrong admin PIN gives 1007, while
        // admin1 gives 1 and sets the user PIN to 654321.
        assertEquals(1007, pin.unLockDevice("wrong", "654321"));
        assertEquals(1, pin.unLockDevice("admin1", "654321"));
        assertEquals(0, pin.modifyAdminPin("admin1", "admin2"));
        // login answers 0 with the new PIN, yet isLogin reports false until a key operation such
        // as generateKeyPair has run.
        assertEquals(0, engine.login("654321"));
        assertFalse(engine.isLogin());
        engine.loadWSecXCertContainerInterface().generateKeyPair("alice", 2);
        assertTrue(engine.isLogin());
        assertEquals("SOFT", engine.getDeviceInfo(1));
        // initialised without an admin PIN, no fixed PIN unlocks it
        assertEquals(1, pin.initDevice(null, null, PIN, 10));
        assertEquals(1007, pin.unLockDevice("exampleAdmin", "654321"));
        try {
            // An implementation name the package cannot load must raise WSecurityEngineException
            // with the interface error ID rather than return a code.
            WSecurityEnginePackage.init(RuntimeEnvironment.getApplication(), "NoSuchImpl", true);
            throw new AssertionError();
        } catch (WSecurityEngineException e) {
            assertEquals(BJCAWirelessInfo.ErrorInfo.INSTANCE_BJCA_WIRELESS_INTERFACE_ERROR, e.getErrorID());
        }
    }

    @Test
    public void keyPairP10AndCertImportForEachAlgorithm() throws Exception {
        IWSecurityEngine engine = start();
        // Code 21 makes getCertInfo return the key algorithm and size; three aliases leave three
        // containers.
        assertEquals("RSA-1024", engine.loadWSecXAppInterface().getCertInfo(issue(engine, "rsa", 1), 21));
        assertEquals("SM2-256", engine.loadWSecXAppInterface().getCertInfo(issue(engine, "sm2", 2), 21));
        assertEquals("RSA-2048", engine.loadWSecXAppInterface().getCertInfo(issue(engine, "big", 3), 21));
        assertEquals(3, engine.getContainerList().size());
    }

    @Test
    public void signAndVerifyRsaAndSm2AfterPinChange() throws Exception {
        IWSecurityEngine engine = start();
        WSecXAppInterface app = engine.loadWSecXAppInterface();
        byte[] data = "待签名数据".getBytes(StandardCharsets.UTF_8);
        // Runs RSA (1) then SM2 (2). The PIN goes 123456 to 654321 and back, so each signature
        // follows a PIN change.
        for (int alg = 1; alg <= 2; alg++) {
            String cert = issue(engine, "c" + alg, alg);
            assertEquals(0, engine.loadWSecXDevicePinInterface().modifyUserPin(alg == 1 ? PIN : "654321", alg == 1 ? "654321" : PIN));
            // With false, signData signs the raw data using the newest container's key; altered
            // text must then fail verification.
            byte[] sig = Base64.decode(app.signData(data, 2, false));
            assertTrue(app.verifySignedData(cert, data, sig, false));
            assertFalse(app.verifySignedData(cert, "篡改".getBytes(StandardCharsets.UTF_8), sig, false));
            if (alg == 1) {
                // The RSA signature must also verify as a plain SHA1withRSA signature under
                // standard JCA.
                Signature jca = Signature.getInstance("SHA1withRSA");
                jca.initVerify(CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(Base64.decode(cert))));
                jca.update(data);
                assertTrue(jca.verify(sig));
            } else {
                // The two parts join into the signed text. Signed in digest mode (true), this
                // hash(3, ...) digest must verify against the whole text and against the digest
                // itself.
                byte[] e = Base64.decode(app.hash(3, cert, "待签名".getBytes(StandardCharsets.UTF_8), "数据".getBytes(StandardCharsets.UTF_8)));
                byte[] digestSig = Base64.decode(app.signData(e, 2, true));
                assertTrue(app.verifySignedData(cert, data, digestSig, false));
                assertTrue(app.verifySignedData(cert, e, digestSig, true));
            }
        }
    }

    @Test
    public void pkcs7SignedDataParsesAndVerifies() throws Exception {
        IWSecurityEngine engine = start();
        WSecXAppInterface app = engine.loadWSecXAppInterface();
        byte[] data = "abc".getBytes(StandardCharsets.UTF_8);
        // Both arrays are indexed by alg - 1 and hold the OIDs the engine must place in the signer
        // info.
        String[] signerOids = {"1.2.840.113549.1.1.1", "1.2.156.10197.1.301.1"};
        String[] digestOids = {"1.3.14.3.2.26", "1.2.156.10197.1.401"};
        for (int alg = 1; alg <= 2; alg++) {
            issue(engine, "p" + alg, alg);
            // Attached form: the parsed structure must hold the data itself as its signed content.
            String p7 = app.signSignedDataPkcs7(data, true, false);
            CMSSignedData signed = new CMSSignedData(Base64.decode(p7));
            assertArrayEquals(data, (byte[]) signed.getSignedContent().getContent());
            SignerInformation signer = signed.getSignerInfos().getSigners().iterator().next();
            assertEquals(signerOids[alg - 1], signer.getEncryptionAlgOID());
            assertEquals(digestOids[alg - 1], signer.getDigestAlgOID());
            assertTrue(app.verifySignedDataPkcs7(p7, data, false));
            assertFalse(app.verifySignedDataPkcs7(p7, "abd".getBytes(StandardCharsets.UTF_8), false));
        }
        String[] hashOids = {"1.3.14.3.2.26", "2.16.840.1.101.3.4.2.1"};
        // After the SM2 round, the re-selected RSA key must sign with hashOids[1], not the digest
        // OID from the first RSA round, so the digest choice depends on earlier calls.
        engine.setContainerName("p1"); // the RSA key again, after the SM2 steps above
        String rsaCert = app.getCert("p1", 2);
        String afterSm2 = app.signSignedDataPkcs7(data, true, false);
        CMSSignedData rsaSigned = new CMSSignedData(Base64.decode(afterSm2));
        assertEquals(hashOids[1], rsaSigned.getSignerInfos().getSigners().iterator().next().getDigestAlgOID());
        assertTrue(verifiesUnderBc(rsaSigned));
        assertTrue(app.verifySignedDataPkcs7(afterSm2, data, false));
        for (int hash = 1; hash <= 2; hash++) {
            // This overload takes the signer certificate and a hash code (1 or 2, indexing
            // hashOids). Its result is detached, so the content is handed back to the parser.
            String p7 = app.signSignedDataPkcs7(data, rsaCert, hash);
            CMSSignedData signed = new CMSSignedData(new CMSProcessableByteArray(data), Base64.decode(p7));
            assertEquals(hashOids[hash - 1], signed.getSignerInfos().getSigners().iterator().next().getDigestAlgOID());
            assertTrue(verifiesUnderBc(signed));
            assertTrue(app.verifySignedDataPkcs7(p7, data, false));
        }
    }

    /**
     * Takes the first signer, finds its certificate inside the structure by signer ID and verifies
     * with Bouncy Castle, so the engine must embed the signer certificate.
     */
    private static boolean verifiesUnderBc(CMSSignedData signed) throws Exception {
        SignerInformation signer = signed.getSignerInfos().getSigners().iterator().next();
        X509CertificateHolder cert = (X509CertificateHolder) signed.getCertificates().getMatches(signer.getSID()).iterator().next();
        return signer.verify(new JcaSimpleSignerInfoVerifierBuilder().setProvider(BC).build(cert));
    }

    @Test
    public void envelopedDataAndPublicKeyEncryption() throws Exception {
        IWSecurityEngine engine = start();
        WSecXAppInterface app = engine.loadWSecXAppInterface();
        byte[] data = "信封中的数据".getBytes(StandardCharsets.UTF_8);
        // Enveloped for caCert, so Bouncy Castle key-transport decryption with the CA private key
        // must recover the data.
        String p7 = app.encodeP7EnvelopedData(data, Base64.encode(caCert().getEncoded()));
        CMSEnvelopedData enveloped = new CMSEnvelopedData(Base64.decode(p7));
        assertArrayEquals(data, enveloped.getRecipientInfos().iterator().next()
                .getContent(new JceKeyTransEnvelopedRecipient(ca().getPrivate())));
        for (int alg = 1; alg <= 2; alg++) {
            String cert = issue(engine, "e" + alg, alg);
            // Public-key encryption to each issued certificate must round-trip through the
            // matching private key, for RSA and SM2.
            assertArrayEquals(data, app.priKeyDecrypt(app.pubKeyEncrypt(cert, data), 2));
        }
    }

    @Test
    public void symmetricRoundTripsAndSm4Vector() {
        WSecXAppInterface app = start().loadWSecXAppInterface();
        byte[] vector = Hex.decode("0123456789abcdeffedcba9876543210");
        // The vector serves as both key and data with a zero IV; only the first 16 cipher bytes
        // are compared to the known answer, as the output may be longer.
        byte[] cipher = Base64.decode(app.symmEncryptData(vector, vector, 2, 1, new byte[16]));
        assertEquals("681edf34d206965e86b3e94f536e4246", Hex.toHexString(cipher, 0, 16));
        assertArrayEquals(vector, Base64.decode(app.symmDecryptData(vector, cipher, 2, 1, new byte[16])));
        byte[] key = Hex.decode("0123456789abcdeffedcba987654321089abcdef01234567");
        byte[] data = "三重DES数据".getBytes(StandardCharsets.UTF_8);
        // This two-argument overload takes a 24-byte key; the 15-byte UTF-8 input must come back
        // as whole 8-byte blocks and decrypt unchanged.
        byte[] tdes = Base64.decode(app.symmEncryptData(key, data));
        assertEquals(0, tdes.length % 8);
        assertArrayEquals(data, Base64.decode(app.symmDecryptData(key, tdes)));
    }

    @Test
    public void hashesAndRandom() {
        WSecXAppInterface app = start().loadWSecXAppInterface();
        byte[] abc = "abc".getBytes(StandardCharsets.US_ASCII);
        // Hash code 1 with no certificate must give the known 20-byte digest of "abc".
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", Hex.toHexString(Base64.decode(app.hash(1, null, abc))));
        SM3Digest sm3 = new SM3Digest();
        byte[] out = new byte[32];
        // Reuses one SM3Digest twice, so doFinal must reset its state or the second pass would
        // differ.
        for (int i = 0; i < 2; i++) {
            sm3.update(abc, 0, abc.length);
            sm3.doFinal(out, 0);
            assertEquals("66c7f0f462eeedd9d1f2d46bdc10e4e24167c4875cf2f7a2297da02b8f4ba8e0", Hex.toHexString(out));
        }
        assertEquals(16, app.genRandom(16).length);
    }

    @Test
    public void certificateInfoAndYwxOpenId() throws Exception {
        IWSecurityEngine engine = start();
        WSecXAppInterface app = engine.loadWSecXAppInterface();
        String cert = issue(engine, "bob", 2);
        assertEquals("张三", app.getCertInfo(cert, BJCAWirelessInfo.CertInfo.BCA_GET_CERT_SUBJECT_NAME));
        assertEquals("Test CA", app.getCertInfo(cert, BJCAWirelessInfo.CertInfo.BCA_GET_CERT_ISSUER_NAME));
        // The bytes are the string content without its DER tag, since the text before && must
        // equal openid-bob exactly; an OID the certificate lacks gives null.
        assertEquals("openid-bob", new String(app.getExtCertInfo(cert, OPENID_OID), StandardCharsets.UTF_8).split("&&")[0]);
        assertNull(app.getExtCertInfo(cert, "1.2.3.4"));
    }

    @Test
    public void dataObjectsWriteReadDelete() {
        IWSecurityEngine engine = start();
        WSecXDataInterface data = engine.loadWSecXDataInterface();
        // writeData and deleteData answer 1 on success, and readData gives null after deletion.
        assertEquals(1, data.writeData("ESEAL", new byte[] {1, 2, 3}));
        assertArrayEquals(new byte[] {1, 2, 3}, data.readData("ESEAL"));
        assertTrue(data.findDataList().contains("ESEAL"));
        assertEquals(1, data.deleteData("ESEAL"));
        assertNull(data.readData("ESEAL"));
    }

    @Test
    public void sealSignAndVerify() throws Exception {
        IWSecurityEngine engine = start();
        WSecXAppInterface app = engine.loadWSecXAppInterface();
        issue(engine, "seal", 1);
        String picture = Base64.encode("GIF89a-seal".getBytes(StandardCharsets.US_ASCII));
        // Stamps the text with the RSA key from issue and the Base64 picture. Verification must
        // fail for changed text, and getSignEleStamp must return the picture unchanged.
        String stamp = app.signEleStamp("合同原文", picture, 2, "UTF-8");
        assertTrue(app.verifyEleStamp("合同原文", stamp, "UTF-8"));
        assertFalse(app.verifyEleStamp("合同原文2", stamp, "UTF-8"));
        assertEquals(picture, app.getSignEleStamp(stamp));
    }
}
