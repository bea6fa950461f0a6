/*
 * Signs and verifies with RSA over a SHA-1 digest, and loads and writes RSA keys. Private keys
 * come in a length-prefixed binary layout: each number is written as a 4-byte big-endian length
 * followed by its two's-complement bytes. The writers and readers here must keep the same field
 * order. Public keys for verify are instead a DER RSAPublicKey sequence, the same form
 * getPubKeyByCert returns. Signing, hashing and verifying all get their digest from newDigest.
 */
package cn.org.bjca.wsecx.soft.build.sign;

import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.x509.X509CertificateStructure;
import org.bouncycastle.asn1.x509.RSAPublicKeyStructure;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.digests.SHA1Digest;
import cn.org.bjca.wsecx.core.crypto.signers.RsaSigner;
import org.bouncycastle.crypto.CryptoException;
import org.bouncycastle.crypto.DataLengthException;
import org.bouncycastle.crypto.params.RSAKeyParameters;
import org.bouncycastle.crypto.params.RSAPrivateCrtKeyParameters;
import cn.org.bjca.wsecx.interfaces.WSecurityEngineException;
import cn.org.bjca.wsecx.soft.build.ParamAsymm;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.KeyStore;
import java.util.Enumeration;

public class WSexSignSHA1WITHRSA implements IWSexSign {

	private static final String DISALG = "RSA";

	private static final String ALGSIGN = "SHA1WITHRSA";

	/**
	 * Filled only by initParam.
	 */
	private ParamAsymm parm;

	@Override
	public byte[] sign(byte[] oldMessage, byte[] privateKey,byte[] sm2Pubkey, boolean derEnc) throws WSecurityEngineException{		
        // privateKey must be the eight-field length-prefixed layout read by
        // getRSAPrivateCrtKeyParameters, not a DER or PKCS#8 key.
        ByteArrayInputStream bais = new ByteArrayInputStream(privateKey);  
        RSAPrivateCrtKeyParameters cipherParam = null;
        try {
			cipherParam = getRSAPrivateCrtKeyParameters(bais);
		} catch (IOException e1) {
			e1.printStackTrace();
			throw new WSecurityEngineException(1017, e1);
		}
        if(cipherParam == null){
        	throw new WSecurityEngineException(1012, "priateKey format error");
        }
        
		Digest digestSUMSign = newDigest();
		RsaSigner signerSum = new RsaSigner(digestSUMSign);
		signerSum.init(true, cipherParam);

		// The whole message is fed to the signer and hashed inside it, so callers pass raw data,
		// not a digest.
		signerSum.update(oldMessage, 0, oldMessage.length);
		try {
			// Length problems are reported as code 1011 and other signing failures as code 1015.
			return signerSum.generateSignature(derEnc);
		} catch (DataLengthException e1) {			
			e1.printStackTrace();
			throw new WSecurityEngineException(1011, e1);		
		}catch (CryptoException e2){
			e2.printStackTrace();
			throw new WSecurityEngineException(1015, e2);
		}
	}
	
	@Override
	public byte[] derHash(byte[] oldMessage, byte[] sm2Pubkey){
		Digest digestSUMSign = newDigest();
		RsaSigner signerSum = new RsaSigner(digestSUMSign);
		byte[] data = signerSum.derHash(oldMessage);
		return data;	
	}

	
	@Override
	public boolean verify(byte[] oldMessage, byte[] newMessage, byte[] pubKey, boolean derEnc) throws WSecurityEngineException {
		
		// pubKey must be a DER sequence of modulus and public exponent. Anything that is not an
		// ASN.1 sequence fails at the cast.
		ByteArrayInputStream bais = new ByteArrayInputStream(pubKey);  
		ASN1InputStream ain = new ASN1InputStream(bais);
		ASN1Sequence rsaObj = null;
		try {
			rsaObj = (ASN1Sequence) ain.readObject();
		} catch (IOException e) {
			e.printStackTrace();
			throw new WSecurityEngineException(1017, e);
		}
		RSAPublicKeyStructure rki = new RSAPublicKeyStructure(rsaObj);
		BigInteger modulus = rki.getModulus();
		BigInteger pubExponent = rki.getPublicExponent();
		RSAKeyParameters rsaParameters = new RSAKeyParameters(false, modulus,
				pubExponent);

		Digest digest = newDigest();
		RsaSigner signer = new RsaSigner(digest);
		signer.init(false, rsaParameters);

		signer.update(oldMessage, 0, oldMessage.length);

		// newMessage is the signature being checked against oldMessage.
		return signer.verifySignature(newMessage,derEnc);
	}
	
