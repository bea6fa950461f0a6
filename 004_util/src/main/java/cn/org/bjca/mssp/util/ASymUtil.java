/*
 * Implements split-exponent RSA: the private exponent is divided into two shares, each share
 * raises the same padded value to its own power modulo n, and combileRSASign or combineDecrypt
 * multiplies the two partial results, since m^a·m^b ≡ m^(a+b) mod n. clientSignCertReq runs this
 * for a PKCS#10 request, and decPart and combineDecrypt run it for decryption. Byte arrays are
 * read as unsigned big-endian numbers.
 */
package cn.org.bjca.mssp.util;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.oiw.OIWObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.CertificationRequest;
import org.bouncycastle.asn1.pkcs.CertificationRequestInfo;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

import cn.org.bjca.mssp.clientalg.util.ByteArrayUtil;
import cn.org.bjca.mssp.clientalg.util.CipherUtil;

import com.squareup.jnagmp.Gmp;
import com.sun.jna.Platform;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

public class ASymUtil
{

	/**
	 * Returns {share, encoded public key}, where the share is d minus usersecret read as an
	 * unsigned number; a null or empty secret leaves d unchanged. The share is written at
	 * keySize/8 bytes, e.g. 256 for 2048 bits, which drops the sign byte toByteArray adds when the
	 * top bit is set and left-pads shorter values.
	 */
	public static byte[][] genRSAKeyPair(int keySize, byte[] usersecret)
			throws Exception
	{
		KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");

		kpg.initialize(keySize);
		KeyPair kp = kpg.generateKeyPair();
		byte[] pub = kp.getPublic().getEncoded();
		BigInteger d = ((RSAPrivateCrtKey) kp.getPrivate()).getPrivateExponent();

		if (usersecret != null && usersecret.length > 0)
		{
			d = d.subtract(EncodeUtil.byteArray2BigInteger(usersecret));
		}

		byte r[][] = new byte[2][];
		r[0] = EncodeUtil.bigInteger2ByteArray(d, keySize / 8);
		r[1] = pub;
		return r;

	}

	/**
	 * Dispatches on the name: any name ending in "rsa" in any case, e.g. "SHA256withRSA", takes
	 * the RSA path, "sm2" takes the SM2 path, and any other name throws. For RSA, tbs must already
	 * be a digest.
	 */
	public static byte[] semSign(String alg, byte[] dsem, byte pub[],
			byte[] tbs) throws Exception
	{
		if (alg.toLowerCase().endsWith("rsa"))
		{
			return rsaSemSign(alg, dsem, pub, tbs);
		}
		else
			if (alg.equalsIgnoreCase("sm2"))
			{
				return sm2SemSign(dsem, tbs);
			}
			else
			{
				throw new RuntimeException("unsupport signalg:" + alg);
			}

	}

	/**
	 * Only SHA1withRSA and SHA256withRSA are accepted; each picks a digest name and the OID
	 * written with absent parameters. serverSigned must be the other share's result over the same
	 * digest and modulus, because only the product of the two results is a valid signature.
	 */
	public static byte[] clientSignCertReq(byte[] tbsCertReq,
			byte[] serverSigned, byte[] clientSecret, byte[] pubkey,
			String signAlg) throws Exception
	{

		String hashAlg;
		ASN1ObjectIdentifier signAlgOID;
		if (signAlg.equalsIgnoreCase("sha1withrsa"))
		{
			hashAlg = "SHA1";
			signAlgOID = OIWObjectIdentifiers.sha1WithRSA;
		}
		else
			if (signAlg.equalsIgnoreCase("sha256withrsa"))
			{
				hashAlg = "SHA256";
				signAlgOID = PKCSObjectIdentifiers.sha256WithRSAEncryption;
			}
			else
			{
				throw new RuntimeException("signalg " + signAlg + " not support!");
			}
		byte[] hreq = CipherUtil.hash(hashAlg, tbsCertReq);

		byte[] clientSign = semSign(signAlg, clientSecret, pubkey, hreq);
		byte[] signed = combileRSASign(clientSign, serverSigned, pubkey);
		CertificationRequestInfo cri = CertificationRequestInfo
				.getInstance(ASN1Sequence.getInstance(tbsCertReq));
		CertificationRequest cr = new CertificationRequest(cri,
				new AlgorithmIdentifier(signAlgOID, null), new DERBitString(signed));
		byte[] req = cr.getEncoded();
		return req;

	}

