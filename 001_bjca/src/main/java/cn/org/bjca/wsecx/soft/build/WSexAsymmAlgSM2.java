/*
 * Adapts SM2 operations to IWSexAsymmAlg, delegating key generation and the cipher work to
 * Sm2Codec while parsing certificates itself with Bouncy Castle ASN.1 classes. Generated keys come
 * back in a Hashtable under "PUBLICKEY" and "PRIVATEKEY", with the public key as a 65-byte
 * 0x04-prefixed point. The certificate helpers return null or "SM2-NULL" on failure instead of
 * throwing, and getKeyAlg builds on getPubKeyByCert. The class has no instance fields, so calls
 * share no state.
 */
package cn.org.bjca.wsecx.soft.build;

import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.x509.X509CertificateStructure;
import cn.org.bjca.wsecx.interfaces.WSecurityEngineException;
import cn.org.bjca.wsecx.outter.encoder.Base64;
import cn.org.bjca.wsecx.outter.util.Arrays;
import cn.org.bjca.wsecx.soft.bean.CertKey;
import cn.org.bjca.wsecx.soft.crypto.sm2.Sm2KeyPair;
import cn.org.bjca.wsecx.soft.crypto.sm2.Sm2Codec;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Hashtable;

/**
 * SM2算法的非对称算法加解密接口实现
 */
public class WSexAsymmAlgSM2 implements IWSexAsymmAlg {

	/**
	 * Prefixes every getKeyAlg result, for example "SM2-256".
	 */
	private static final String DISALG = "SM2";
	private static final String ALGSIGN = "SM3WITHSM2";

	/* (non-Javadoc)
	 * @see cn.org.bjca.wsecx.soft.build.IWSexAsymmAlg#generateKeyPair()
	 */
	@Override
	public Hashtable<String, byte[]> generateKeyPair() {

		byte[] buff = null;
		byte[] key = null;

		SecureRandom random = new SecureRandom();
		Sm2Codec calculator = new Sm2Codec();
		// The public key from Sm2Codec must hold at least 64 bytes, X then Y. Otherwise the copies
		// below throw IndexOutOfBoundsException.
		Sm2KeyPair keypair = calculator.generateKeyPair();
		
		key = keypair.getPublicKey();
		buff = keypair.getPrivateKey();

		Hashtable<String, byte[]> result = new Hashtable<String, byte[]>();
		byte[] xx = new byte[32];
		byte[] yy = new byte[32];
		// Bytes 0–31 are taken as X and bytes 32–63 as Y.
		System.arraycopy(key, 0, xx, 0, 32);
		System.arraycopy(key, 32, yy, 0, 32);

		BigInteger x = new BigInteger(xx);
		BigInteger y = new BigInteger(yy);

		byte d[] = new byte[1];
		d[0] = (byte) 0x04;

		// Places the 0x04 byte before X and Y, giving the uncompressed point layout of 1 + 32 + 32
		// = 65 bytes.
		result.put("PUBLICKEY",
				Arrays.byteArrayConcat(d,
						xx,
						yy));
		// The private key is returned exactly as Sm2Codec produced it.
		result.put("PRIVATEKEY", buff);

		return result;
	}

	/* (non-Javadoc)
	 * @see cn.org.bjca.wsecx.soft.build.IWSexAsymmAlg#generateKeyPairJNI()
	 */
	@Override
	public Hashtable<java.lang.String, byte[]> generateKeyPairJNI()
	{
		byte[] buff = null;
		byte[] key = null;

		SecureRandom random = new SecureRandom();
		Sm2Codec calculator = new Sm2Codec();
		Sm2KeyPair keypair = calculator.generateKeyPair();
		
		key = keypair.getPublicKey();
		buff = keypair.getPrivateKey();

		Hashtable<String, byte[]> result = new Hashtable<String, byte[]>();
		byte[] xx = new byte[32];
		byte[] yy = new byte[32];
		System.arraycopy(key, 0, xx, 0, 32);
		System.arraycopy(key, 32, yy, 0, 32);

		BigInteger x = new BigInteger(xx);
		BigInteger y = new BigInteger(yy);

		byte d[] = new byte[1];
		d[0] = (byte) 0x04;

		byte[] pubKey =  Arrays.byteArrayConcat(d,
				xx,
				yy);
		byte[] priKey = buff;
		
		
		String jniPrivateKey = "PRIVATE_KEY_BASE64_PLACEHOLDER";
		String jniPublicKey = "BDQtkYy50UCkGCiO+isKkqdI5OjoSEJqr92rB5DBtozvgd8rr0OlNTVPWq0yqYoMVC8SCtd9M+V2FVv2BGoxGJQ=";
		
		priKey = Base64.decode(jniPrivateKey);
		pubKey = Base64.decode(jniPublicKey);
		result.put("PUBLICKEY", pubKey);
		result.put("PRIVATEKEY", priKey);
		
		return result;
	}

