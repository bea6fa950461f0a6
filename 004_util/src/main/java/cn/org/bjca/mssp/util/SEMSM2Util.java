/*
 * Performs arithmetic on the SM2 curve sm2p256v1 for signing with a key split into a client share
 * d1 and a server share d2. The public key is built from share inverses. The server produces
 * partial values r, s2 and s3, and the client completes s and DER-encodes (r, s). The static
 * curve, base point G and order n are shared by every method. There are also conversions between
 * encoded points, ECPoint and PublicKey, and a method that wraps a request body and its signature
 * into an SM2-with-SM3 PKCS#10 request.
 */
package cn.org.bjca.mssp.util;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.pkcs.CertificationRequest;
import org.bouncycastle.asn1.pkcs.CertificationRequestInfo;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.asn1.gm.GMObjectIdentifiers;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.jcajce.provider.asymmetric.util.ECUtil;
import cn.org.bjca.mssp.msspjce.jce.provider.MSSPProvider;
import org.bouncycastle.jce.spec.ECNamedCurveParameterSpec;
import org.bouncycastle.jce.spec.ECPublicKeySpec;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPoint;

import java.io.IOException;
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
	
	static{
		Security.addProvider(new MSSPProvider());
	}
	
	/**
	 * Uses rejection sampling. It draws bytes*8 random bits and redraws while the value is zero or
	 * at least n, so the result lies in [1, n-1]. With bytes = 32, each candidate is below 2^256.
	 */
	public static BigInteger genRandom(int bytes){
		 BigInteger d = BigInteger.ZERO ;
		 do{
			 d = new BigInteger(bytes * 8 , new SecureRandom());
		 }while(d.equals(BigInteger.ZERO) || d.compareTo(n) >= 0);
		 return d;
	}
	
	/**
	 * Same sampling as genRandom(32), returned as bytes through EncodeUtil.
	 */
	public static byte[] generateSEMSM2PrivateKey(){
		 BigInteger d = BigInteger.ZERO ;
		 do{
			 d = new BigInteger(256 , new SecureRandom());
		 }while(d.equals(BigInteger.ZERO) || d.compareTo(n) >= 0);
		 return EncodeUtil.bigInteger2ByteArray(d);
	}
	
	public static PublicKey point2PublicKey(ECPoint p) throws Exception{
		ECNamedCurveParameterSpec spec2 = new ECNamedCurveParameterSpec("sm2p256v1", 
				curve,
				G,param.getN());
		ECPublicKeySpec spec = new ECPublicKeySpec(p, spec2);
		PublicKey pub = KeyFactory.getInstance("EC").generatePublic(spec);
		return pub;
	}
	
	public static ECPoint pack2Point(byte[] data) throws Exception{
		return curve.decodePoint(data);
	}
	
	/**
	 * Computes d^-1·G rather than d·G. modInverse throws ArithmeticException when d is a multiple
	 * of n. The uncompressed encoding here is 65 bytes: 0x04, then X, then Y.
	 */
	public static byte[] generateSM2PublicKeyPoint(byte[] d) {
		BigInteger bd = EncodeUtil.byteArray2BigInteger(d);
		ECPoint P = G.multiply(bd.modInverse(n)).normalize();
		return P.getEncoded(false);
	}
	
	public static byte[] calckG(byte[] k) {
		BigInteger bd = EncodeUtil.byteArray2BigInteger(k);
		ECPoint P = G.multiply(bd).normalize();
		return P.getEncoded(false);
	}
	/**
	 * Expects DER X.509 SubjectPublicKeyInfo bytes and parses them with the MSSP EC key factory.
	 */
	public static PublicKey toPublicKey(byte[] ecPub) throws Exception{
		X509EncodedKeySpec spec = new X509EncodedKeySpec(ecPub);
		PublicKey pub = KeyFactory.getInstance("EC","MSSP").generatePublic(spec);
		return pub;
	}
	public static ECPoint getPoint(PublicKey pub) throws Exception {
		ECPublicKeyParameters key = (ECPublicKeyParameters) ECUtil.generatePublicKeyParameter(pub);
		ECPoint P = key.getQ();
		return P;
	}
	/**
	 * Returns P = d1^-1·P2 − G, where P2 is decoded from serverpub2 and clientd is read as
	 * unsigned.
	 */
	public static byte[] generateSM2PublicKey2(byte[] clientd , byte[] serverpub2) {
		BigInteger d1 = new BigInteger(1, clientd);
		ECPoint P2 = curve.decodePoint(serverpub2);
		ECPoint P = P2.multiply(d1.modInverse(n)).subtract(G).normalize();
		return P.getEncoded(false);
	}
	
	/**
	 * Uses fresh k2 and k3 on each call. r = (x + e) mod n, where x is the affine x-coordinate of
	 * k2·Q1 + k3·G. Then s2 = d2·k2 mod n and s3 = d2·(r + k3) mod n.
	 */
	public static BigInteger[] serverSign(ECPoint Q1, BigInteger d2, BigInteger e){
		BigInteger k2 = genRandom(32);
		BigInteger k3 = genRandom(32);
		ECPoint p = Q1.multiply(k2).add(G.multiply(k3)).normalize();
		BigInteger r = p.getAffineXCoord().toBigInteger().add(e).mod(n);
		BigInteger s2 = d2.multiply(k2).mod(n);
		BigInteger s3 = d2.multiply(r.add(k3)).mod(n);
		return new BigInteger[]{r,s2,s3};
	}
	
	public static byte[][] serverSemSign(byte[] q1, byte[] dsem, byte[] hash){
		ECPoint Q1 = curve.decodePoint(q1);
		BigInteger e = EncodeUtil.byteArray2BigInteger(hash);
		BigInteger d2 = EncodeUtil.byteArray2BigInteger(dsem);
		BigInteger[] semsign = serverSign(Q1,d2,e);
		 byte[] r = EncodeUtil.bigInteger2ByteArray(semsign[0]);
		 byte[] s2 = EncodeUtil.bigInteger2ByteArray(semsign[1]);
		 byte[] s3 = EncodeUtil.bigInteger2ByteArray(semsign[2]);
		 return new byte[][]{r,s2,s3};
	}
	
	/**
	 * s = (d1·k1·s2 + d1·s3 − r) mod n. BigInteger.mod never returns a negative value, so a
	 * negative sum wraps into [0, n). The result is DER SEQUENCE { INTEGER r, INTEGER s }.
	 */
	public static byte[] clientSemSign(byte[] br,byte[] bs2,byte[] bs3,
			byte[] bd1, byte[] bk1){
		BigInteger r = EncodeUtil.byteArray2BigInteger(br); 
		BigInteger s2 = EncodeUtil.byteArray2BigInteger(bs2);
		BigInteger s3 = EncodeUtil.byteArray2BigInteger(bs3);
		BigInteger d1 = EncodeUtil.byteArray2BigInteger(bd1);
		BigInteger k1 = EncodeUtil.byteArray2BigInteger(bk1);
		BigInteger s = d1.multiply(k1).multiply(s2).add(
	    		          d1.multiply(s3)).subtract(r).mod(n);
	    ASN1EncodableVector aev = new ASN1EncodableVector();
	    aev.add(new ASN1Integer(r));
	    aev.add(new ASN1Integer(s));
	    ASN1Sequence seq = new DERSequence(aev);
	    try {
			return seq.getEncoded();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * tbs must be a DER-encoded CertificationRequestInfo. signedData is placed unchanged in a BIT
	 * STRING with zero pad bits.
	 */
	public static byte[] packCertReq(byte[] tbs,byte[] signedData) throws Exception{
		ASN1Sequence asq = (ASN1Sequence) ASN1Sequence.fromByteArray(tbs);
		CertificationRequestInfo cri = CertificationRequestInfo.getInstance(asq);
		CertificationRequest cr = new CertificationRequest(cri, 
				new AlgorithmIdentifier(GMObjectIdentifiers.sm2sign_with_sm3), new DERBitString(signedData));
		return cr.getEncoded();
	}

}
