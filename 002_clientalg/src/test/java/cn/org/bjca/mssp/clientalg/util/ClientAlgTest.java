/*
 * Exercises the client algorithm helpers against the MSSP provider registered once for the class:
 * SM3 hashing and the error for an unsupported digest, SM2 key generation, the one-time-password
 * envelope in SymKeyUtil, PIN envelopes, and packing separately signed TBS bytes into PKCS#10
 * requests for RSA and SM2.
 */
package cn.org.bjca.mssp.clientalg.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Security;
import java.security.Signature;
import java.security.interfaces.ECPublicKey;

import javax.crypto.Cipher;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.gm.GMObjectIdentifiers;
import org.bouncycastle.asn1.oiw.OIWObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.CertificationRequestInfo;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.operator.jcajce.JcaContentVerifierProviderBuilder;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;
import org.bouncycastle.util.encoders.Hex;
import org.junit.BeforeClass;
import org.junit.Test;

import cn.org.bjca.mssp.msspjce.jce.provider.MSSPProvider;

public class ClientAlgTest {

	@BeforeClass
	public static void provider() {
		Security.addProvider(new MSSPProvider());
	}

	@Test
	public void sm3AndUnsupportedHash() {
		// Known SM3 digest of abc; the MD5 call must then throw with the algorithm name in its
		// message.
		assertEquals("66c7f0f462eeedd9d1f2d46bdc10e4e24167c4875cf2f7a2297da02b8f4ba8e0",
				Hex.toHexString(CipherUtil.hash("SM3", "abc".getBytes())));
		try {
			CipherUtil.hash("MD5", new byte[1]);
			fail();
		} catch (RuntimeException e) {
			assertTrue(e.getMessage().contains("MD5"));
		}
	}

	@Test
	public void sm2KeyPairIsOnSm2Curve() throws Exception {
		KeyPairGenerator g = KeyPairGenerator.getInstance("SM2", "MSSP");
		g.initialize(256);
		ECPublicKey pub = (ECPublicKey) g.generateKeyPair().getPublic();
		// Equal group orders show the key was made on sm2p256v1, even though only a plain key size
		// of 256 was passed.
		assertEquals(GMNamedCurves.getByName("sm2p256v1").getN(), pub.getParams().getOrder());
	}

	@Test
	public void otpEnvelopeRoundTrip() throws Exception {
		KeyPairGenerator g = KeyPairGenerator.getInstance("SM2", "MSSP");
		g.initialize(256);
		KeyPair exchange = g.generateKeyPair();
		byte[] otp = SymKeyUtil.GenRandomKey(32);
		assertEquals(32, otp.length);
		byte[] data = "secretB".getBytes();

		// Builds the envelope by hand: SHA1(otp) gives 20 bytes, of which the first 16 key a
		// symmetric encryption of SHA1(data) followed by data, and that cipher text is then
		// SM2-encrypted to the exchange public key.
		byte[] key = new byte[16];
		System.arraycopy(CipherUtil.hash("SHA1", otp), 0, key, 0, 16);
		byte[] hash = CipherUtil.hash("SHA1", data);
		byte[] inner = new byte[hash.length + data.length];
		System.arraycopy(hash, 0, inner, 0, hash.length);
		System.arraycopy(data, 0, inner, hash.length, data.length);
		Cipher sm2 = Cipher.getInstance("SM2", "MSSP");
		sm2.init(Cipher.ENCRYPT_MODE, exchange.getPublic());
		byte[] env = sm2.doFinal(SymKeyUtil.encrypt(key, inner));

		byte[] pri = exchange.getPrivate().getEncoded();
		// decryptByOTP must undo both layers given the private key and the matching otp; a fresh
		// random otp yields a different inner key and must be rejected with the message otp not
		// match.
		assertArrayEquals(data, SymKeyUtil.decryptByOTP(otp, env, pri));
		try {
			SymKeyUtil.decryptByOTP(SymKeyUtil.GenRandomKey(32), env, pri);
			fail();
		} catch (Exception e) {
			assertEquals("otp not match", e.getMessage());
		}
		// SM2 encryption is randomised, so only the length of encryptByOTP's output is compared
		// with the hand-built envelope.
		assertEquals(env.length, SymKeyUtil.encryptByOTP(otp, data).length);
	}