	/**
	 * Writes the modulus and then the exponent, each with a length prefix. For example, a 1024-bit
	 * modulus gives 129 bytes because of its leading sign byte, so the prefix is 0x00000081. An
	 * exponent of 65537 gives the prefix 3 followed by 01 00 01. Returns null if writing fails.
	 */
	private byte[] getRSAKeyParameters(RSAKeyParameters rkp) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		
		try {
			byte[] modulusByte = rkp.getModulus().toByteArray();
			dos.writeInt(modulusByte.length);
			dos.write(modulusByte);			
			
			byte[] publicExponentByte = rkp.getExponent().toByteArray();
			dos.writeInt(publicExponentByte.length);
			dos.write(publicExponentByte);
			
			byte[] data = baos.toByteArray();
			
			baos.close();
			dos.close();
			
			return data;
			
		} catch (IOException e) {
			try {
				baos.close();
				dos.close();
			} catch (IOException e2) {
				e2.printStackTrace();
			}
			e.printStackTrace();
		}
		
		return null;
	}

	/**
	 * Writes the eight CRT fields in the order modulus, public exponent, private exponent, p, q,
	 * dP, dQ, qInv. This is the exact order the stream reader below expects.
	 */
	private byte[] getRSAPrivateCrtKeyParameters(RSAPrivateCrtKeyParameters rkp) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(baos);
		
		try {
			byte[] modulusByte = rkp.getModulus().toByteArray();
			dos.writeInt(modulusByte.length);
			dos.write(modulusByte);
			
			byte[] publicExponentByte = rkp.getPublicExponent().toByteArray();
			dos.writeInt(publicExponentByte.length);
			dos.write(publicExponentByte);
			
			byte[] privateExponentByte =rkp.getExponent().toByteArray();
			dos.writeInt(privateExponentByte.length);
			dos.write(privateExponentByte);
			
			byte[] pByte = rkp.getP().toByteArray();
			dos.writeInt(pByte.length);
			dos.write(pByte);

			byte[] qByte = rkp.getQ().toByteArray();
			dos.writeInt(qByte.length);
			dos.write(qByte);

			byte[] dpByte = rkp.getDP().toByteArray();
			dos.writeInt(dpByte.length);
			dos.write(dpByte);

			byte[] dqByte = rkp.getDQ().toByteArray();
			dos.writeInt(dqByte.length);
			dos.write(dqByte);

			byte[] qInvByte = rkp.getQInv().toByteArray();
			dos.writeInt(qInvByte.length);
			dos.write(qInvByte);
			
			byte[] data = baos.toByteArray();
			
			baos.close();
			dos.close();

			return data;
		} catch (IOException e) {
			try {
				baos.close();
				dos.close();
			} catch (IOException e2) {
				e2.printStackTrace();
			}
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Reads the eight fields back in the writer's order. Each length prefix sizes the array before
	 * its bytes are read, and a stream that ends early makes readInt throw an IOException. Bytes
	 * left after qInv are ignored.
	 */
	private RSAPrivateCrtKeyParameters getRSAPrivateCrtKeyParameters(ByteArrayInputStream bais) throws IOException {
        DataInputStream dis = new DataInputStream(bais);
		
		byte[] modulusByte = new byte[dis.readInt()];
		dis.read(modulusByte);		
		BigInteger modulus = new BigInteger(modulusByte);
		
		byte[] publicExponentByte = new byte[dis.readInt()];
		dis.read(publicExponentByte);		
		BigInteger publicExponent = new BigInteger(publicExponentByte);
		
		byte[] privateExponentByte = new byte[dis.readInt()];
		dis.read(privateExponentByte);
		BigInteger privateExponent = new BigInteger(privateExponentByte);
		
		byte[] pByte = new byte[dis.readInt()];
		dis.read(pByte);
		BigInteger p = new BigInteger(pByte);
		
		byte[] qByte = new byte[dis.readInt()];
		dis.read(qByte);
		BigInteger q = new BigInteger(qByte);
		
		byte[] dpByte = new byte[dis.readInt()];
		dis.read(dpByte);
		BigInteger dp = new BigInteger(dpByte);
		
		byte[] dqByte = new byte[dis.readInt()];
		dis.read(dqByte);
		BigInteger dq = new BigInteger(dqByte);
		
		byte[] qInvByte = new byte[dis.readInt()];
		dis.read(qInvByte);
		BigInteger qInv = new BigInteger(qInvByte);
		
		dis.close();
		
		return new RSAPrivateCrtKeyParameters(modulus, publicExponent,
				privateExponent, p, q, dp, dq, qInv);  
	}
	
	
	/**
	 * Reads the two-field modulus and exponent layout written by getRSAKeyParameters and returns a
	 * public key.
	 */
	public static RSAKeyParameters getRSAKeyParameters(ByteArrayInputStream bais) throws IOException {
        DataInputStream dis = new DataInputStream(bais);
		
		byte[] modulusByte = new byte[dis.readInt()];
		dis.read(modulusByte);		
		BigInteger modulus = new BigInteger(modulusByte);
		
		byte[] publicExponentByte = new byte[dis.readInt()];
		dis.read(publicExponentByte);		
		BigInteger publicExponent = new BigInteger(publicExponentByte);
		
		RSAKeyParameters rsaKeyParams = 
				new RSAKeyParameters(false, modulus, publicExponent);
		
		dis.close();
		
		return rsaKeyParams;
	}

	/**
	 * Overriding this changes the hash used by sign, verify and derHash all at once.
	 */
	protected Digest newDigest() {
		return new SHA1Digest();
	}

	/**
	 * model is not read. Records the key size together with the fixed algorithm and hash names.
	 */
	public void initParam(int model, int size) {
		ParamAsymm parteriasm = new ParamAsymm();
		parteriasm.setDisymAlg(DISALG);
		parteriasm.setDisymLen(size);
		parteriasm.setDisymHashAlg(ALGSIGN);
		this.parm = parteriasm;
	}

	/**
	 * The password bytes are turned into a String with the platform's default charset before the
	 * PKCS#12 store is loaded. Any load or lookup error is reported as code 1026.
	 */
	public boolean isP12CertSupported(byte[] p12CertEnc, byte[] password) throws WSecurityEngineException {

		KeyStore ks = null;
		try {
			ks = KeyStore.getInstance("PKCS12");
			ks.load(new ByteArrayInputStream(p12CertEnc), new String(password)
					.toCharArray());

			Enumeration enumeration = ks.aliases();
			String alias = null;
			// Only the first alias that holds a key decides the result: true if it has a
			// certificate, false if not. A store with no key entry also gives false.
			while (enumeration.hasMoreElements()) {
				alias = (String) enumeration.nextElement();
				if (ks.isKeyEntry(alias)) {
					if (ks.getCertificate(alias) != null) {
						return true;
					} else {
						return false;
					}
				}
			}
			return false;
		} catch (Exception e) {
			e.printStackTrace();
			throw new WSecurityEngineException(1026, e);
		}
	}
	
	/**
	 * Takes the subject public key from a DER X.509 certificate and re-encodes it as an
	 * RSAPublicKey sequence, which is the form verify takes.
	 */
	public byte[] getPubKeyByCert(byte[] certEncode) {
		ByteArrayInputStream bIn = new ByteArrayInputStream(certEncode);
		ASN1InputStream ain = new ASN1InputStream(bIn);
		try {
			ASN1Sequence seq = (ASN1Sequence) ain.readObject();
			
			X509CertificateStructure x509c = new X509CertificateStructure(seq);
			RSAPublicKeyStructure pubKeyInfo = new RSAPublicKeyStructure((ASN1Sequence)x509c.getSubjectPublicKeyInfo().getPublicKey());
			byte[] pubkey = pubKeyInfo.getEncoded();
			
			
			return pubkey;
		} catch (Exception e) {
			// Any parse failure, including a certificate whose key is not an RSA sequence, returns
			// null instead of throwing.
			return null;
		} finally{
			try {
				ain.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

}
