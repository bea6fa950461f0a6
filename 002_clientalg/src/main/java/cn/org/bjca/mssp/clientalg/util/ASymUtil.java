/*
 * Builds the client share of a split RSA signature and wraps signatures into certification
 * requests. semSign picks the scheme from the algorithm name. For RSA it takes the hash name
 * before "with", and rsaSignHash reads the modulus size from the public key and hands a bare hash
 * to the native signer. combileRSASign merges the two signature shares natively, and packCertReq
 * puts the final signature around the request body.
 */
package cn.org.bjca.mssp.clientalg.util;

import cn.org.bjca.mssp.clientalg.android.ClientSecureAlg;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.oiw.OIWObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.CertificationRequest;
import org.bouncycastle.asn1.pkcs.CertificationRequestInfo;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

public class ASymUtil {

	/**
	 * 
	 * @param alg
	 *            算法
	 * @param dsem
	 *            SEM端 私钥分片
	 * @param pub
	 *            用户公钥
	 * @param tbs
	 *            格式内附信息的hash
	 * @return 客户端给出的部分签名
	 */
	public static byte[] semSign(String alg, byte[] dsem, byte[] pub, byte[] tbs)
			throws Exception {

		// Any name ending in rsa, in any case, takes the RSA path. Only sm2, in any case, takes
		// the SM2 path, and every other name throws.
		if (alg.toLowerCase().endsWith("rsa")) {
			return rsaSemSign(alg, dsem, pub, tbs);
		}else if(alg.equalsIgnoreCase("sm2")){
			return sm2SemSign(dsem,tbs);
		} else {
			throw new RuntimeException("unsupport signalg:" + alg);
		}
	}

	private static byte[] rsaSemSign(String alg, byte[] dsem, byte[] pub,
			byte[] tbs) throws Exception {
		// split ignores case. "sha256withRSA" and "SHA256WITHRSA" both give the hash name
		// before "with", which rsaSignHash then checks.
		String[] algs = alg.split("(?i)with");
		String hashAlg = algs[0];
		return rsaSignHash(hashAlg, tbs, dsem, pub);
	}

	// sm2 semsign
	private static byte[] sm2SemSign(byte[] dsem ,byte[] tbs) throws Exception {
		return new byte[0];
	}

	/**
	 * Accepts either a bare hash or one that already carries the fixed header, telling them apart
	 * by length: 20 or 35 bytes for sha1, 32 or 51 for sha256. A bare hash gets the 15- or 19-byte
	 * header prepended, and any other length throws.
	 */
	private static byte[] packDigestInfo(String alg, byte[] hash) {
		if (alg.equalsIgnoreCase("sha1")) {
			if (hash.length == 20) {
				byte[] sha1Head = EncodeUtil
						.bigInteger2ByteArray(new BigInteger(
								"3021300906052b0e03021a05000414", 16));
				byte[] h = new byte[35];
				System.arraycopy(sha1Head, 0, h, 0, 15);
				System.arraycopy(hash, 0, h, 15, 20);
				return h;
			} else if (hash.length == 35) {
				return hash;
			} else
				throw new RuntimeException("hash length error,length="
						+ hash.length);
		} else if (alg.equalsIgnoreCase("sha256")) {
			if (hash.length == 32) {
				byte[] sha1Head = EncodeUtil
						.bigInteger2ByteArray(new BigInteger(
								"3031300d060960864801650304020105000420", 16));
				byte[] h = new byte[51];
				System.arraycopy(sha1Head, 0, h, 0, 19);
				System.arraycopy(hash, 0, h, 19, 32);
				return h;
			} else if (hash.length == 51) {
				return hash;
			} else
				throw new RuntimeException("hash length error,length="
						+ hash.length);

		} else {
			throw new RuntimeException("hash alg not support");
		}
	}