	private static byte[] rsaSemSign(String alg, byte[] dsem, byte pub[],
			byte[] tbs)
			throws Exception
	{
		// "sha256withrsa" splits into ["sha256", "rsa"]; packDigestInfo accepts only the sha1 and
		// sha256 prefixes.
		String algs[] = alg.toLowerCase().split("with");
		String hashAlg = algs[0];
		return rsaSignHash(hashAlg, tbs, dsem, pub);
	}

	private static byte[] sm2SemSign(byte[] dsem, byte[] tbs) throws Exception
	{
		return new byte[0];
	}

	/**
	 * Prepends a fixed per-algorithm prefix: 15 bytes for sha1, so 20 becomes 35, and 19 bytes for
	 * sha256, so 32 becomes 51. Input that already has the prefixed length is returned unchanged,
	 * and any other length or algorithm throws.
	 */
	private static byte[] packDigestInfo(String alg, byte[] hash)
	{
		if (alg.equalsIgnoreCase("sha1"))
		{
			if (hash.length == 20)
			{
				byte sha1Head[] = EncodeUtil.bigInteger2ByteArray(new BigInteger(
						"3021300906052b0e03021a05000414", 16));
				byte h[] = new byte[sha1Head.length + hash.length];
				System.arraycopy(sha1Head, 0, h, 0, sha1Head.length);
				System.arraycopy(hash, 0, h, sha1Head.length, hash.length);
				return h;
			}
			else
				if (hash.length == 35)
				{
					return hash;
				}
				else
				{
					throw new RuntimeException("hash length error,length="
							+ hash.length);
				}

		}
		else
			if (alg.equalsIgnoreCase("sha256"))
			{
				if (hash.length == 32)
				{
					byte sha1Head[] = EncodeUtil.bigInteger2ByteArray(new BigInteger(
							"3031300d060960864801650304020105000420", 16));
					byte h[] = new byte[sha1Head.length + hash.length];
					System.arraycopy(sha1Head, 0, h, 0, sha1Head.length);
					System.arraycopy(hash, 0, h, sha1Head.length, hash.length);
					return h;
				}
				else
					if (hash.length == 51)
					{
						return hash;
					}
					else
					{
						throw new RuntimeException("hash length error,length="
								+ hash.length);
					}
			}

		throw new RuntimeException("hash alg not support");

	}

	/**
	 * Builds 0x01, then 0xFF filler, then 0x00, then the data, at one byte less than the modulus
	 * length, because the block is only used as a number. For 2048 bits flen is 255, so 51 data
	 * bytes give filler at indices 1–202, 0x00 at 203 and data at 204–254. Data of flen or more
	 * bytes throws.
	 */
	private static byte[] pkcs1EncodingForSign(byte t1[], int keybits)
	{
		int rlen = t1.length;
		int flen = ((keybits + 7) / 8) - 1;

		if (rlen >= flen)
		{
			// 数据长度超出范围
			throw new RuntimeException(
					"input data to padding too long,keysize=" + flen + " , datalen=" + rlen);
		}
		byte block[] = new byte[flen];

		block[0] = 0x01;
		int i = 1;
		while (true)
		{
			if (i == block.length - rlen - 1)
			{
				break;
			}
			block[i] = (byte) 0xff;
			i++;
		}
		block[block.length - rlen - 1] = 0x00;
		System.arraycopy(t1, 0, block, block.length - rlen, rlen);

		return block;

	}

