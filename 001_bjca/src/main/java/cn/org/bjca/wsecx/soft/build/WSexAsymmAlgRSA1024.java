/*
 * Provides RSA key generation, PKCS#1 v1.5 encryption and decryption, and certificate and PKCS#12
 * inspection, all built on Bouncy Castle. initParam must run before either key generation method,
 * because generation reads the key length from the stored parameters. generateKeyPair writes keys
 * in a private byte format: each number is a 4-byte big-endian length followed by that number's
 * BigInteger bytes. decrypt and the static reader parse that same format back into key objects.
 * encrypt, getPubKeyByCert, getKeyAlg and getCert each parse a DER X.509 certificate and use its
 * subject public key as an RSA key.
 */
package cn.org.bjca.wsecx.soft.build;

import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.x509.X509CertificateStructure;
import org.bouncycastle.asn1.x509.RSAPublicKeyStructure;
import org.bouncycastle.crypto.AsymmetricBlockCipher;
import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.RSAEngine;
import org.bouncycastle.crypto.generators.RSAKeyPairGenerator;
import org.bouncycastle.crypto.params.RSAKeyGenerationParameters;
import org.bouncycastle.crypto.params.RSAKeyParameters;
import org.bouncycastle.crypto.params.RSAPrivateCrtKeyParameters;
import cn.org.bjca.wsecx.core.keys.rsa.RsaPrivateKeyInfo;
import cn.org.bjca.wsecx.interfaces.WSecurityEngineException;
import cn.org.bjca.wsecx.soft.bean.CertKey;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Enumeration;
import java.util.Hashtable;

public class WSexAsymmAlgRSA1024 implements IWSexAsymmAlg{
	/**
	 * Stored as the algorithm name in initParam, and used as the prefix of the "RSA-<bits>" string
	 * returned by getKeyAlg.
	 */
	private static final String DISALG = "RSA";
	private static final String ALGSIGN = "SHA1WITHRSA";
	
	/**
	 * Stays null until initParam runs, so calling either generate method first throws
	 * NullPointerException.
	 */
	private ParamAsymm parm;

	@Override
	public Hashtable<String, byte[]> generateKeyPair() {
		// The public key goes under "PUBLICKEY" and the private key under "PRIVATEKEY", both in
		// the length-prefixed format written by the two serializers below.
		Hashtable<String, byte[]> result = new Hashtable<String, byte[]>();
		
		RSAPrivateCrtKeyParameters rsaPrivateKey = null;
		RSAKeyPairGenerator kpGen = null;
		AsymmetricCipherKeyPair kp = null;
		
		SecureRandom random = new SecureRandom();   
		// Sets the public exponent to 65537, and generation uses a primality certainty of 20 with
		// the bit length set in initParam.
		BigInteger publicExponent = BigInteger.valueOf(0x10001);
		
		RSAKeyGenerationParameters genParam = new RSAKeyGenerationParameters(publicExponent, random,parm.getDisymLen(), 20);		
		kpGen = new RSAKeyPairGenerator();
		kpGen.init(genParam);
		kp = kpGen.generateKeyPair();			
		
		rsaPrivateKey = (RSAPrivateCrtKeyParameters)kp.getPrivate();		
		byte[] publickey = getRSAKeyParameters((RSAKeyParameters)kp.getPublic());	
		// Writes the private key in the eight-field format, which is the format decrypt expects.
		byte[] privatekey = getRSAPrivateCrtKeyParameters(rsaPrivateKey);				
		result.put("PUBLICKEY", publickey);
		result.put("PRIVATEKEY", privatekey);
		return result;
	}

