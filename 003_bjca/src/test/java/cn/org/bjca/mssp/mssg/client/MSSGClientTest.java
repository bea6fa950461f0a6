/*
 * Tests MSSGClientMul and the client tools against a local StubServer over HTTP. It also tests
 * certificate, PKCS#7 and image helpers that need no server. The stub and the client are created
 * once for the whole class and shared by every test, and the server is stopped after the last
 * test. Certificates for the offline tests are built on the fly by selfSigned from fresh RSA keys.
 */
package cn.org.bjca.mssp.mssg.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.Signature;
import java.util.Date;

import javax.imageio.ImageIO;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DERUTF8String;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import cn.org.bjca.mssp.mssg.client.tool.PKCS7Tool;
import cn.org.bjca.mssp.mssg.client.tool.SignClientCommandTool;
import cn.org.bjca.mssp.mssg.platform.sdk.message.ImageSetUp;
import cn.org.bjca.mssp.mssg.platform.sdk.message.SignSealResult;
import cn.org.bjca.mssp.mssg.platform.sdk.message.UserInfoMessage;
import cn.org.bjca.mssp.mssg.platform.sdk.utils.ImageUtil;
import cn.org.bjca.mssp.util.EncodeUtil;
import cn.org.bjca.stubs.StubServer;

public class MSSGClientTest {

	private static HttpServer server;
	private static MSSGClientMul client;
	private static String stubCert;

	@BeforeClass
	public static void start() throws Exception {
		// Port 0 lets the OS pick a free port. The real port is read back from the server address
		// for the client URL and for the command-tool test.
		server = StubServer.start(0);
		client = MSSGClientMul.getInstance("http://127.0.0.1:" + server.getAddress().getPort(), "app-1");
		client.setTimeOut(30);
		// This is the stub's own certificate in base64. Tests sign and verify with it and expect
		// verifyCert to accept it.
		stubCert = StubServer.MSSG.certBase64();
	}

	@AfterClass
	public static void stop() {
		server.stop(0);
	}

	@Test
	public void signDataThenVerifySign() throws Exception {
		byte[] plain = "合同内容".getBytes("UTF-8");
		// signData returns the signature in base64, so it is decoded first, because verifySign
		// takes raw bytes.
		byte[] sig = EncodeUtil.base64Decode(client.signData(plain, "key1", "SHA256withRSA", stubCert));
		assertTrue(client.verifySign(plain, sig, stubCert, "SHA256"));
		// The same signature over different bytes must fail, which shows that the check covers the
		// data and not only the certificate.
		assertFalse(client.verifySign("tampered".getBytes(), sig, stubCert, "SHA256"));
	}

	@Test
	public void verifyCertTrustsOnlyTheGatewayRoot() throws Exception {
		assertTrue(client.verifyCert(stubCert).isVerifyResult());
		// A new self-signed certificate that the stub did not issue must be rejected with the
		// 证书不可信 message.
		CertVerifyResult other = client.verifyCert(EncodeUtil.base64Encode(selfSigned("CN=other", null, null).getEncoded()));
		assertFalse(other.isVerifyResult());
		assertEquals("证书不可信", other.getVerifyMessage());
	}

	@Test
	public void randomHasTheAskedLength() {
		// The random value comes back in base64, so it is the decoded length, not the string
		// length, that must equal the 16 bytes requested.
		assertEquals(16, EncodeUtil.base64Decode(client.genRandom(16)).length);
	}

	@Test
	public void trustedUserLifecycleAndSignJob() throws Exception {
		AddUserResult added = client.addTrustUser("张三", "SF", "110101199001011234", "13800000000");
		// Only the mobile number changes here; the reads below expect the name kept and the new
		// number stored.
		client.updateUserInfo(added.getMsspId(), "13900000000", "ch1", null, null, null, null, null);
		UserInfoMessage user = client.getUserInfo(added.getMsspId());
		assertEquals("张三", user.getName());
		assertEquals("13900000000", user.getMobile());

		String signId = client.signData4User("待签数据", "SHA1withRSA", "desc", added.getMsspId());
		MSSPSignResult result = client.getSignData(signId);
		// The three-argument verifySign takes no digest name, unlike the four-argument calls in
		// the first test.
		assertTrue(client.verifySign("待签数据".getBytes("UTF-8"), EncodeUtil.base64Decode(result.getSignResult()),
				result.getSignCert()));
		// The hash variant receives a base64 SHA1 digest of the same text, and its signature must
		// still verify against the original bytes.
		String hash = EncodeUtil.base64Encode(MessageDigest.getInstance("SHA1").digest("待签数据".getBytes("UTF-8")));
		MSSPSignResult hashResult = client.getSignData(client.signHash4User(hash, "SHA1withRSA", "desc", added.getMsspId()));
		assertTrue(client.verifySign("待签数据".getBytes("UTF-8"), EncodeUtil.base64Decode(hashResult.getSignResult()),
				hashResult.getSignCert()));
		SignSealResult seal = client.getSignSealData(signId);
		assertEquals("张三", seal.getUserSeal().getSealName());
		// The ESS form must end with the seal image from getSignSealData followed by the literal
		// marker [`~].
		assertTrue(client.getSignSealData4ESS(signId).endsWith(seal.getUserSeal().getSealImg() + "[`~]"));
	}

	@Test
	public void serverErrorReachesCaller() throws Exception {
		try {
			// An unknown id must reach the caller as a ServerException carrying the stub's error
			// number 1001.
			client.getUserInfo("MSSP-unknown");
			fail();
		} catch (ServerException e) {
			assertEquals(1001, e.getErrorNum());
		}
		try {
			// An empty name must be rejected on the client side with a ClientException whose
			// message names the field.
			client.addTrustUser("", "SF", "1", "1");
			fail();
		} catch (ClientException e) {
			assertTrue(e.getMessage().contains("name"));
		}
	}

