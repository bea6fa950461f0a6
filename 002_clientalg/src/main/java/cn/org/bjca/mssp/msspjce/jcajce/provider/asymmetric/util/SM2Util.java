/*
 * Computes the SM2 digest e = SM3(Z || data) and checks an SM2 signature against such a digest,
 * both on the sm2p256v1 curve held in SM2. Z hashes the bit length of a fixed user ID, the ID
 * itself, the curve coefficients a and b, the base point and the signer's public point, each
 * coordinate padded to 32 bytes.
 */
package cn.org.bjca.mssp.msspjce.jcajce.provider.asymmetric.util;

import java.math.BigInteger;
import java.security.PublicKey;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.digests.SM3Digest;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.jcajce.provider.asymmetric.util.ECUtil;
import org.bouncycastle.math.ec.ECPoint;

/**
 * SM2 helpers over Bouncy Castle: the SM3 hash with the signer's Z value, and the verification
 * of an SM2 signature over a given hash.
 */
public class SM2Util {

	private static final byte[] USER_ID = "1234567812345678".getBytes();
	private static final X9ECParameters SM2 = GMNamedCurves.getByName("sm2p256v1");

	public static byte[] SM3ForSignature(byte[] data, ECPoint P) {
		// Re-decodes P on the SM2 curve object and normalizes it, so the affine coordinates read
		// below are defined even if P came from another curve instance.
		ECPoint q = SM2.getCurve().decodePoint(P.getEncoded(false)).normalize();
		SM3Digest d = new SM3Digest();
		// The 16-byte ID gives 128 bits, written big-endian as the two bytes 0x00 and 0x80.
		int bits = USER_ID.length * 8;
		d.update((byte) (bits >> 8));
		d.update((byte) bits);
		d.update(USER_ID, 0, USER_ID.length);
		for (BigInteger v : new BigInteger[] { SM2.getCurve().getA().toBigInteger(), SM2.getCurve().getB().toBigInteger(),
				SM2.getG().getAffineXCoord().toBigInteger(), SM2.getG().getAffineYCoord().toBigInteger(),
				q.getAffineXCoord().toBigInteger(), q.getAffineYCoord().toBigInteger() }) {
			byte[] b = fixed32(v);
			d.update(b, 0, b.length);
		}
		byte[] z = new byte[32];
		d.doFinal(z, 0);
		// doFinal resets the SM3 state, so the same object now starts the second hash, over Z
		// followed by the data.
		d.update(z, 0, z.length);
		d.update(data, 0, data.length);
		byte[] e = new byte[32];
		d.doFinal(e, 0);
		return e;
	}

	public static boolean verify(PublicKey pub, byte[] a, byte[] b) throws Exception {
		// Takes signature and hash in either order: whichever argument parses as a two-element DER
		// SEQUENCE is the signature, with a checked first.
		byte[] sign = isSequence(a) ? a : b;
		byte[] hash = sign == a ? b : a;
		ECPoint q = ((ECPublicKeyParameters) ECUtil.generatePublicKeyParameter(pub)).getQ();
		q = SM2.getCurve().decodePoint(q.getEncoded(false));
		ASN1Sequence seq = ASN1Sequence.getInstance(sign);
		BigInteger r = ASN1Integer.getInstance(seq.getObjectAt(0)).getValue();
		BigInteger s = ASN1Integer.getInstance(seq.getObjectAt(1)).getValue();
		BigInteger n = SM2.getN();
		// r and s must lie in [1, n-1]; anything else fails before any point arithmetic.
		if (r.signum() <= 0 || r.compareTo(n) >= 0 || s.signum() <= 0 || s.compareTo(n) >= 0) {
			return false;
		}
		BigInteger t = r.add(s).mod(n);
		if (t.signum() == 0) {
			return false;
		}
		// Computes s*G + t*Q; the signature holds when (e + x1) mod n equals r, with e read as an
		// unsigned big-endian integer.
		ECPoint p = SM2.getG().multiply(s).add(q.multiply(t)).normalize();
		return new BigInteger(1, hash).add(p.getAffineXCoord().toBigInteger()).mod(n).equals(r);
	}

	private static boolean isSequence(byte[] v) {
		try {
			return v.length > 0 && v[0] == 0x30 && ASN1Sequence.getInstance(v).size() == 2;
		} catch (Exception e) {
			return false;
		}
	}

	private static byte[] fixed32(BigInteger v) {
		byte[] b = v.toByteArray();
		byte[] out = new byte[32];
		int len = Math.min(b.length, 32);
		// Right-aligns the value in 32 bytes: a 33-byte toByteArray result loses its leading sign
		// byte, a 31-byte one gets a zero byte in front.
		System.arraycopy(b, b.length - len, out, 32 - len, len);
		return out;
	}
}