	/**
	 * Builds a block one byte shorter than the modulus: 0x01, a run of 0xFF, one 0x00, then the
	 * data. For 2048 bits and 51 data bytes, flen is 255, indexes 1 to 202 hold 0xFF, index 203
	 * holds 0x00 and the data fills 204 to 254.
	 */
	private static byte[] pkcs1EncodingForSign(byte[] t1, int keybits) {
		int rlen = t1.length;
		int flen = (keybits + 7) / 8 - 1;
		if (rlen >= flen) {
			throw new RuntimeException("input data to padding too long,keysize="
					+ flen + " , datalen=" + rlen);
		}
		byte[] block = new byte[flen];
		block[0] = (byte) 0x01;
		for (int i = 1; i != block.length - rlen - 1; i++) {
			block[i] = (byte) 0xFF;
		}
		block[block.length - rlen - 1] = 0x00;
		System.arraycopy(t1, 0, block, block.length - rlen, rlen);
		return block;

	}

	private static byte[] rsaSignHash(String hashAlg, byte[] hash, byte[] pri,
			byte[] pub) {

		X509EncodedKeySpec spec = new X509EncodedKeySpec(pub);

		PublicKey publicKey = null;
		try {
			// The public key must be an X.509 SubjectPublicKeyInfo encoding of an RSA key; parsing
			// errors are rethrown unchecked.
			publicKey = KeyFactory.getInstance("RSA").generatePublic(spec);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		RSAPublicKey rsapub = (RSAPublicKey) publicKey;
		// The modulus bit length, not its byte length, is what the native signer receives as the
		// key size.
		BigInteger n = rsapub.getModulus();

		if (hashAlg.equalsIgnoreCase("sha1")) {
			byte[] sha1data = null;
			if (!(hash.length == 20 || hash.length == 35))
				throw new RuntimeException("sha1 hash length must  20");
			if (hash.length == 20)
				sha1data = hash;
			else if (hash.length == 35) {
				sha1data = new byte[20];
				System.arraycopy(hash, 15, sha1data, 0, 20);
			}

			return ClientSecureAlg.clientSHA1withRSA(pri, pub, sha1data,
					n.bitLength());
		} else if (hashAlg.equalsIgnoreCase("sha256")) {
			byte[] sha256data = null;
			if (!(hash.length == 32 || hash.length == (32 + 19))) {
				 throw new RuntimeException("sha1 hash length must  20");
			}else if (hash.length == 32) {
				sha256data = hash;
			} else if(hash.length == (32 + 19)) {
				// In the same way, a 51-byte input loses its first 19 bytes and keeps the 32-byte
				// hash.
				sha256data = new byte[32];
				System.arraycopy(hash, 19, sha256data, 0, 32);
			}
			return ClientSecureAlg.clientSHA256withRSA(pri, pub, sha256data,
					n.bitLength());
		} else {
			throw new RuntimeException("hashalg must use sha1 or sha256,now is "
					+ hashAlg);
		}
	}

	public static byte[] combileRSASign(byte[] cs, byte[] ss, byte[] pub) {
		return ClientSecureAlg.combineRSASign(cs, ss, pub);
	}

	/**
	 * tbs must be the DER encoding of the request body as a sequence; any other encoding fails at
	 * the cast or in getInstance.
	 */
	public static byte[] packCertReq(byte[] tbs, byte[] signedData, String signAlg) throws Exception {

		ASN1Sequence asq = (ASN1Sequence) ASN1Sequence.fromByteArray(tbs);
		CertificationRequestInfo cri = CertificationRequestInfo.getInstance(asq);
		// The signature algorithm is recorded as sha256WithRSA when signAlg names SHA256 and as
		// sha1WithRSA otherwise, the hash that signedData was made over.
		CertificationRequest cr = new CertificationRequest(cri,
				new AlgorithmIdentifier(signAlg.contains("SHA256") ? PKCSObjectIdentifiers.sha256WithRSAEncryption
						: OIWObjectIdentifiers.sha1WithRSA),
				new DERBitString(signedData));
		return cr.getEncoded();
	}
}
