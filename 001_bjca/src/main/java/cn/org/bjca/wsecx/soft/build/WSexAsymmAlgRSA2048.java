/*
 * Implements IWSexAsymmAlg for RSA using the Bouncy Castle lightweight API. It generates key
 * pairs, encrypts with PKCS#1 v1.5 padding under the public key taken from a DER X.509
 * certificate, decrypts with a serialized private key, inspects certificates and checks PKCS#12
 * stores. Keys are serialized in a length-prefixed layout: each integer is a 4-byte big-endian
 * length followed by its two's-complement bytes. The private-key writer and reader must keep the
 * same field order. The only instance state is parm, which initParam sets and both generate
 * methods read, so initParam has to run before either of them.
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
import org.bouncycastle.crypto.generators.RSAKeyPairGenerator;
import org.bouncycastle.crypto.encodings.PKCS1Encoding;
import org.bouncycastle.crypto.params.RSAKeyGenerationParameters;
import org.bouncycastle.crypto.params.RSAKeyParameters;
import org.bouncycastle.crypto.params.RSAPrivateCrtKeyParameters;
import org.bouncycastle.crypto.engines.RSAEngine;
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

public class WSexAsymmAlgRSA2048 implements IWSexAsymmAlg {

    /**
     * Set only by initParam. Its length drives key generation, so calling generateKeyPair or
     * generateKeyPairJNI before initParam throws NullPointerException on parm.getDisymLen().
     */
    private ParamAsymm parm;

    /**
     * Used as the algorithm name in initParam and as the prefix of getKeyAlg results such as
     * "RSA-2048".
     */
    private static final String DISALG = "RSA";
    private static final String ALGSIGN = "SHA256WITHRSA";

    /* (non-Javadoc)
     * @see cn.org.bjca.wsecx.soft.build.IWSexAsymmAlg#generateKeyPair()
     */
    @Override
    public Hashtable<String, byte[]> generateKeyPair() {

        // Besides the exponent and the length, it carries a prime certainty of 20, which bounds
        // the chance that a generated factor is composite by 2^-20.
        RSAKeyGenerationParameters rsaParameters;

        // Holds two entries, "PUBLICKEY" and "PRIVATEKEY", each in the length-prefixed layout.
        Hashtable<String, byte[]> buff = new Hashtable<String, byte[]>();
        RSAKeyParameters pub = null;
        RSAPrivateCrtKeyParameters pri = null;
        SecureRandom random = new SecureRandom();

        // public exponent 65537, key length from the configured parameters
        rsaParameters = new RSAKeyGenerationParameters(BigInteger.valueOf(65537L), random, parm.getDisymLen(), 20);
        
        RSAKeyPairGenerator mGen = new RSAKeyPairGenerator();
        mGen.init(rsaParameters);
        
        // The generator yields a modulus of exactly the requested bit length, so initParam(…,
        // 2048) gives a 2048-bit modulus.
        AsymmetricCipherKeyPair keys = mGen.generateKeyPair();
        pri = (RSAPrivateCrtKeyParameters) keys.getPrivate();
        
        // The private blob lists, in order: modulus, public exponent, private exponent, p, q, dP,
        // dQ and qInv. decrypt reads back exactly this order.
        byte[] prikey = this.getRSAPrivateCrtKeyParameters(pri);
        pub =(RSAKeyParameters) keys.getPublic();
        // For a 2048-bit key the modulus encodes to 257 bytes (a leading 0x00 sign byte is added
        // because the top bit is set) and 65537 encodes to 3 bytes. The blob is therefore
        // 4+257+4+3 = 268 bytes.
        byte[] pubkey = this.getRSAKeyParameters(pub);

        buff.put("PUBLICKEY", pubkey);
        buff.put("PRIVATEKEY", prikey);
        
        return buff;
    }

    /* (non-Javadoc)
     * @see cn.org.bjca.wsecx.soft.build.IWSexAsymmAlg#generateKeyPairJNI()
     */
    @Override
    public Hashtable<String, byte[]> generateKeyPairJNI() {
        RSAKeyGenerationParameters rsaParameters;

        Hashtable<String, byte[]> buff = new Hashtable<String, byte[]>();
        RSAKeyParameters pub = null;
        RSAPrivateCrtKeyParameters pri = null;
        SecureRandom random = new SecureRandom();

        rsaParameters = new RSAKeyGenerationParameters(BigInteger.valueOf(65537L), random, parm.getDisymLen(), 20);

        RSAKeyPairGenerator mGen = new RSAKeyPairGenerator();
        mGen.init(rsaParameters);

        AsymmetricCipherKeyPair keys = mGen.generateKeyPair();
        pri = (RSAPrivateCrtKeyParameters) keys.getPrivate();

        this.getRSAPrivateCrtKeyParameters(pri);
        pub = (RSAKeyParameters) keys.getPublic();
        byte[] pubkey = this.getRSAKeyParameters(pub);

        buff.put("PUBLICKEY", pubkey);
        // Here the private key is encoded by RsaPrivateKeyInfo rather than the length-prefixed
        // writer, so this PRIVATEKEY differs in format from the one returned by generateKeyPair.
        RsaPrivateKeyInfo info =
                new RsaPrivateKeyInfo(pri);
        buff.put("PRIVATEKEY", info.getEncoded());

        return buff;
    }

    /* (non-Javadoc)
     * @see cn.org.bjca.wsecx.soft.build.IWSexAsymmAlg#encrypt(byte[], byte[])
     */
    @Override
	public byte[] encrypt(byte[] buff, byte[] cert)
			throws WSecurityEngineException {

		// The certificate must be DER. If the first object read is not a sequence, a
		// ClassCastException escapes unwrapped.
		ByteArrayInputStream inStream = new ByteArrayInputStream(cert);
		ASN1InputStream asn1sInput = new ASN1InputStream(inStream);
		RSAKeyParameters pki = null;
		try {
			X509CertificateStructure x = new X509CertificateStructure(
					(ASN1Sequence) asn1sInput.readObject());

			// The subject key bits are parsed as an RSA SEQUENCE of modulus and public exponent,
			// and a public RSAKeyParameters is built from them.
			RSAPublicKeyStructure rsaKey = new RSAPublicKeyStructure(
					(ASN1Sequence) (x.getSubjectPublicKeyInfo().getPublicKey()));

			pki = new RSAKeyParameters(false, rsaKey.getModulus(), rsaKey.getPublicExponent());

			RSAEngine encryptEngine = new RSAEngine();
			// PKCS#1 v1.5 padding takes at least 11 bytes. With a 2048-bit modulus the plaintext
			// may be at most 256 - 11 = 245 bytes, and the output is always 256 bytes.
			AsymmetricBlockCipher eng = new PKCS1Encoding(encryptEngine);
			eng.init(true, pki);
			return eng.processBlock(buff, 0, buff.length);
		} catch (IOException e) {
			e.printStackTrace();
			// A parse failure maps to code 1017 and a padding failure to code 1028.
			throw new WSecurityEngineException(1017, e);
		} catch (InvalidCipherTextException e) {
			e.printStackTrace();
			throw new WSecurityEngineException(1028,
					e);
		}
	}

    /* (non-Javadoc)
     * @see cn.org.bjca.wsecx.soft.build.IWSexAsymmAlg#decrypt(byte[], byte[])
     */
    @Override
    public byte[] decrypt(byte[] buff, byte[] prikeybytes) throws WSecurityEngineException {

        RSAPrivateCrtKeyParameters prv;
        ByteArrayInputStream inStream = new ByteArrayInputStream(prikeybytes);
        try {
			// Expects the layout written by the private-key writer. A truncated blob makes readInt
			// throw EOFException, which is reported as code 1017.
			prv = getRSAPrivateCrtKeyParameters(inStream);
			RSAEngine encryptEngine = new RSAEngine();
			AsymmetricBlockCipher enc = new PKCS1Encoding(encryptEngine);
			// The false flag selects decryption. A bad padding or a wrong key fails with
			// InvalidCipherTextException, reported as code 1025.
			enc.init(false, prv);
			return enc.processBlock(buff, 0, buff.length);            
        } catch (IOException e) {
        	e.printStackTrace();
			throw new WSecurityEngineException(1017, e);
        } 
        catch (InvalidCipherTextException e) {
        	e.printStackTrace();
            throw new WSecurityEngineException(1025, e);
        }
    }

    /**
     * Serializes a public key as modulus then exponent, each length-prefixed. Any IOException is
     * only printed and the method returns null.
     */
    private byte[] getRSAKeyParameters(RSAKeyParameters key) {

        ByteArrayOutputStream baops = null; 
        DataOutputStream dops = null;
        try {
            baops = new ByteArrayOutputStream();
            dops = new DataOutputStream(baops);
            // BigInteger.toByteArray is signed big-endian, so a value whose top bit is set gains a
            // leading zero byte. The reader's new BigInteger(byte[]) undoes this.
            byte[] mod = key.getModulus().toByteArray();
            dops.writeInt(mod.length);
            dops.write(mod);
            byte[] exp = key.getExponent().toByteArray();
            dops.writeInt(exp.length);
            dops.write(exp);
            byte[] buff = baops.toByteArray();
            if (baops != null) {
                baops.close();
            }
            if (dops != null) {
                dops.close();
            }
            return buff;
        } catch (IOException e) {
			try {
				if (baops != null) {
					baops.close();
				}
				if (dops != null) {
					dops.close();
				}
			} catch (IOException e1) {
				e1.printStackTrace();
			}
        	e.printStackTrace();
        }
        return null;
    }

    /**
     * Writes all eight CRT fields in the fixed order that the stream-reading overload expects. On
     * IOException it returns null.
     */
    private byte[] getRSAPrivateCrtKeyParameters(RSAPrivateCrtKeyParameters key) {

        ByteArrayOutputStream baops = null;
        DataOutputStream dops = null;
        
        try {

            baops = new ByteArrayOutputStream();
            dops = new DataOutputStream(baops);
            
            byte[] mod = key.getModulus().toByteArray();
            dops.writeInt(mod.length);
            dops.write(mod);

            byte[] exppu = key.getPublicExponent().toByteArray();
            dops.writeInt(exppu.length);
            dops.write(exppu);

            byte[] exppi = key.getExponent().toByteArray();
            dops.writeInt(exppi.length);
            dops.write(exppi);

            byte[] pp = key.getP().toByteArray();
            dops.writeInt(pp.length);
            dops.write(pp);

            byte[] pq = key.getQ().toByteArray();
            dops.writeInt(pq.length);
            dops.write(pq);

            byte[] pdp = key.getDP().toByteArray();
            dops.writeInt(pdp.length);
            dops.write(pdp);

            byte[] pdq = key.getDQ().toByteArray();
            dops.writeInt(pdq.length);
            dops.write(pdq);

            byte[] pqin = key.getQInv().toByteArray();
            dops.writeInt(pqin.length);
            dops.write(pqin);

            byte[] buff = baops.toByteArray();
            
            if(baops != null) {
            	baops.close();
            }
            if(dops != null) {
            	dops.close();
            }
            
            return buff;

        } catch (IOException e) {
        	try {
				if (baops != null) {
					baops.close();
				}
				if (dops != null) {
					dops.close();
				}
			} catch (IOException e1) {
				e1.printStackTrace();
			}
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Rebuilds a CRT private key by reading eight length-prefixed integers in the writer's order.
     * Reordering either side silently produces a wrong key.
     */
    private RSAPrivateCrtKeyParameters getRSAPrivateCrtKeyParameters(
            ByteArrayInputStream value) throws IOException {
        DataInputStream dins = null;
        dins = new DataInputStream(value);
        // Each field begins with a 4-byte big-endian length that sizes the buffer for the bytes
        // that follow.
        byte[] mod = new byte[dins.readInt()];
        dins.read(mod);
        BigInteger modulus = new BigInteger(mod);

        byte[] pu = new byte[dins.readInt()];
        dins.read(pu);
        BigInteger publicExponent = new BigInteger(pu);

        // Converting exponent byte array to big integer
        byte[] ppi = new byte[dins.readInt()];
        dins.read(ppi);
        BigInteger privateExponent = new BigInteger(ppi);

        byte[] pp = new byte[dins.readInt()];
        dins.read(pp);
        BigInteger p = new BigInteger(pp);

        byte[] pq = new byte[dins.readInt()];
        dins.read(pq);
        BigInteger q = new BigInteger(pq);

        byte[] pdp = new byte[dins.readInt()];
        dins.read(pdp);
        BigInteger dP = new BigInteger(pdp);

        byte[] pdq = new byte[dins.readInt()];
        dins.read(pdq);
        BigInteger dQ = new BigInteger(pdq);

        byte[] qInv = new byte[dins.readInt()];
        dins.read(qInv);
        BigInteger qinv = new BigInteger(qInv);
        dins.close();
        return new RSAPrivateCrtKeyParameters(modulus,
                publicExponent, privateExponent, p, q, dP, dQ, qinv);
    }

    /**
     * Reads the two-field public-key blob produced by getRSAKeyParameters(RSAKeyParameters), so
     * the public key can be restored without an instance.
     */
    public static RSAKeyParameters getRSAKeyParameters(ByteArrayInputStream value) throws IOException {
        DataInputStream dins = null;
        dins = new DataInputStream(value);
        byte[] mod = new byte[dins.readInt()];
        dins.read(mod);
        BigInteger modulus = new BigInteger(mod);

        byte[] ppi = new byte[dins.readInt()];
        dins.read(ppi);
        BigInteger exponent = new BigInteger(ppi);
        // The false flag marks the parameters as a public key.
        RSAKeyParameters params = new RSAKeyParameters(false,
                modulus, exponent);
        dins.close();
        return params;
    }

    /* (non-Javadoc)
     * @see cn.org.bjca.wsecx.soft.build.IWSexAsymmAlg#initParam(int, int)
     */
    @Override
	public void initParam(int idhash, int usage) {
		// idhash is ignored. usage becomes the modulus length in bits for later key generation,
		// and each call replaces any earlier parm.
		ParamAsymm param = new ParamAsymm();
		param.setDisymAlg(DISALG);
		param.setDisymLen(usage);
		param.setDisymHashAlg(ALGSIGN);
		this.parm = param;
	}

    /**
     * Returns true only when the store opens with the password and its first key entry has a
     * certificate. It returns false when no key entry exists or that entry has no certificate.
     */
    public boolean isP12CertSupported(byte[] p12bey, byte[] pwd)
            throws WSecurityEngineException {
        java.security.KeyStore kspri;
        try {
            kspri = KeyStore.getInstance("PKCS12");
            // new String(byte[]) decodes the password with the platform default charset, so
            // non-ASCII passwords depend on that charset.
            kspri.load(new ByteArrayInputStream(p12bey), new String(pwd)
                    .toCharArray());

            String pkAlias = null;
            // The loop stops at the first alias that is a key entry; later key entries are never
            // examined.
            for (Enumeration e = kspri.aliases(); e.hasMoreElements();) {
                String pa = (String) e.nextElement();
                if (kspri.isKeyEntry(pa)) {
                    pkAlias = pa;
                    break;
                }
            }
            if (pkAlias != null && kspri.getCertificate(pkAlias) != null) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as a wrong password or malformed data, becomes code 1026.
            throw new WSecurityEngineException(1026, e);
        }
        return false;
    }

    /* (non-Javadoc)
     * @see cn.org.bjca.wsecx.soft.build.IWSexAsymmAlg#parseP12(java.lang.String, int, byte[], int, byte[])
     */
	@Override
	public CertKey parseP12(String version, int cert_id, byte[] cert_bytes, int cert_typeid, byte[] p12Pass)
			throws WSecurityEngineException {
		return null;
	}

	/* (non-Javadoc)
	 * @see cn.org.bjca.wsecx.soft.build.IWSexAsymmAlg#getPubKeyByCert(byte[])
	 */
	@Override
	public byte[] getPubKeyByCert(byte[] cert) {
		
		// Returns the DER encoding of the RSA key SEQUENCE (modulus, public exponent) from the
		// certificate. Any failure, including a non-RSA key, yields null.
		ByteArrayInputStream inStream = new ByteArrayInputStream(cert);
		ASN1InputStream asn1sInput = new ASN1InputStream(inStream);
		
		try {
			X509CertificateStructure x = new X509CertificateStructure(
					(ASN1Sequence) asn1sInput.readObject());
			RSAPublicKeyStructure rsaKey = new RSAPublicKeyStructure(
					(ASN1Sequence) (x.getSubjectPublicKeyInfo().getPublicKey()));
			return rsaKey.getEncoded();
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
		
		// Parses a DER certificate, returning null on any failure. The stream is closed either
		// way.
		ByteArrayInputStream inStream = new ByteArrayInputStream(cert);
		ASN1InputStream asn1sInput = new ASN1InputStream(inStream);
		X509CertificateStructure cfs = null;
		try {
			cfs = new X509CertificateStructure((ASN1Sequence) asn1sInput.readObject());
		}catch (Exception e) {
			return null;
		} finally {
			try {
				asn1sInput.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return cfs;
	}

	/* (non-Javadoc)
	 * @see cn.org.bjca.wsecx.soft.build.IWSexAsymmAlg#getKeyAlg(byte[])
	 */
	@Override
	public String getKeyAlg(byte[] cert) {
		
		// A null public key means the certificate could not be parsed as RSA, which is reported as
		// "RSA-NULL".
		byte[] pubKey = getPubKeyByCert(cert);
		
		if(pubKey == null) {
			return "RSA-NULL";
		}
		
		ASN1InputStream asn1sInput = new ASN1InputStream(pubKey);
		try {
			// The first element of the key SEQUENCE is the modulus, and its bit length names the
			// key size. A 2048-bit modulus yields "RSA-2048".
			int keyLen = ASN1Integer.getInstance(
					((ASN1Sequence)
							asn1sInput.readObject()
					).getObjects().nextElement()
					).getPositiveValue().bitLength();
			return DISALG + "-" + keyLen;
			
		} catch (IOException e) {
			e.printStackTrace();
			// Only an IOException is mapped to "RSA-NULL" here. Other parse errors propagate.
			return "RSA-NULL";
		}
	}

}