	@Test
	public void certificateUtilReadsUidAndExtension() throws Exception {
		// The DN carries a UID and the extension under the given OID holds ID123. Looking up an
		// OID that the certificate lacks must return an empty string, not null and not an
		// exception.
		String cert = EncodeUtil.base64Encode(selfSigned("UID=MSSP0001,CN=李四", "1.2.156.10260.4.1.1", "ID123").getEncoded());
		assertEquals("MSSP0001", CertificateUtil.getMSSPID(cert));
		assertEquals("ID123", CertificateUtil.getCertExtValueWithoutSpecialChar(cert, "1.2.156.10260.4.1.1"));
		assertEquals("", CertificateUtil.getCertExtValue(cert, "1.2.3.4"));
		assertTrue(CertificateUtil.getCertInfo(cert).getCertDN().contains("CN=李四"));
	}

	@Test
	public void pkcs7EncodeThenVerify() throws Exception {
		KeyPair kp = rsa();
		java.security.cert.X509Certificate cert = selfSigned(kp, "CN=p7", null, null);
		byte[] plain = "p7 plain".getBytes();
		Signature s = Signature.getInstance("SHA1withRSA");
		s.initSign(kp.getPrivate());
		s.update(plain);
		// A raw signature made by hand is wrapped together with the certificate and the plain
		// text. The package must verify, and the plain text read back must equal the input bytes.
		byte[] p7 = PKCS7Tool.encoderRSAP7(plain, EncodeUtil.base64Encode(cert.getEncoded()),
				EncodeUtil.base64Encode(s.sign()));
		assertTrue(PKCS7Tool.verifyP7(p7));
		assertArrayEquals(plain, PKCS7Tool.getP1Plain(p7));
	}

	@Test
	public void char2ImageGivesPng() throws Exception {
		byte[] png = ImageUtil.char2Image("张三", null, new int[] { 255, 0, 0 }, 24, false);
		// A PNG file always begins with byte 0x89 followed by the ASCII letters PNG, so the first
		// four bytes prove the output format.
		assertArrayEquals(new byte[] { (byte) 0x89, 'P', 'N', 'G' }, java.util.Arrays.copyOf(png, 4));
	}

	@Test
	public void drawTransparentHasTheSetSizeAndPositions() throws Exception {
		ImageSetUp setUp = new ImageSetUp();
		setUp.setgWidth(300);
		setUp.setgHeight(160);
		setUp.setDateFontSize(12);
		setUp.setInfoFontSize(12);
		setUp.setInfo("张三");
		setUp.setSrcWidth(20);
		setUp.setInfowidth(120);
		setUp.setInfoHeight(100);
		setUp.setDateHeight(130);
		// Builds a 10x10 solid red image, encoded as PNG, to use as the source image for
		// drawTransparent.
		BufferedImage red = new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = red.createGraphics();
		g.setColor(Color.RED);
		g.fillRect(0, 0, 10, 10);
		g.dispose();
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(red, "png", png);
		BufferedImage image = ImageIO.read(new ByteArrayInputStream(ImageUtil.drawTransparent(setUp, png.toByteArray())));
		assertEquals(300, image.getWidth());
		assertEquals(160, image.getHeight());
		// Expects an opaque red pixel at (25,5), which is ARGB 0xFFFF0000. It also expects a fully
		// transparent pixel at (125,5), where shifting right by 24 leaves an alpha byte of 0.
		assertEquals(0xFFFF0000, image.getRGB(25, 5));
		assertEquals(0, image.getRGB(125, 5) >>> 24);
	}

	@Test
	public void commandToolWritesOutputFile() throws Exception {
		File out = File.createTempFile("random", ".txt");
		// The arguments are host, port, app id, command, certificate and output path. Only the
		// written file's content is checked, by looking for "verifyResult":true.
		SignClientCommandTool.main(new String[] { "127.0.0.1", "" + server.getAddress().getPort(), "app-1",
				"VERIFYCERT", stubCert, out.getPath() });
		assertTrue(new String(Files.readAllBytes(out.toPath())).contains("\"verifyResult\":true"));
	}

	private static KeyPair rsa() throws Exception {
		KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
		// Each call makes a new 1024-bit pair, so every certificate from selfSigned has its own
		// key.
		g.initialize(1024);
		return g.generateKeyPair();
	}

	private static java.security.cert.X509Certificate selfSigned(String dn, String extOid, String extValue) throws Exception {
		return selfSigned(rsa(), dn, extOid, extValue);
	}

	private static java.security.cert.X509Certificate selfSigned(KeyPair kp, String dn, String extOid, String extValue)
			throws Exception {
		X500Name name = new X500Name(dn);
		// Issuer and subject are the same name and the serial is 1. The certificate is valid from
		// one minute ago until 86400000 ms (24 hours) ahead, so small clock differences cannot
		// make it not yet valid.
		JcaX509v3CertificateBuilder b = new JcaX509v3CertificateBuilder(name, BigInteger.ONE,
				new Date(System.currentTimeMillis() - 60000), new Date(System.currentTimeMillis() + 86400000L), name,
				kp.getPublic());
		if (extOid != null) {
			// Adds a non-critical extension holding a UTF8String, which the certificate-utility
			// test reads back by OID.
			b.addExtension(new ASN1ObjectIdentifier(extOid), false, new DERUTF8String(extValue));
		}
		return new org.bouncycastle.cert.jcajce.JcaX509CertificateConverter()
				.getCertificate(b.build(new JcaContentSignerBuilder("SHA256withRSA").build(kp.getPrivate())));
	}
}