	@Override
	public Hashtable<String, byte[]> generateKeyPairJNI() {
		Hashtable<String, byte[]> result = new Hashtable<String, byte[]>();
		
		RSAPrivateCrtKeyParameters rsaPrivateKey = null;
		RSAKeyPairGenerator kpGen = null;
		AsymmetricCipherKeyPair kp = null;
		SecureRandom random = new SecureRandom();   
		BigInteger publicExponent = BigInteger.valueOf(0x10001);
		
		RSAKeyGenerationParameters genParam = new RSAKeyGenerationParameters(publicExponent, random,parm.getDisymLen(), 20);		
		kpGen = new RSAKeyPairGenerator();
		kpGen.init(genParam);
		kp = kpGen.generateKeyPair();			
		
		rsaPrivateKey = (RSAPrivateCrtKeyParameters)kp.getPrivate();		
		byte[] publickey = getRSAKeyParameters((RSAKeyParameters)kp.getPublic());		
		
		// Unlike generateKeyPair, the private key bytes come from RsaPrivateKeyInfo.getEncoded(),
		// not from the length-prefixed format, so decrypt in this class cannot read them.
		RsaPrivateKeyInfo privatekeyinfo = new RsaPrivateKeyInfo(rsaPrivateKey);
		
		result.put("PUBLICKEY", publickey);
		result.put("PRIVATEKEY", privatekeyinfo.getEncoded());
		return result;
	}

	
	@Override
	public byte[] encrypt(byte[] inData, byte[] cert) throws WSecurityEngineException {
		ByteArrayInputStream bais = new ByteArrayInputStream(cert);
		ASN1InputStream is = new ASN1InputStream(bais);
		try{
			ASN1Sequence seq = (ASN1Sequence)(is.readObject());
			X509CertificateStructure x509 = new X509CertificateStructure(seq);						
			// Reads the certificate's subject public key as an RSA SEQUENCE of modulus and public
			// exponent, and uses it as a public key with the private flag set to false.
			RSAPublicKeyStructure rpi = new RSAPublicKeyStructure((ASN1Sequence)x509.getSubjectPublicKeyInfo().getPublicKey());			
			RSAKeyParameters publicKeyParams = new RSAKeyParameters(false, rpi.getModulus(), rpi.getPublicExponent());
			RSAEngine engine = new RSAEngine();
			AsymmetricBlockCipher encryptCipher = new org.bouncycastle.crypto.encodings.PKCS1Encoding(engine);
			encryptCipher.init(true, publicKeyParams);
			// PKCS#1 v1.5 padding caps the input at modulus bytes minus 11. For a 1024-bit key
			// that is 128 - 11 = 117 bytes, and a longer input fails with
			// InvalidCipherTextException, reported as code 1028.
			return encryptCipher.processBlock(inData, 0, inData.length);
		}catch(IOException ioe){
			ioe.printStackTrace();
			throw new WSecurityEngineException(1017, ioe);
		}catch(InvalidCipherTextException ie){
			ie.printStackTrace();
			throw new WSecurityEngineException(1028, ie);
		}	
	}

	@Override
	public byte[] decrypt(byte[] inData, byte[] key) throws WSecurityEngineException {
		ByteArrayInputStream bais = new ByteArrayInputStream(key);
		try {
			RSAPrivateCrtKeyParameters privateKeyParams = getRSAPrivateCrtKeyParameters(bais);
			RSAEngine engine = new RSAEngine();
			AsymmetricBlockCipher decryptCipher = new org.bouncycastle.crypto.encodings.PKCS1Encoding(engine);
			decryptCipher.init(false, privateKeyParams);
			return decryptCipher.processBlock(inData, 0, inData.length);
		} catch (IOException ioe) {
			ioe.printStackTrace();
			throw new WSecurityEngineException(1017, ioe);
		}catch(InvalidCipherTextException ie){
			ie.printStackTrace();
			throw new WSecurityEngineException(1025, ie);
		}	
	}
	