	@Test
	public void encPinIsRandomisedSm2Envelope() throws Exception {
		String a = SymKeyUtil.encPin("123456");
		String b = SymKeyUtil.encPin("123456");
		// The same PIN must give different output on each call.
		assertNotEquals(a, b);
		// The decoded length does not depend on the randomness, so it can be asserted exactly.
		assertEquals(32 + 97, EncodeUtil.base64Decode(a).length);
	}

	@Test
	public void rsaCertReqPacking() throws Exception {
		KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
		g.initialize(1024);
		KeyPair kp = g.generateKeyPair();
		// The TBS is a PKCS#10 CertificationRequestInfo signed on its own; packCertReq must attach
		// the signature and the algorithm identifier named by the string, and the parsed request
		// must then verify.
		byte[] tbs = new CertificationRequestInfo(new X500Name("CN=rsa"),
				SubjectPublicKeyInfo.getInstance(kp.getPublic().getEncoded()), null).getEncoded();
		Signature s = Signature.getInstance("SHA1withRSA");
		s.initSign(kp.getPrivate());
		s.update(tbs);
		PKCS10CertificationRequest req = new PKCS10CertificationRequest(ASymUtil.packCertReq(tbs, s.sign(), "SHA1withRSA"));
		// SHA1withRSA must map to the OIW sha1WithRSA identifier.
		assertEquals(OIWObjectIdentifiers.sha1WithRSA, req.getSignatureAlgorithm().getAlgorithm());
		assertTrue(req.isSignatureValid(new JcaContentVerifierProviderBuilder().build(req.getSubjectPublicKeyInfo())));
		// A second digest shows the identifier follows the name passed in.
		s = Signature.getInstance("SHA256withRSA");
		s.initSign(kp.getPrivate());
		s.update(tbs);
		req = new PKCS10CertificationRequest(ASymUtil.packCertReq(tbs, s.sign(), "SHA256withRSA"));
		assertTrue(req.isSignatureValid(new JcaContentVerifierProviderBuilder().build(req.getSubjectPublicKeyInfo())));
	}

	@Test
	public void sm2CertReqPacking() throws Exception {
		KeyPairGenerator g = KeyPairGenerator.getInstance("SM2", "MSSP");
		g.initialize(256);
		KeyPair kp = g.generateKeyPair();
		byte[] tbs = new CertificationRequestInfo(new X500Name("CN=sm2"),
				SubjectPublicKeyInfo.getInstance(kp.getPublic().getEncoded()), null).getEncoded();
		Signature s = Signature.getInstance("SM2", "MSSP");
		s.initSign(kp.getPrivate());
		s.update(tbs);
		byte[] sig = s.sign();
		// The provider's SM2 signature over tbs must verify against the digest SEMSM2Util
		// computes, so both derive Z and e the same way.
		assertTrue(SEMSM2Util.verify(kp.getPublic(), sig, SEMSM2Util.sm3ForSM2(kp.getPublic(), tbs)));
		// Rebuilding a public key from the bare point must give the same encoding.
		assertArrayEquals(kp.getPublic().getEncoded(), SEMSM2Util.point2PublicKey(
				((org.bouncycastle.jce.interfaces.ECPublicKey) kp.getPublic()).getQ()).getEncoded());
		PKCS10CertificationRequest req = new PKCS10CertificationRequest(SEMSM2Util.packCertReq(tbs, sig));
		// The packed request must carry sm2sign_with_sm3 and verify through the MSSP provider.
		assertEquals(GMObjectIdentifiers.sm2sign_with_sm3, req.getSignatureAlgorithm().getAlgorithm());
		assertTrue(req.isSignatureValid(new JcaContentVerifierProviderBuilder().setProvider("MSSP")
				.build(req.getSubjectPublicKeyInfo())));
	}
}
