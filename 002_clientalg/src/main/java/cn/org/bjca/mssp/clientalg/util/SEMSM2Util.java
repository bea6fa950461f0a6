/*
 * Supports split SM2 signing on the sm2p256v1 curve. It draws random scalars below the curve
 * order, converts between points, encoded keys and JCA public keys, and passes the client steps
 * (public factor, k times G, full public key, partial and combined signatures) to ClientSecureAlg.
 * packCertReq wraps a finished signature into a certification request marked SM2 with SM3. The
 * static block registers MSSPProvider, which the lookups here that name MSSP rely on.
 */
package cn.org.bjca.mssp.clientalg.util;

import cn.org.bjca.mssp.clientalg.android.ClientSecureAlg;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.pkcs.CertificationRequest;
import org.bouncycastle.asn1.pkcs.CertificationRequestInfo;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.asn1.gm.GMObjectIdentifiers;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.jcajce.provider.asymmetric.util.ECUtil;
import cn.org.bjca.mssp.msspjce.jcajce.provider.asymmetric.util.SM2Util;
import cn.org.bjca.mssp.msspjce.jce.provider.MSSPProvider;
import org.bouncycastle.jce.spec.ECNamedCurveParameterSpec;
import org.bouncycastle.jce.spec.ECPublicKeySpec;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPoint;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.spec.X509EncodedKeySpec;

public class SEMSM2Util {
	static X9ECParameters param = GMNamedCurves.getByName("sm2p256v1");
	static ECCurve curve = param.getCurve();
	static ECPoint G = param.getG();
	static BigInteger n = param.getN();
	static {
		Security.addProvider(new MSSPProvider());
	}

	/**
	 * Uses rejection sampling: it draws bytes*8 random bits and retries until the value lies in 1
	 * to n-1.
	 */
	public static BigInteger genRandom(int bytes) {
		BigInteger d = BigInteger.ZERO;
		do {
			d = new BigInteger(bytes * 8, new SecureRandom());
		} while (d.equals(BigInteger.ZERO) || d.compareTo(n) >= 0);
		return d;
	}

	public static byte[] generateSEMSM2PrivateKey() {
		BigInteger d = BigInteger.ZERO;

		do {
			d = new BigInteger(256, new SecureRandom());
		} while (d.equals(BigInteger.ZERO) || d.compareTo(n) >= 0);
		// The result is usually 32 bytes. It becomes 33 when the top bit is set, because
		// toByteArray adds a sign byte, and it is shorter when leading bytes are zero.
		return EncodeUtil.bigInteger2ByteArray(d);
	}

	public static PublicKey point2PublicKey(ECPoint p) throws Exception {
		ECNamedCurveParameterSpec spec2 = new ECNamedCurveParameterSpec(
				"sm2p256v1", curve, G, param.getN());
		ECPublicKeySpec spec = new ECPublicKeySpec(p, spec2);

		// Uses the default EC key factory with explicit curve parameters, unlike toPublicKey,
		// which asks MSSP.
		PublicKey pub = KeyFactory.getInstance("EC").generatePublic(spec);

		return pub;
	}

	public static ECPoint pack2Point(byte[] data) throws Exception {
		return curve.decodePoint(data);
	}

	public static byte[] generateSM2PublicKeyPoint(byte[] d) {
		/* d is [1,n-1] */
		return ClientSecureAlg.calcClientSM2PublicFactor(d);
	}

	public static byte[] calckG(byte[] k) {
		return ClientSecureAlg.calcPoint4Sign(k);
	}

	public static byte[] calcP(byte[] dc, byte[] ps) {

		return ClientSecureAlg.calcFullPublic(dc, ps);
	}

	public static PublicKey toPublicKey(byte[] ecPub) throws Exception {
		X509EncodedKeySpec spec = new X509EncodedKeySpec(ecPub);

		PublicKey pub = KeyFactory.getInstance("EC", "MSSP").generatePublic(
				spec);
		return pub;
	}

	public static ECPoint getPoint(PublicKey pub) throws Exception {
		// The key is converted to BouncyCastle parameters and must be an EC public key for the
		// cast to hold.
		ECPublicKeyParameters key = (ECPublicKeyParameters) ECUtil
				.generatePublicKeyParameter(pub);
		ECPoint P = key.getQ();
		return P;
	}

	public static byte[] clientSemSign(byte[] br, byte[] bs2, byte[] bs3,
			byte[] bk1, byte[] bd1) {
		return ClientSecureAlg.combineSM2Sign(br, bs2, bs3, bk1, bd1);
	}

	public static byte[] packCertReq(byte[] tbs, byte[] signedData)
			throws Exception {

		ASN1Sequence asq = (ASN1Sequence) ASN1Sequence.fromByteArray(tbs);
		CertificationRequestInfo cri = CertificationRequestInfo.getInstance(asq);
		CertificationRequest cr = new CertificationRequest(cri,
				new AlgorithmIdentifier(GMObjectIdentifiers.sm2sign_with_sm3),
				new DERBitString(signedData));
		return cr.getEncoded();
	}

	public static boolean verify(PublicKey pub, byte[] signed, byte[] hash)
			throws Exception {
		return SM2Util.verify(pub, signed, hash);
	}

	public static byte[] sm3ForSM2(PublicKey pub, byte[] data) throws Exception {
		ECPoint P = getPoint(pub);
		return SM2Util.SM3ForSignature(data, P);
	}

	/**
	 * 
	 * @param Q1
	 *            SM2公钥因子
	 * @param dc
	 *            用户私钥分片
	 * @param e
	 *            SM3哈希值
	 * @return 返回(r, s2, s3)
	 */
	public static byte[][] semsign2(byte[] Q1, byte[] dc, byte[] e)
			throws Exception {
		/* 求k2、k3 */
		byte[] k2 = genRandom(32).toByteArray();
		// k2 and k3 are signed toByteArray forms, so each may be 33 bytes with a sign byte, or
		// shorter than 32 when leading bytes are zero.
		byte[] k3 = genRandom(32).toByteArray();
		byte[] rs = ClientSecureAlg.semsign2(Q1, dc, e, k2, k3);
		// The native result is read as three 33-byte fields, r, s2 and s3, at offsets 0, 33 and
		// 66, so it must hold at least 99 bytes.
		byte[] ar = new byte[33];
		System.arraycopy(rs, 0, ar, 0, 33);

		byte[] as2 = new byte[33];
		System.arraycopy(rs, 33, as2, 0, 33);

		byte[] as3 = new byte[33];
		System.arraycopy(rs, 66, as3, 0, 33);
		// Each field is re-read as unsigned and re-encoded, which drops surplus leading zeros. A
		// field of 0x00 followed by 32 bytes starting 0x7F shrinks to 32 bytes, while one whose
		// second byte is 0x80 stays at 33.
		return new byte[][] { new BigInteger(1, ar).toByteArray(),
				new BigInteger(1, as2).toByteArray(),
				new BigInteger(1, as3).toByteArray() };
	}
}
