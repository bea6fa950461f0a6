/*
 * Stand-in for the native library libclientalg.so behind cn.org.bjca.mssp.clientalg.android.ClientSecureAlg: a
 * Robolectric shadow that computes the client half of the two-party RSA and SM2 signatures in Java, with the same
 * formulas as the server half of 004 (cn.org.bjca.mssp.util.ASymUtil, SEMSM2Util). The library is not loaded.
 */
package cn.org.bjca.stubs;

import java.math.BigInteger;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.math.ec.ECPoint;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import cn.org.bjca.mssp.util.ASymUtil;
import cn.org.bjca.mssp.util.SEMSM2Util;

@Implements(className = "cn.org.bjca.mssp.clientalg.android.ClientSecureAlg")
public class ShadowClientSecureAlg {

	private static final X9ECParameters SM2 = GMNamedCurves.getByName("sm2p256v1");

	/**
	 * Robolectric runs this empty body in place of the class's own static initializer, so none of
	 * the code in that initializer runs while this shadow is in use.
	 */
	@Implementation
	protected static void __staticInitializer__() {
	}

	@Implementation
	protected static byte[] clientSHA1withRSA(byte[] pri, byte[] pub, byte[] hash, int bits) throws Exception {
		return ASymUtil.semSign("SHA1withRSA", pri, pub, hash);
	}

	@Implementation
	protected static byte[] clientSHA256withRSA(byte[] pri, byte[] pub, byte[] hash, int bits) throws Exception {
		return ASymUtil.semSign("SHA256withRSA", pri, pub, hash);
	}

	@Implementation
	protected static byte[] combineRSASign(byte[] cs, byte[] ss, byte[] pub) {
		return ASymUtil.combileRSASign(cs, ss, pub);
	}

	@Implementation
	protected static byte[] calcClientSM2PublicFactor(byte[] d) {
		return SEMSM2Util.generateSM2PublicKeyPoint(scalar(d).toByteArray());
	}

	@Implementation
	protected static byte[] calcPoint4Sign(byte[] k) {
		return SM2.getG().multiply(scalar(k)).normalize().getEncoded(false);
	}

	@Implementation
	protected static byte[] combineSM2Sign(byte[] br, byte[] bs2, byte[] bs3, byte[] bk1, byte[] bd1) {
		return SEMSM2Util.clientSemSign(br, bs2, bs3, scalar(bd1).toByteArray(), scalar(bk1).toByteArray());
	}

	@Implementation
	protected static byte[] semsign2(byte[] q1, byte[] dc, byte[] e, byte[] k2, byte[] k3) {
		BigInteger n = SM2.getN(), d2 = scalar(dc), bk2 = scalar(k2), bk3 = scalar(k3);
		ECPoint p = SM2.getCurve().decodePoint(q1).multiply(bk2).add(SM2.getG().multiply(bk3)).normalize();
		BigInteger r = p.getAffineXCoord().toBigInteger().add(new BigInteger(1, e)).mod(n);
		byte[] out = new byte[99];
		BigInteger[] parts = { r, d2.multiply(bk2).mod(n), d2.multiply(r.add(bk3)).mod(n) };
		for (int i = 0; i < 3; i++) {
			byte[] b = parts[i].toByteArray();
			System.arraycopy(b, 0, out, 33 * i + 33 - b.length, b.length);
		}
		return out;
	}

	private static BigInteger scalar(byte[] b) {
		return new BigInteger(1, b).mod(SM2.getN());
	}
}