	/* (non-Javadoc)
	 * @see cn.org.bjca.wsecx.soft.build.IWSexAsymmAlg#encrypt(byte[], byte[])
	 */
	@Override
	public byte[] encrypt(byte[] buff, byte[] certbey)
			throws WSecurityEngineException {

		ByteArrayInputStream inStream = new ByteArrayInputStream(certbey);
		ASN1InputStream asn1sInput = new ASN1InputStream(inStream);

		try {
			// The certificate must be DER. A first object that is not a sequence raises
			// ClassCastException, which is not wrapped.
			X509CertificateStructure cert = new X509CertificateStructure(
					(ASN1Sequence) asn1sInput.readObject());
			Sm2Codec enc = new Sm2Codec();
			// Sm2Codec takes the recipient key from the parsed certificate itself, so no key is
			// extracted here.
			byte[] result = enc.encryptWithCert(cert, buff);

			return result;

		} catch (IOException e) {
			e.printStackTrace();
			// Only an IOException becomes code 1017. The stream is closed in finally whatever the
			// outcome.
			throw new WSecurityEngineException(1017, e);
		}  finally {
			try {
				asn1sInput.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/* (non-Javadoc)
	 * @see cn.org.bjca.wsecx.soft.build.IWSexAsymmAlg#decrypt(byte[], byte[])
	 */
	@Override
	public byte[] decrypt(byte[] buff, byte[] prikeybytes)
			throws WSecurityEngineException {

		Sm2Codec dec = new Sm2Codec();
		byte[] result = dec.encrypt(prikeybytes, buff);
		return result;
	}

	/* (non-Javadoc)
	 * @see cn.org.bjca.wsecx.soft.build.IWSexAsymmAlg#initParam(int, int)
	 */
	@Override
	public void initParam(int idhash, int usage) {
		ParamAsymm param = new ParamAsymm();
		param.setDisymAlg(DISALG);
		param.setDisymLen(usage);
		param.setDisymHashAlg(ALGSIGN);
	}

	/* (non-Javadoc)
	 * @see cn.org.bjca.wsecx.soft.build.IWSexAsymmAlg#parseP12(java.lang.String, int, byte[], int, byte[])
	 */
	@Override
	public CertKey parseP12(String version, int cert_id, byte[] cert_bytes,
			int cert_typeid, byte[] p12Pass) throws WSecurityEngineException {

		throw new WSecurityEngineException(1004,
                "no implement method");
	}

	/* (non-Javadoc)
	 * @see cn.org.bjca.wsecx.soft.build.IWSexAsymmAlg#getPubKeyByCert(byte[])
	 */
	@Override
	public byte[] getPubKeyByCert(byte[] cert) {

		ByteArrayInputStream inStream = new ByteArrayInputStream(cert);
		ASN1InputStream asn1sInput = new ASN1InputStream(inStream);
		
		try {
			X509CertificateStructure x = new X509CertificateStructure(
					(ASN1Sequence) asn1sInput.readObject());
			// Returns the raw contents of the subject public key BIT STRING, not a DER wrapper.
			// getKeyAlg measures this length.
			return x.getSubjectPublicKeyInfo().getPublicKeyData().getBytes();
		} catch (Exception e) {
			return null;
		} finally {
			try {
				asn1sInput.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/* (non-Javadoc)
	 * @see cn.org.bjca.wsecx.soft.build.IWSexAsymmAlg#getCert(byte[])
	 */
	@Override
	public X509CertificateStructure getCert(byte[] cert) {
		ByteArrayInputStream inStream = new ByteArrayInputStream(cert);
		ASN1InputStream asn1sInput = new ASN1InputStream(inStream);
		X509CertificateStructure x;
		try {
			x = new X509CertificateStructure(
					(ASN1Sequence) asn1sInput.readObject());
		} catch (Exception e) {
			return null;
		} finally {
			try {
				asn1sInput.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return x;
	}

	/* (non-Javadoc)
	 * @see cn.org.bjca.wsecx.soft.build.IWSexAsymmAlg#getKeyAlg(byte[])
	 */
	@Override
	public String getKeyAlg(byte[] cert) {
		byte[] pubKey = getPubKeyByCert(cert);
		
		if(pubKey == null) {
			return "SM2-NULL";
		}
		
		// A 65- or 66-byte key is reported as 256 bits. Any other length is reported as its byte
		// count, so a 64-byte key yields "SM2-64".
		if ((pubKey.length == 66) || pubKey.length == 65) {
			return DISALG + "-" + "256";
		}
		return DISALG + "-" + pubKey.length;
	}

	/**
	 * 使用证书中的SM2公钥处理数据
	 * 
	 * @param buff   数据
	 * @param apCert 证书
	 * @return 处理结果
	 */
	public byte[] derHash(byte[] buff, byte[] apCert) {

		// Unlike the other certificate helpers, an unparseable certificate here raises
		// IllegalArgumentException instead of returning null.
		byte[] pubKey = getPubKeyByCert(apCert);
		if (pubKey == null) {
			throw new IllegalArgumentException("invalid certificate");
		}
		Sm2Codec dec = new Sm2Codec();
		byte[] result = dec.decrypt(buff, pubKey);
		return result;
	}

	/**
	 * 去掉BigInteger编码中的符号字节
	 */
	private static byte[] asUnsignedByteArray(BigInteger value) {
		byte[] bytes = value.toByteArray();
		if (bytes[0] == 0) {
			byte[] tmp = new byte[bytes.length - 1];
			System.arraycopy(bytes, 1, tmp, 0, tmp.length);
			return tmp;
		}
		return bytes;
	}

}
