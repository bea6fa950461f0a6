/*
 * Runs a two-party SM2 signature and checks that an ordinary verifier accepts it. Two private key
 * shares d1 and d2 are joined into one public point p. The server half signs with d2 and the
 * client's nonce point q1, and returns three values. The client finishes the signature with those
 * values, d1 and its nonce k1. The test then verifies the result as plain SM3withSM2 under the
 * MSSP provider with the public key made from p.
 */
package cn.org.bjca.mssp.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;
import java.security.PublicKey;
import java.security.Signature;

import org.bouncycastle.asn1.gm.GMObjectIdentifiers;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.math.ec.ECPoint;
import org.junit.Test;

import cn.org.bjca.mssp.msspjce.jcajce.provider.asymmetric.util.SM2Util;

public class SEMSM2UtilTest {

	@Test
	public void twoPartySm2SignatureVerifies() throws Exception {
		byte[] d1 = SEMSM2Util.generateSEMSM2PrivateKey();
		byte[] d2 = SEMSM2Util.generateSEMSM2PrivateKey();
		ECPoint p = SEMSM2Util.pack2Point(
				SEMSM2Util.generateSM2PublicKey2(d1, SEMSM2Util.generateSM2PublicKeyPoint(d2)));
		byte[] data = "待签数据".getBytes("UTF-8");
		// The digest is computed from the data and the joint point p, which is the same point the
		// verifier's public key is built from.
		BigInteger e = new BigInteger(1, SM2Util.SM3ForSignature(data, p));

		byte[] k1 = SEMSM2Util.generateSEMSM2PrivateKey();
		ECPoint q1 = SEMSM2Util.pack2Point(SEMSM2Util.calckG(k1));
		BigInteger[] rs = SEMSM2Util.serverSign(q1, new BigInteger(1, d2), e);
		byte[] sign = SEMSM2Util.clientSemSign(rs[0].toByteArray(), rs[1].toByteArray(), rs[2].toByteArray(), d1, k1);

		Signature v = Signature.getInstance("SM3withSM2", "MSSP");
		PublicKey pub = SEMSM2Util.point2PublicKey(p);
		v.initVerify(pub);
		v.update(data);
		assertTrue(v.verify(sign));
		// The encoded public key must name the sm2p256v1 curve as its algorithm parameters.
		assertEquals(GMObjectIdentifiers.sm2p256v1,
				SubjectPublicKeyInfo.getInstance(pub.getEncoded()).getAlgorithm().getParameters());
	}
}
