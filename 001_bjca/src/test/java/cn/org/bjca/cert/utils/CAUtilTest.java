package cn.org.bjca.cert.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.hardware.usb.UsbManager;
import android.os.Environment;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.DERUTCTime;
import org.bouncycastle.asn1.cms.Attribute;
import org.bouncycastle.asn1.cms.AttributeTable;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.DefaultSignedAttributeTableGenerator;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.SignerInformationStore;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;
import org.bouncycastle.asn1.DERUTF8String;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.X509v3CertificateBuilder;
import org.bouncycastle.cms.CMSEnvelopedData;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import cn.org.bjca.qrcode.sdk.QREntity;
import cn.org.bjca.qrcode.sdk.QRUtils;
import cn.org.bjca.stubs.DsvsStub;
import cn.org.bjca.stubs.StubServer;
import cn.org.bjca.wsecx.interfaces.BJCAWirelessInfo;
import cn.org.bjca.wsecx.interfaces.ConnectionDevice;
import cn.org.bjca.wsecx.interfaces.WSecurityEngineException;
import cn.org.bjca.wsecx.interfaces.app.IOTGDevice;
import cn.org.bjca.wsecx.outter.WSecXCounterSignerInterface;
import cn.org.bjca.wsecx.outter.WSecurityEnginePackage;
import cn.org.bjca.wsecx.outter.encoder.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Date;
import java.util.Hashtable;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class CAUtilTest {

    /**
     * Test activity that implements both callback interfaces; each callback only records its
     * argument or flag, so tests can assert on what CAUtil delivered.
     */
    public static class AuthActivity extends Activity implements IUserLoginAuth, IOTGDevice {
        DSVSEntity auth, connected;
        String inserted;
        boolean pulled;

        public void loginAuth(DSVSEntity entity) {
            auth = entity;
        }

        public void connect(DSVSEntity entity) {
            connected = entity;
        }

        public void pullKey() {
            pulled = true;
        }

        public void insertKey(String subjectName) {
            inserted = subjectName;
        }
    }

    private static final String PIN = "123456";
    private static final String UNIQUE = "JJ20123456789012345678901234567";
    /**
     * Shared across test instances; it stays 0 until the first setUp starts the stub server.
     */
    private static int port;
    private static KeyPair ca;

    private final CAUtil util = CAUtil.getInstance();
    private AuthActivity activity;
    private String cert;

    @Before
    public void setUp() throws Exception {
        // Starting the server and generating the 2048-bit CA key happen once per class load, not
        // once per test.
        if (port == 0) {
            port = StubServer.start(0).getAddress().getPort();
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            ca = generator.generateKeyPair();
        }
        // Reset for every test, because verifyServerAuthenticatesWithTheDsvsServer overwrites
        // AUTH_URL.
        WSecurityEngineManager.AUTH_URL = "http://127.0.0.1:" + port + DsvsStub.PATH;
        activity = Robolectric.buildActivity(AuthActivity.class).setup().get();
        util.init(activity, WSecurityEngineManager.SOFT, WSecurityEngineManager.RSA, true);
        // Device initialization is expected to return 1 and login to return 0, which leaves the
        // engine logged in for every test.
        assertEquals(1, util.getWSecXDevicePinInterface().initDevice("so", "admin1", PIN, 10));
        assertEquals(0, util.login(PIN));
        // Valid for one day (86400000 ms) from now.
        cert = issue("user", 1, new Date(System.currentTimeMillis() + 86400000L));
    }

    /** 生成密钥对与P10，由测试CA签发证书并导入，返回证书 */
    static String issue(String alias, int alg, Date notAfter) throws Exception {
        CAUtil util = CAUtil.getInstance();
        // Creates the key pair under alias with algorithm code alg, then asks the device for a
        // PKCS#10 request for it, returned as Base64.
        assertEquals(1, util.getWSecXCertContainerInterface().generateKeyPair(alias, alg));
        PKCS10CertificationRequest p10 = new PKCS10CertificationRequest(Base64.decode(
                util.getWSecXCertContainerInterface().genP10CertRequest(alias, "CN=张三,O=BJCA,C=CN", 1)));
        // A serial from System.nanoTime keeps repeated issues distinct. A notBefore two days back
        // (172800000 ms) stays earlier than notAfter, even for the already-expired certificate
        // issued in a later test.
        X509v3CertificateBuilder builder = new X509v3CertificateBuilder(new X500Name("CN=Test CA"), BigInteger.valueOf(System.nanoTime()),
                new Date(System.currentTimeMillis() - 172800000L), notAfter, p10.getSubject(), p10.getSubjectPublicKeyInfo());
        // Embeds UNIQUE under a custom extension; logsAndHelpers later expects genUniqueId to end
        // with this value.
        builder.addExtension(new ASN1ObjectIdentifier("1.2.86.11.7.8"), false, new DERUTF8String(UNIQUE));
        byte[] der = builder.build(new JcaContentSignerBuilder("SHA256withRSA").build(ca.getPrivate())).getEncoded();
        // Imported and read back with the same type code 2; the returned string is the form the
        // tests compare against.
        assertEquals(1, util.getWSecXCertContainerInterface().importCertificate(der, 2));
        return util.getCert(alias, 2);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Runs at most 1500 rounds of idling the main looper and sleeping 20 ms, about 30 seconds,
        // before the final assertion fails the test.
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void verifyServerAuthenticatesWithTheDsvsServer() throws Exception {
        util.verifyServer(activity, WSecurityEngineManager.AUTH_URL, WSecurityEngineManager.RSA, PIN);
        // verifyServer reports asynchronously through loginAuth, so the result is polled.
        waitFor(() -> activity.auth != null);
        assertEquals("身份认证成功", activity.auth.getMessage());
        assertEquals(0, activity.auth.getResultCode());

        // The url given to verifyServer serves the whole login, whatever AUTH_URL holds.
        String given = WSecurityEngineManager.AUTH_URL;
        WSecurityEngineManager.AUTH_URL = "http://127.0.0.1:1" + DsvsStub.PATH;
        // Cleared so that the next waitFor sees only the callback from this second call.
        activity.auth = null;
        util.verifyServer(activity, given, WSecurityEngineManager.RSA, PIN);
        waitFor(() -> activity.auth != null);
        assertEquals("身份认证成功", activity.auth.getMessage());
    }

    @Test
    public void dsvsRefusesUnissuedRandomExpiredCertAndWrongPin() throws Exception {
        DSVSDTO dto = new DSVSDTO();
        dto.setCertValue(cert);
        // The signature covers arbitrary text instead of data obtained from the server, and the
        // expected outcome is failure.
        dto.setSignValue(util.signData("not issued".getBytes(), 2, false));
        dto.setAlg(WSecurityEngineManager.RSA);
        util.verifyClient(activity, dto);
        waitFor(() -> activity.auth != null);
        assertEquals("身份认证失败", activity.auth.getMessage());

        activity.auth = null;
        util.getWSecurityEngine().setContainerName("old");
        // This certificate ended a day ago, so the login after it must fail with result -1.
        issue("old", 1, new Date(System.currentTimeMillis() - 86400000L));
        util.verifyServer(activity, WSecurityEngineManager.AUTH_URL, WSecurityEngineManager.RSA, PIN);
        waitFor(() -> activity.auth != null);
        assertEquals(-1, activity.auth.getResultCode());
        assertEquals("身份认证失败", activity.auth.getMessage());

        activity.auth = null;
        // A wrong PIN yields -1, and the login error text is expected exactly.
        util.verifyServer(activity, WSecurityEngineManager.AUTH_URL, WSecurityEngineManager.RSA, "000000");
        waitFor(() -> activity.auth != null);
        assertEquals(-1, activity.auth.getResultCode());
        assertEquals("1001:登录失败:9次错误后将锁定KEY!", activity.auth.getMessage());
    }

    @Test
    public void bluetoothKeyIsFoundBoundAndReleased() throws Exception {
        // Switches to the Bluetooth engine type; before any device is chosen, login reports
        // DEVICE_UNFOUND.
        util.init(activity, WSecurityEngineManager.LM_BLE, WSecurityEngineManager.RSA, true);
        util.register(activity);
        assertEquals(BJCAWirelessInfo.ErrorInfo.DEVICE_UNFOUND, util.login(PIN));
        util.findDevices(activity);
        // findDevices shows a chooser dialog; clicking its first item binds that device and leads
        // to the connect callback checked below.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("张三", activity.connected.getUserName());
        assertEquals("LMWirelessImpl-0001", activity.connected.getDeviceID());
        assertTrue(util.isBinderDevice());
        // The bound device carries the alias and the certificate of the user issued in setUp.
        assertEquals("user", CAUtil.connectionDevice.getAlias());
        assertEquals(cert, util.getBinderDevice().getCert());
        assertEquals(0, util.login(PIN));
        assertTrue(util.verifySignedData(cert, "蓝牙".getBytes(), Base64.decode(util.signData("蓝牙".getBytes(), 2, false)), false));
        try {
            // signEleStamp with these arguments must fail with error 1041 rather than return a
            // value.
            util.getWSecXAppInterface().signEleStamp("合同原文", -1, 2, 1, "UTF-8");
            fail();
        } catch (WSecurityEngineException e) {
            assertEquals(1041, e.getErrorID());
        }
        byte[] picture = "key seal".getBytes(StandardCharsets.UTF_8);
        // The seal picture stored under ESEAL reappears, Base64-encoded, as the last field of each
        // stamp between [`~] separators.
        assertEquals(1, util.getWSecXDataInterface().writeData("ESEAL", picture));
        assertEquals(1, WSecurityEngineManager.connect(CAUtil.connectionDevice, true));
        String[] stamp = util.signStamp("合同原文", "user");
        assertTrue(stamp[0].endsWith("[`~][`~]" + Base64.encode(picture) + "[`~]"));
        assertTrue(util.verifyEleStamp("合同原文", stamp[0], stamp[1]));
        // Reconnecting with a ConnectionDevice that carries the password key#1 saves it with the
        // binding, as asserted after the simulated restart.
        assertEquals(1, WSecurityEngineManager.connect(new ConnectionDevice(CAUtil.connectionDevice.getFactoryID(),
                CAUtil.connectionDevice.getConnectionID(), "key#1"), true));
        util.logout();
        java.lang.reflect.Field bound = WSecurityEnginePackage.class.getDeclaredField("binderDevice");
        bound.setAccessible(true);
        bound.set(null, null); // the app restarts: only the saved binding is left
        // Re-init must restore the binding, its password and its certificate from saved state
        // alone.
        util.init(activity, WSecurityEngineManager.LM_BLE, WSecurityEngineManager.RSA, true);
        assertTrue(util.isBinderDevice());
        assertEquals("key#1", CAUtil.connectionDevice.getConnectPwd());
        assertEquals(cert, CAUtil.connectionDevice.getCert());
        assertEquals(1, util.reConnectDevice(CAUtil.connectionDevice.getConnectionID()));
        assertEquals(0, util.login(PIN));
        assertTrue(util.signStamp("合同原文", "user")[0].endsWith("[`~][`~]" + Base64.encode(picture) + "[`~]"));
        util.logout();
        // After logout the engine is disconnected, an unknown connection id is not found, and the
        // saved id still reconnects.
        assertFalse(util.getWSecurityEngine().isConnect());
        assertEquals(BJCAWirelessInfo.ErrorInfo.DEVICE_UNFOUND, util.reConnectDevice("other"));
        assertEquals(1, util.reConnectDevice(CAUtil.connectionDevice.getConnectionID()));
        // Unbinding removes the saved binding, so isBinderDevice turns false.
        assertTrue(util.unBinderDevice());
        assertFalse(util.isBinderDevice());
    }

    @Test
    public void otgKeyInsertAndPullReachTheActivity() throws Exception {
        // With no other setup, getKeyType picks OTG for this activity.
        assertEquals(WSecurityEngineManager.OTG, WSecurityEngineManager.getKeyType(activity));
        util.init(activity, WSecurityEngineManager.OTG, WSecurityEngineManager.RSA, true);
        assertFalse(util.isBinderDevice());
        // Each broadcast is delivered by idling the main looper. inserted is cleared before a
        // broadcast so that an assertion sees only the callback from that broadcast.
        activity.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED));
        ShadowLooper.idleMainLooper();
        assertEquals("张三", activity.inserted);
        activity.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_DETACHED));
        ShadowLooper.idleMainLooper();
        assertTrue(activity.pulled);
        activity.inserted = null;
        // A granted USB permission also leads to insertKey with the subject name of the
        // certificate.
        activity.sendBroadcast(new Intent(WSecurityEngineManager.ACTION_USB_PERMISSION).putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true));
        ShadowLooper.idleMainLooper();
        assertEquals("张三", activity.inserted);
        util.logout();
        activity.inserted = null;
        // After logout, an attach broadcast must no longer reach insertKey.
        activity.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED));
        ShadowLooper.idleMainLooper();
        assertEquals(null, activity.inserted);
    }

    private static X509Certificate selfSigned(KeyPair key, String cn) throws Exception {
        X500Name dn = new X500Name("CN=" + cn);
        // Self-signed with serial 1, valid from one minute ago for one day, and signed with
        // SHA1withRSA.
        return new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(dn, BigInteger.ONE,
                new Date(System.currentTimeMillis() - 60000), new Date(System.currentTimeMillis() + 86400000L), dn, key.getPublic())
                .build(new JcaContentSignerBuilder("SHA1withRSA").build(key.getPrivate())));
    }

    private static CMSSignedDataGenerator generator(KeyPair key, X509Certificate cert, AttributeTable signed, X509Certificate... certs) throws Exception {
        // Builds a CMS generator for one signer with the given signed attributes and the listed
        // certificates in that order; the order matters to verifySignature below.
        CMSSignedDataGenerator gen = new CMSSignedDataGenerator();
        gen.addSignerInfoGenerator(new JcaSignerInfoGeneratorBuilder(new JcaDigestCalculatorProviderBuilder().build())
                .setSignedAttributeGenerator(new DefaultSignedAttributeTableGenerator(signed))
                .build(new JcaContentSignerBuilder("SHA1withRSA").build(key.getPrivate()), cert));
        gen.addCertificates(new JcaCertStore(Arrays.asList(certs)));
        return gen;
    }

    private static PackageInfo apk(String entry, byte[] signature) throws Exception {
        // Writes a minimal jar with the signature block under entry and a dummy classes.dex,
        // deleted on JVM exit; only applicationInfo.sourceDir is set on the returned PackageInfo.
        File file = File.createTempFile("signed", ".apk");
        file.deleteOnExit();
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(file))) {
            out.putNextEntry(new JarEntry(entry));
            out.write(signature);
            out.putNextEntry(new JarEntry("classes.dex"));
            out.write(new byte[] {1, 2, 3});
        }
        PackageInfo pi = new PackageInfo();
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.sourceDir = file.getPath();
        return pi;
    }

    @Test
    public void counterSignatureAndCopyrightChecks() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair app = generator.generateKeyPair(), counter = generator.generateKeyPair();
        X509Certificate appCert = selfSigned(app, "app"), counterCert = selfSigned(counter, "counter");
        WSecXCounterSignerInterface signer = util.getWSecurityEngine().loadWSecXCounterSignerInterface();
        AttributeTable none = new AttributeTable(new Hashtable<Object, Object>());
        // right == 1 lists the app certificate before the counter-signer certificate, which is the
        // only order for which verifySignature must pass; both orders still count as
        // counter-signed.
        for (int right = 0; right < 2; right++) {
            X509Certificate[] certs = right == 1 ? new X509Certificate[] {appCert, counterCert} : new X509Certificate[] {counterCert, appCert};
            // The content is not encapsulated (false). The counter-signature over the app signer
            // info then replaces that signer.
            CMSSignedData sd = generator(app, appCert, none, certs).generate(new CMSProcessableByteArray("MANIFEST".getBytes()), false);
            SignerInformation si = sd.getSignerInfos().getSigners().iterator().next();
            SignerInformationStore counters = generator(counter, counterCert, none).generateCounterSigners(si);
            PackageInfo signed = apk("META-INF/CERT.RSA", CMSSignedData.replaceSigners(sd,
                    new SignerInformationStore(SignerInformation.addCounterSigners(si, counters))).getEncoded());
            assertTrue(signer.hasCounterSignature(signed));
            assertEquals(right == 1, signer.verifySignature(signed));
            if (right == 0) {
                // Without a counter-signer and under a different entry name, none of the checks
                // may succeed, and hasCopyrightSignature throws 1202.
                PackageInfo plain = apk("META-INF/APP.RSA", sd.getEncoded());
                assertFalse(signer.hasCounterSignature(plain));
                assertFalse(signer.verifySignature(plain));
                try {
                    signer.hasCopyrightSignature(plain);
                    fail();
                } catch (WSecurityEngineException e) {
                    assertEquals(1202, e.getErrorID());
                }
            }
        }
        ASN1EncodableVector info = new ASN1EncodableVector();
        info.add(new ASN1Integer(1));
        info.add(new ASN1ObjectIdentifier("1.2.840.113549.1.1.1"));
        info.add(new ASN1Integer(2024));
        info.add(new ASN1ObjectIdentifier("1.2.156.112562"));
        info.add(new DERUTCTime(new Date()));
        info.add(new DERUTCTime(new Date(System.currentTimeMillis() + 86400000L)));
        info.add(SubjectPublicKeyInfo.getInstance(counter.getPublic().getEncoded()));
        info.add(new DEROctetString(new byte[16]));
        Hashtable<Object, Object> attrs = new Hashtable<Object, Object>();
        ASN1ObjectIdentifier copyright = new ASN1ObjectIdentifier("1.2.156.112562.7.2.1");
        attrs.put(copyright, new Attribute(copyright, new DERSet(new DERSequence(info))));
        PackageInfo protectedApk = apk("META-INF/ECOPYRIGHT.RSA", generator(counter, counterCert, new AttributeTable(attrs), appCert, counterCert)
                .generate(new CMSProcessableByteArray("MANIFEST".getBytes()), false).getEncoded());
        // hasCopyrightSignature returns an object that encodes to the attribute sequence, and
        // element 2 of that sequence must match what was put in.
        assertEquals(new ASN1Integer(2024), ASN1Sequence.getInstance(signer.hasCopyrightSignature(protectedApk).getEncoded()).getObjectAt(2));
        assertTrue(signer.verifyCopyrightSignature(protectedApk));
    }

    @Test
    public void sealsSignVerifyAndRejectTampering() throws Exception {
        byte[] picture = "seal picture".getBytes(StandardCharsets.UTF_8);
        // The picture written under ESEAL is what signStamp embeds and then returns in stamp[1] as
        // Base64.
        assertEquals(1, util.getWSecXDataInterface().writeData("ESEAL", picture));
        String[] stamp = util.signStamp("合同原文", "user");
        assertArrayEquals(picture, Base64.decode(stamp[1]));
        assertTrue(util.verifyEleStamp("合同原文", stamp[0], stamp[1]));
        // Changing the text fails the check.
        assertFalse(util.verifyEleStamp("合同原文被改", stamp[0], stamp[1]));
        // This overload passes the picture Base64 from the first stamp.
        String other = util.signStamp("第二份", stamp[1], "user");
        assertTrue(util.verifyEleStamp("第二份", other, stamp[1]));
        // Swapping the picture inside the stamp also fails, so the picture is bound to the
        // signature.
        assertFalse(util.verifyEleStamp("第二份", other.replace(stamp[1], Base64.encode("另一图片".getBytes(StandardCharsets.UTF_8))), stamp[1]));
    }

    private String qr(String template, String content) throws Exception {
        // Header with algorithm 1, one template letter, a 20-digit serial and a 14-digit time, 36
        // characters in all.
        String head = "1" + template + "00000000000000000001" + "20240101120000";
        // Three hex digits of total length: 3 + 36 header + 172 signature = 211 fixed characters,
        // plus the content bytes. A 19-byte content gives 230, written 0E6.
        String len = String.format("%03X", 211 + content.getBytes(StandardCharsets.UTF_8).length);
        String sig = util.signData((len + head + content).getBytes(StandardCharsets.UTF_8), 2, false);
        // A Base64 RSA-1024 signature: 128 bytes encode to 172 characters.
        assertEquals(172, sig.length());
        // Parts go in the order length, header, signature, content; the signature covers length,
        // header and content.
        return len + head + sig + content;
    }

    @Test
    public void qrCodesParseAndVerifyForEachTemplate() throws Exception {
        // One content per template a, b and c; fields are split on ##.
        String[] contents = {"DL0001##13800000000", "http://127.0.0.1/login##uuid-1##r4nd", "用户一##doctor-7"};
        for (int t = 0; t < 3; t++) {
            String template = String.valueOf((char) ('a' + t));
            String code = qr(template, contents[t]);
            QRUtils.initQR(code);
            assertEquals(211, QRUtils.getQRLen());
            assertTrue(QRUtils.verifyQRFormat(code));
            assertEquals("1", QRUtils.getAlgId(code));
            assertEquals(template, QRUtils.getTemplateId(code));
            QREntity entity = QRUtils.analyzeQR(code);
            assertEquals(contents[t], entity.getContent());
            assertEquals("20240101120000", entity.getSigner_time());
            // getTxtData recovers the content from its length and the 211-character fixed part.
            assertEquals(contents[t], QRUtils.getTxtData(entity.getContent_len(), 211, code));
            assertTrue(QRUtils.verifySign(cert, code));
            // Altering a separator in the content breaks the signature.
            assertFalse(QRUtils.verifySign(cert, code.replace("##", "#!")));
        }
        QREntity a = QRUtils.analyzeQR(qr("a", contents[0]));
        assertEquals("DL0001", a.getDownloadCode());
        assertEquals("13800000000", a.getPhone());
        QREntity b = QRUtils.analyzeQR(qr("b", contents[1]));
        assertEquals("http://127.0.0.1/login", b.getUrl());
        assertEquals("uuid-1", b.getUuid());
        assertEquals("r4nd", b.getData());
        QREntity c = QRUtils.analyzeQR(qr("c", contents[2]));
        assertEquals("用户一", c.getUid());
        assertEquals("doctor-7", c.getDoctorId());
        // A string far shorter than the fixed layout fails the format check.
        assertFalse(QRUtils.verifyQRFormat("0D81a"));
        try {
            // A non-hex length field makes analyzeQR throw NumberFormatException.
            QRUtils.analyzeQR("XYZ" + qr("a", contents[0]).substring(3));
            fail();
        } catch (NumberFormatException expected) {
        }
    }

    @Test
    public void logsAndHelpers() throws Exception {
        // With external storage mounted, writeLog appends to wsecxSys.log in its root, and each
        // entry ends with space, colon, space, the message and a newline.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File log = new File(Environment.getExternalStorageDirectory(), "wsecxSys.log");
        util.writeLog(activity, "登录成功");
        assertTrue(new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8).endsWith(" : 登录成功\n"));
        util.clearLog(activity);
        assertFalse(log.exists());
        util.SysLog("日志");
        // Year, month and day with Chinese unit characters, then the time and a trailing space.
        assertTrue(util.getSysTime().matches("\\d{4}年\\d\\d月\\d\\d日 \\d\\d:\\d\\d:\\d\\d "));
        assertEquals("验证签名失败", util.getStatus("-6"));
        // Code -8 maps to an empty string.
        assertEquals("", util.getStatus("-8"));

        // Before BJCAENVSN is written, the unique id already starts with 1998:.
        assertTrue(util.genUniqueId(WSecurityEngineManager.RSA, null).startsWith("1998:"));
        // Naming alias user under BJCAENVSN makes it the default for getCertDefault and
        // getSubjectNameDefault.
        assertEquals(1, util.getWSecXDataInterface().writeData("BJCAENVSN", "user".getBytes()));
        assertEquals(cert, util.getCertDefault("BJCAENVSN"));
        assertEquals("张三", util.getSubjectName(null, 2));
        assertEquals("张三", util.getSubjectNameDefault("BJCAENVSN"));
        assertEquals("RSA-1024", util.getCertInfo(cert, 21));
        assertTrue(util.genUniqueId(WSecurityEngineManager.RSA, null).endsWith(UNIQUE));
        // The expected value is UNIQUE with its third character removed.
        assertEquals("JJ0123456789012345678901234567", util.getUniqueIdNoHash(WSecurityEngineManager.RSA, null));

        byte[] data = "工具类数据".getBytes(StandardCharsets.UTF_8);
        // 24-byte key for a symmetric round trip; symmDecryptData returns Base64 of the plain
        // data.
        byte[] key = new byte[24];
        String enc = util.symmEncryptData(key, data);
        assertArrayEquals(data, Base64.decode(util.symmDecryptData(key, Base64.decode(enc))));
        // Public-key encryption to the certificate decrypts with the device key of type 2.
        assertArrayEquals(data, util.priKeyDecrypt(util.pubKeyEncrypt(cert, data), 2));
        // The PKCS#7 result must carry its signed content, and the envelope must have exactly one
        // recipient.
        assertNotNull(new CMSSignedData(Base64.decode(util.signDataPkcs7(data, true, false))).getSignedContent());
        assertEquals(1, new CMSEnvelopedData(Base64.decode(util.encodeP7Data(data, cert))).getRecipientInfos().size());

        // After the PIN change the new PIN logs in, and a three-digit new PIN is refused with
        // error -1.
        assertEquals(0, util.modifyUserPin(PIN, "654321"));
        assertEquals(0, util.login("654321"));
        try {
            util.modifyUserPin("654321", "123");
            fail();
        } catch (WSecurityEngineException e) {
            assertEquals(-1, e.getErrorID());
        }
    }
}