	/**
	 * Writes the modulus and then the exponent. For example, an exponent of 65537 becomes the
	 * bytes 00 00 00 03 01 00 01, and a 1024-bit modulus with its top bit set becomes 129 bytes
	 * because of the leading zero sign byte. Returns null only if the stream write fails.
	 */
	private byte[] getRSAKeyParameters(RSAKeyParameters rsaKey){
		byte[] result = null;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		try{
			byte[] modulusBytes = rsaKey.getModulus().toByteArray();
			dos.writeInt(modulusBytes.length);
			dos.write(modulusBytes);
			
			byte[] exponentBytes = rsaKey.getExponent().toByteArray();
			dos.writeInt(exponentBytes.length);
			dos.write(exponentBytes);
			
			result = baos.toByteArray();
			baos.close();
			dos.close();
		}catch(IOException ioe){
			try {
				baos.close();
				dos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			ioe.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Writes eight length-prefixed numbers in the order n, e, d, p, q, dP, dQ, qInv, and the
	 * reader below depends on exactly this order.
	 */
	private byte[] getRSAPrivateCrtKeyParameters(RSAPrivateCrtKeyParameters rsaPrivateKey) {
		byte[] result = null;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		try {
			byte[] modulusBytes = rsaPrivateKey.getModulus().toByteArray();
			dos.writeInt(modulusBytes.length);
			dos.write(modulusBytes);
			
			byte[] publicExponentBytes = rsaPrivateKey.getPublicExponent().toByteArray();
			dos.writeInt(publicExponentBytes.length);
			dos.write(publicExponentBytes);

			byte[] privateExponentBytes = rsaPrivateKey.getExponent().toByteArray();
			dos.writeInt(privateExponentBytes.length);
			dos.write(privateExponentBytes);

			byte[] p1Bytes = rsaPrivateKey.getP().toByteArray();
			dos.writeInt(p1Bytes.length);
			dos.write(p1Bytes);

			byte[] p2Bytes = rsaPrivateKey.getQ().toByteArray();
			dos.writeInt(p2Bytes.length);
			dos.write(p2Bytes);

			byte[] exp1Bytes = rsaPrivateKey.getDP().toByteArray();
			dos.writeInt(exp1Bytes.length);
			dos.write(exp1Bytes);

			byte[] exp2Bytes = rsaPrivateKey.getDQ().toByteArray();
			dos.writeInt(exp2Bytes.length);
			dos.write(exp2Bytes);

			byte[] crtCoefBytes = rsaPrivateKey.getQInv().toByteArray();
			dos.writeInt(crtCoefBytes.length);
			dos.write(crtCoefBytes);

			result = baos.toByteArray();
			baos.close();
			dos.close();
		} catch (IOException ioe) {
			try {
				baos.close();
				dos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			ioe.printStackTrace();
		}
		return result;
	}	

	/**
	 * Reads the eight fields in the same order they were written. Each field is read as a length
	 * and then that many bytes, and the bytes are turned back into a BigInteger. The sign byte
	 * kept by toByteArray makes every value come back positive.
	 */
	private RSAPrivateCrtKeyParameters getRSAPrivateCrtKeyParameters(ByteArrayInputStream bais)
			throws IOException {
		DataInputStream dis = new DataInputStream(bais);		
		byte[] modulusBytes = new byte[dis.readInt()];
		dis.read(modulusBytes);
		BigInteger modulus = new BigInteger(modulusBytes);
		
		byte[] publicExponentBytes = new byte[dis.readInt()];
		dis.read(publicExponentBytes);
		BigInteger publicExponent = new BigInteger(publicExponentBytes);
		
		byte[] privateExponentBytes = new byte[dis.readInt()];
		dis.read(privateExponentBytes);
		BigInteger privateExponent = new BigInteger(privateExponentBytes);
		
		byte[] p1Bytes = new byte[dis.readInt()];
		dis.read(p1Bytes);
		BigInteger p1 = new BigInteger(p1Bytes);
		
		byte[] p2Bytes = new byte[dis.readInt()];
		dis.read(p2Bytes);
		BigInteger p2 = new BigInteger(p2Bytes);
		
		byte[] exp1Bytes = new byte[dis.readInt()];
		dis.read(exp1Bytes);
		BigInteger exp1 = new BigInteger(exp1Bytes);
		
		byte[] exp2Bytes = new byte[dis.readInt()];
		dis.read(exp2Bytes);
		BigInteger exp2 = new BigInteger(exp2Bytes);
		
		byte[] crtCoefBytes = new byte[dis.readInt()];
		dis.read(crtCoefBytes);
		BigInteger crtCoef = new BigInteger(crtCoefBytes);		
		dis.close();
		return new RSAPrivateCrtKeyParameters(modulus, publicExponent, privateExponent, p1, p2, exp1, exp2, crtCoef);
	}
	
	/**
	 * Reverses getRSAKeyParameters(RSAKeyParameters): it reads the modulus and then the exponent,
	 * and marks the result as a public key.
	 */
	public static RSAKeyParameters getRSAKeyParameters(ByteArrayInputStream bais)
			throws IOException {
		DataInputStream dis = new DataInputStream(bais);
		byte[] modulusBytes = new byte[dis.readInt()];
		dis.read(modulusBytes);
		BigInteger modulus = new BigInteger(modulusBytes);
		
		byte[] exponentBytes = new byte[dis.readInt()];
		dis.read(exponentBytes);
		BigInteger exponent = new BigInteger(exponentBytes);

		RSAKeyParameters rsaKeyParameters = new RSAKeyParameters(false, modulus,exponent);
		dis.close();
		
		return rsaKeyParameters;
	}

	@Override
	public void initParam(int alg, int keyLen) {
		ParamAsymm param = new ParamAsymm();
		param.setDisymAlg(DISALG);
		param.setDisymLen(keyLen);
		param.setDisymHashAlg(ALGSIGN);
		this.parm = param;
	}

	/**
	 * Returns true when the first key entry found in the PKCS#12 store has a certificate. It
	 * returns false when that entry has no certificate or the store has no key entry. Any load
	 * failure, such as a wrong password or bad data, is reported as code 1026.
	 */
	public boolean isP12CertSupported(byte[] data, byte[] pwd) throws WSecurityEngineException  {
		try {
			KeyStore ks = KeyStore.getInstance("PKCS12");
			// The password bytes are decoded with the platform default charset before being used
			// as the store password.
			ks.load(new ByteArrayInputStream(data), new String(pwd).toCharArray());
			// 一个P12只有一个证书
			Enumeration<String> aliases = ks.aliases();
			String keyAlias = null;
			while (aliases.hasMoreElements()) {
				String alias = aliases.nextElement();
				if (ks.isKeyEntry(alias)) {
					keyAlias = alias;
					// Only the first key entry is checked, and the method returns from inside the
					// loop either way.
					if(ks.getCertificate(keyAlias) == null) return false;
					return true;
				}
			}
			
			return false;
		} catch (Exception  e ) {
			e.printStackTrace();
			throw new WSecurityEngineException(1026, e);
		}		
	}

	@Override
	public CertKey parseP12(String address, int port, byte[] data, int flag,
			byte[] pwd) throws WSecurityEngineException {
		
		return null;
	}

	@Override
	public byte[] getPubKeyByCert(byte[] cert) {
		ByteArrayInputStream bais = new ByteArrayInputStream(cert);
		ASN1InputStream is = new ASN1InputStream(bais);
		try{
			ASN1Sequence seq = (ASN1Sequence)(is.readObject());
			X509CertificateStructure x509 = new X509CertificateStructure(seq);
			RSAPublicKeyStructure rpi = new RSAPublicKeyStructure((ASN1Sequence)x509.getSubjectPublicKeyInfo().getPublicKey());			
			return rpi.getEncoded();
		}catch(Exception ioe){		
			return null;
		}finally{
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public String getKeyAlg(byte[] cert) {
		byte[] pubKey = this.getPubKeyByCert(cert);
		if(pubKey == null) {
			return "RSA-NULL";
		}
		ASN1InputStream is = new ASN1InputStream(pubKey);
		try {
			ASN1Sequence differentCuve = (ASN1Sequence) is.readObject();
			Enumeration<?> e = differentCuve.getObjects();
			// The first element of the RSAPublicKey SEQUENCE is the modulus. getPositiveValue
			// reads it as unsigned, so a leading sign byte does not add to the bit length.
			ASN1Integer val = ASN1Integer.getInstance(e.nextElement());
			int keyLen = val.getPositiveValue().bitLength();
			return DISALG + "-" + keyLen;
		} catch (IOException e) {
			e.printStackTrace();
		}		
		return "RSA-NULL";
	}

	@Override
	public X509CertificateStructure getCert(byte[] cert) {
		ByteArrayInputStream bais = new ByteArrayInputStream(cert);
		ASN1InputStream is = new ASN1InputStream(bais);
		try{
			ASN1Sequence seq = (ASN1Sequence)(is.readObject());
			X509CertificateStructure x509 = new X509CertificateStructure(seq);
			return x509;
		}catch(Exception ioe){		
			return null;
		}finally{
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}	
	}

}