	/**
	 * n comes from the X.509-encoded key, and a parse failure is rethrown unchecked. The result
	 * has the modulus byte length, (bitLength+7)/8.
	 */
	private static byte[] rsaSignHash(String hashAlg, byte[] hash, byte[] pri,
			byte[] pub)
	{

		byte dinfo[] = packDigestInfo(hashAlg, hash);
		KeyFactory keyFactory = null;
		X509EncodedKeySpec spec = new X509EncodedKeySpec(pub);
		PublicKey publicKey;
		try
		{
			keyFactory = KeyFactory.getInstance("RSA");
			publicKey = keyFactory.generatePublic(spec);
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
		RSAPublicKey rsapub = (RSAPublicKey) publicKey;
		BigInteger n = rsapub.getModulus();

		byte tbs2[] = pkcs1EncodingForSign(dinfo, n.bitLength());

		BigInteger d = EncodeUtil.byteArray2BigInteger(pri);
		BigInteger m = EncodeUtil.byteArray2BigInteger(tbs2);

		BigInteger r = BigInteger.ZERO;
		// "GMP" in any case on Linux selects Gmp.modPowSecure; any other setting, including the
		// default "JAVA", uses BigInteger.modPow.
		String modPowPolicy = System.getProperty(
				"cn.org.bjca.mssp.cryptoservice.semsign.MODPOW", "JAVA");
		if (modPowPolicy.equalsIgnoreCase("GMP") && Platform.isLinux())
		{
			LoggerUtil.debuglog("gmp  modpow");
			r = Gmp.modPowSecure(m, d, n);
		}
		else
		{
			LoggerUtil.debuglog("java  modpow");
			r = m.modPow(d, n);
		}
		return EncodeUtil.bigInteger2ByteArray(r, (n.bitLength() + 7) / 8);

	}

	/**
	 * With shares d1 and d2, (m^d1·m^d2) mod n = m^(d1+d2) mod n, so argument order does not
	 * matter. The product is written at the modulus byte length.
	 */
	public static byte[] combileRSASign(byte[] cs, byte[] ss, byte[] pub)
	{

		BigInteger s1 = EncodeUtil.byteArray2BigInteger(cs);
		BigInteger s2 = EncodeUtil.byteArray2BigInteger(ss);

		KeyFactory keyFactory = null;
		X509EncodedKeySpec spec = new X509EncodedKeySpec(pub);
		PublicKey publicKey;
		try
		{
			keyFactory = KeyFactory.getInstance("RSA");
			publicKey = keyFactory.generatePublic(spec);
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
		RSAPublicKey rsapub = (RSAPublicKey) publicKey;
		BigInteger n = rsapub.getModulus();

		BigInteger s = s1.multiply(s2).mod(n);
		return EncodeUtil.bigInteger2ByteArray(s, (n.bitLength() + 7) / 8);
	}

	/**
	 * Raises the signature to e modulo n and compares it with ByteArrayUtil.equalValue against the
	 * padded block rebuilt from tbs, which is treated as a digest. Both values are logged in
	 * base64.
	 */
	private static boolean rsaVerifySign(byte[] pub, byte[] tbs, byte[] signData,
			String signAlg) throws Exception
	{
		KeyFactory keyFactory = null;
		X509EncodedKeySpec spec = new X509EncodedKeySpec(pub);
		PublicKey publicKey;
		try
		{
			keyFactory = KeyFactory.getInstance("RSA");
			publicKey = keyFactory.generatePublic(spec);
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
		RSAPublicKey rsapub = (RSAPublicKey) publicKey;
		BigInteger n = rsapub.getModulus();

		BigInteger s = EncodeUtil.byteArray2BigInteger(signData);
		BigInteger e = rsapub.getPublicExponent();
		BigInteger m = s.modPow(e, n);

		byte mb[] = EncodeUtil.bigInteger2ByteArray(m, (n.bitLength() + 7) / 8);
		String algs[] = signAlg.toLowerCase().split("with");
		String hashAlg = algs[0];

		byte tbs2[] = pkcs1EncodingForSign(packDigestInfo(hashAlg, tbs),
				n.bitLength());

		boolean b1 = ByteArrayUtil.equalValue(mb, tbs2);
		LoggerUtil.debuglog("tbs2=" + EncodeUtil.base64Encode(tbs2));
		LoggerUtil.debuglog("mb  =" + EncodeUtil.base64Encode(mb));
		return b1;
	}

	/**
	 * Parses a base64 certificate; tbs is a digest, not the message.
	 */
	public static boolean rsaVerifySign(String scert, byte[] tbs,
			byte[] signData, String signAlg) throws Exception
	{
		CertificateFactory cf = CertificateFactory.getInstance("X.509");
		X509Certificate cert = (X509Certificate) cf
				.generateCertificate(new ByteArrayInputStream(
						EncodeUtil.base64Decode(scert)));

		return rsaVerifySign(cert.getPublicKey().getEncoded(), tbs, signData,
				signAlg);

	}

	/**
	 * Verifies the whole message with a JCA Signature named signAlg. The signature is first
	 * resized to the modulus byte length, restoring lost leading zeros.
	 */
	public static boolean rsaVerifySign(byte[] plain, String scert,
			byte[] signData, String signAlg) throws Exception
	{

		CertificateFactory cf = CertificateFactory.getInstance("X.509");
		X509Certificate cert = (X509Certificate) cf
				.generateCertificate(new ByteArrayInputStream(
						EncodeUtil.base64Decode(scert)));
		PublicKey pub = cert.getPublicKey();
		RSAPublicKey pub2 = (RSAPublicKey) pub;
		BigInteger n = pub2.getModulus();
		BigInteger s = EncodeUtil.byteArray2BigInteger(signData);
		byte sign2[] = EncodeUtil.bigInteger2ByteArray(s,
				(n.bitLength() + 7) / 8);
		Signature sign = Signature.getInstance(signAlg);
		sign.initVerify(cert);
		sign.update(plain);

		boolean b1 = sign.verify(sign2);
		return b1;
	}

	public static void main(String[] args) throws Exception
	{

		genRSAKeyPair(2048, "11223344".getBytes());
	}

    /**
     * function 用证书中的公钥对RSA加密结果解密以消除半私钥，算法简单为e的半私钥次方模m，模数m使用证书中的模数
     *
     * @param encdata 待解密的密文
     *
     * @param dpart   半私钥
     *
     * @param pub     签名证书中rsa公钥
     *
     * @return 解密结果
     *
     * @throws Exception if error.
     */
    public static byte[] decPart(byte[] encdata, byte[] dpart, PublicKey pub) throws Exception {
        // Computes encdata^dpart mod n. The result of toByteArray has no fixed length, because
        // leading zeros are dropped and a sign byte may be added.
        RSAPublicKey rsapub = (RSAPublicKey) pub;
        BigInteger n = rsapub.getModulus();

        if (n.equals(BigInteger.ZERO)) {
            throw new Exception("modulus cannot be zero");
        }

        BigInteger be = new BigInteger(1, encdata);
        BigInteger bdpart = new BigInteger(1, dpart);

        BigInteger br = be.modPow(bdpart, n);
        return br.toByteArray();
    }

    /**
     * The product is the padded plaintext when the shares sum to d. toByteArray drops the block's
     * leading 0x00, so unPKCS11Padding finds 0x02 at index 0.
     */
    public static byte[] combineDecrypt(byte[] dec_1, byte[] dec_2, PublicKey pub) throws Exception {
        RSAPublicKey rsapub = (RSAPublicKey) pub;
        BigInteger n = rsapub.getModulus();

        if (n.equals(BigInteger.ZERO)) {
            throw new Exception("modulus cannot be zero");
        }

        BigInteger b1 = new BigInteger(1, dec_1);
        BigInteger b2 = new BigInteger(1, dec_2);

        BigInteger br = b1.multiply(b2).mod(n);

        byte[] withPadd = br.toByteArray();
        return unPKCS11Padding(withPadd);

    }
    /**
     * Byte 0 must be 0x02, and the data follows the first 0x00 found. That zero must be at index 9
     * or later: at index 9, start becomes 10 and passes, while at index 5, start becomes 6 and
     * throws. If there is no zero, start becomes length+1 and throws. A zero in the last byte
     * gives an empty result.
     */
    public static byte[] unPKCS11Padding(byte[] in) throws Exception
    {

        byte[] block = in;

        byte type = block[0];

        if (type != 0x02)
        {
            throw new Exception("unknown block type,must be 2");
        }

        int start = 1;
        while (true)
        {
            if (start == block.length)
            {
                break;
            }
            byte pad = block[start];

            if (pad == (byte) 0x00)
            {
                break;
            }

            start++;

        }
        start++;
        if (start > block.length || start < 10)
        {
            throw new Exception("no data in block");
        }
        byte[] result = new byte[block.length - start];
        System.arraycopy(block, start, result, 0, result.length);
        return result;
    }
}
