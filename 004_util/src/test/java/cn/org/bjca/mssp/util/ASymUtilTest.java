/*
 * Tests split-key RSA helpers. A 1024-bit key pair is generated once with a client secret; the
 * first result is the counterpart of that secret, and the second is the X.509-encoded public key.
 * Signatures and decryptions are computed in two halves, one from each part, then combined. The
 * combined results must pass ordinary RSA verification or equal the original plaintext, and
 * certificate requests signed the same way must give a valid PKCS#10.
 */
package cn.org.bjca.mssp.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.pkcs.CertificationRequestInfo;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.operator.jcajce.JcaContentVerifierProviderBuilder;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;
import org.junit.BeforeClass;
import org.junit.Test;

public class ASymUtilTest {

	private static final byte[] SECRET = "11223344".getBytes();

	private static byte[] serverPart;

	private static byte[] pub;

	@BeforeClass
	public static void splitKey() throws Exception {
		// Index 0 is paired with SECRET in every two-party operation, and index 1 is the public
		// key every check uses.
		byte[][] kp = ASymUtil.genRSAKeyPair(1024, SECRET);
		serverPart = kp[0];
		pub = kp[1];
	}

	private static PublicKey publicKey() throws Exception {
		return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(pub));
	}

	@Test
	public void twoPartySignatureVerifies() throws Exception {
		byte[] data = "待签数据".getBytes("UTF-8");
		byte[] hash = MessageDigest.getInstance("SHA-256").digest(data);
		// Both partial signatures are made over the SHA-256 hash while the verifier hashes the raw
		// data, so the combined value must be a standard SHA256withRSA signature.
		byte[] ss = ASymUtil.semSign("SHA256withRSA", serverPart, pub, hash);
		byte[] cs = ASymUtil.semSign("SHA256withRSA", SECRET, pub, hash);

		Signature v = Signature.getInstance("SHA256withRSA");
		v.initVerify(publicKey());
		v.update(data);
		assertTrue(v.verify(ASymUtil.combileRSASign(cs, ss, pub)));
	}

	@Test
	public void clientSignCertReqGivesVerifyingP10() throws Exception {
		byte[] tbs = new CertificationRequestInfo(new X500Name("CN=张三,O=BJCA"),
				SubjectPublicKeyInfo.getInstance(pub), new DERSet()).getEncoded();
		byte[] ss = ASymUtil.semSign("SHA256withRSA", serverPart, pub, MessageDigest.getInstance("SHA-256").digest(tbs));

		// The algorithm name is accepted in both lowercase and mixed case, while an MD5 algorithm
		// is rejected with a RuntimeException saying it is not supported.
		PKCS10CertificationRequest p10 = new PKCS10CertificationRequest(
				ASymUtil.clientSignCertReq(tbs, ss, SECRET, pub, "sha256withrsa"));
		assertTrue(p10.isSignatureValid(new JcaContentVerifierProviderBuilder().build(p10.getSubjectPublicKeyInfo())));
		p10 = new PKCS10CertificationRequest(ASymUtil.clientSignCertReq(tbs, ss, SECRET, pub, "SHA256WithRSA"));
		assertTrue(p10.isSignatureValid(new JcaContentVerifierProviderBuilder().build(p10.getSubjectPublicKeyInfo())));
		try {
			ASymUtil.clientSignCertReq(tbs, ss, SECRET, pub, "md5withrsa");
			fail();
		} catch (RuntimeException e) {
			assertTrue(e.getMessage().contains("not support"));
		}
	}

	@Test
	public void twoPartyDecryption() throws Exception {
		byte[] plain = "PIN:123456".getBytes();
		Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		c.init(Cipher.ENCRYPT_MODE, publicKey());
		byte[] enc = c.doFinal(plain);

		// Each part decrypts partially; combineDecrypt merges the two halves and must return
		// exactly the original plaintext, padding removed.
		byte[] d1 = ASymUtil.decPart(enc, serverPart, publicKey());
		byte[] d2 = ASymUtil.decPart(enc, SECRET, publicKey());
		assertArrayEquals(plain, ASymUtil.combineDecrypt(d1, d2, publicKey()));
		try {
			// Three bytes are too short to hold a PKCS#1 padding block, so unPKCS11Padding must
			// throw with a message about the block type.
			ASymUtil.unPKCS11Padding(new byte[] { 1, 2, 3 });
			fail();
		} catch (Exception e) {
			assertTrue(e.getMessage().contains("block type"));
		}
	}
}
