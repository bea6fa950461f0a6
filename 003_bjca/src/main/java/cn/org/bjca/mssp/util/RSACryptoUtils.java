/*
 * Static helpers that hash, sign, verify and read certificate fields, where keys and certificates
 * arrive as Base64 text and results leave Base64- or hex-encoded. The PKCS#12 methods each
 * Base64-decode the store, load it with the password and take the first alias that holds a key
 * entry. p12Toprivate performs that step once so that the three-argument signature overload can
 * sign repeatedly without parsing again. A static table of public keys is the only shared state
 * and is read during verification. Most failures are rethrown as plain Exceptions with Chinese
 * messages that wrap the cause.
 */
package cn.org.bjca.mssp.util;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.apache.log4j.Logger;

public class RSACryptoUtils {

	private static Logger log=Logger.getLogger(RSACryptoUtils.class);
	
	/**
	 * The algorithm name is matched by substring, ignoring case, in the order sha1, md5, sm3. For
	 * example, "SHA1withRSA" maps to "SHA1", while a name matching none of them, such as
	 * "SHA-256", is passed to MessageDigest unchanged. SM3 only works if a registered provider
	 * supplies it.
	 */
	public static String hash(String algo, byte[] data) throws Exception {
		try {
			String hashAlgo = "";
			
			if (algo.toLowerCase().contains("sha1")) {
				hashAlgo = "SHA1";
			} else if (algo.toLowerCase().contains("md5")) {
				hashAlgo = "MD5";
			} else if (algo.toLowerCase().contains("sm3")) {
				hashAlgo = "SM3";
			} else {
				hashAlgo = algo;
			}
			
			MessageDigest md = MessageDigest.getInstance(hashAlgo);
			
			md.update(data);
			
			byte[] mdData = md.digest();
			
			return StringUtils.base64Encode(mdData);
		} catch (NoSuchAlgorithmException e) {
			throw new Exception("算法不支持");
		}
	}

	
	/**
	 * The same password unlocks both the store and the key entry, so a file whose key has a
	 * separate password fails in the key lookup and not in the load.
	 */
	public static String signature(byte[] data, String algo, String pfx, String pwd) throws Exception {

		byte[] p12 = StringUtils.base64Decode(pfx);

		KeyStore ks;
		PrivateKey pKey = null;

		try {
			ks = KeyStore.getInstance("PKCS12");
			ks.load(new ByteArrayInputStream(p12), pwd.toCharArray());
		} catch (Exception e) {
			throw new Exception("P12解析错误", e);
		}
		
		try {
			Enumeration<String> aliases = ks.aliases();
			String alias;
			while(aliases.hasMoreElements()){
                alias = aliases.nextElement();
                // Certificate-only aliases are skipped, and the first key entry found wins, in
                // whatever order the KeyStore enumerates them.
                if(ks.isKeyEntry(alias)){
                	pKey = (PrivateKey) ks.getKey(alias, pwd.toCharArray());
                	break;
                }
            } 
		} catch (Exception e) {
			throw new Exception("获取私钥错误，可能是口令不对？", e);
		}
		
		// An empty store, or one holding only certificates, leaves pKey null and ends here before
		// any signing.
		if (pKey == null) {
			throw new Exception("签名错误，未找到签名私钥。");
		}

		try {
			Signature rsa = Signature.getInstance(algo);

			rsa.initSign(pKey);
			rsa.update(data);

			return StringUtils.base64Encode(rsa.sign());
		} catch (NoSuchAlgorithmException e) {
			throw new Exception("签名算法错误。", e);
		}
		catch (Exception e) {
			throw new Exception("签名错误。", e);
		}
	}
	public static PrivateKey p12Toprivate(String pfx, String pwd) throws Exception {

		byte[] p12 = StringUtils.base64Decode(pfx);

		KeyStore ks;
		PrivateKey pKey = null;

		try {
			ks = KeyStore.getInstance("PKCS12");
			ks.load(new ByteArrayInputStream(p12), pwd.toCharArray());
		} catch (Exception e) {
			throw new Exception("P12解析错误", e);
		}
		
		try {
			Enumeration<String> aliases = ks.aliases();
			String alias;
			while(aliases.hasMoreElements()){
                alias = aliases.nextElement();
                if(ks.isKeyEntry(alias)){
                	pKey = (PrivateKey) ks.getKey(alias, pwd.toCharArray());
                	break;
                }
            } 
		} catch (Exception e) {
			throw new Exception("获取私钥错误，可能是口令不对？", e);
		}
		
		if (pKey == null) {
			throw new Exception("签名错误，未找到签名私钥。");
		}

		return pKey;
	}
	/**
	 * The Signature algorithm must match the key type. A mismatch raised by initSign is wrapped as
	 * the generic signing error, not as the algorithm error.
	 */
	public static String signature(byte[] data, String algo, PrivateKey pKey) throws Exception {


		try {
			Signature rsa = Signature.getInstance(algo);

			rsa.initSign(pKey);
			rsa.update(data);

			return StringUtils.base64Encode(rsa.sign());
		} catch (NoSuchAlgorithmException e) {
			throw new Exception("签名算法错误。", e);
		}
		catch (Exception e) {
			throw new Exception("签名错误。", e);
		}
	}
	/**
	 * Hashtable synchronizes each call, so concurrent verify calls can share this table.
	 */
	private static Hashtable<String,PublicKey> certTable=new Hashtable<String,PublicKey>();
	@SuppressWarnings("unused")
	public static boolean verify(byte[] data, byte[] signature, String algo, String[] CertList) throws Exception {
		if (CertList == null || CertList.length < 1) {
			throw new Exception("证书不能为空");
		}
		try {
			Signature rsa;
			rsa = Signature.getInstance(algo);

			String certStr=CertList[0];
			
			PublicKey pkey = null; 
			
			if(certTable.contains(certStr)) {
				pkey=certTable.get(certStr);
			} else {
				CertificateFactory cf = CertificateFactory.getInstance("X.509");
				Certificate cert = cf.generateCertificate(new ByteArrayInputStream(
						StringUtils.base64Decode(CertList[0])));
				pkey = cert.getPublicKey();
			}
			
			rsa.initVerify(pkey);
			rsa.update(data);

			if (rsa.verify(signature)) {
				return true;
			}

			log.error(String.format("签名验证失败,待签数据：%s,签名值：%s，算法：%s，证书：%s", StringUtils.base64Encode(data), StringUtils.base64Encode(signature), algo,CertList[0]));
			return false;
		} catch (Exception e) {
			throw new Exception("验证签名异常。", e);
		}
	}

	/**
	 * The serial comes back in lowercase hex with no leading zeros, so serial 255 gives "ff".
	 */
	public static String getCertSN(String pfx, String pwd) throws Exception {

		byte[] p12 = StringUtils.base64Decode(pfx);

		KeyStore ks;
		X509Certificate cert = null;

		try {
			ks = KeyStore.getInstance("PKCS12");
			ks.load(new ByteArrayInputStream(p12), pwd.toCharArray());
		} catch (Exception e) {
			throw new Exception("P12解析错误", e);
		}
		
		try {
			Enumeration<String> aliases = ks.aliases();
			String alias;
			while(aliases.hasMoreElements()){
                alias = aliases.nextElement();
                if(ks.isKeyEntry(alias)){
                	cert = (X509Certificate) ks.getCertificate(alias);
                	break;
                }
            } 
		} catch (Exception e) {
			throw new Exception("获取证书失败", e);
		}
		
		if (cert == null) {
			throw new Exception("未找到证书。");
		}

		return cert.getSerialNumber().toString(16);
	}

	public static String genMSSPID(String name, String idType, String id) {
	    MessageDigest md;
	    try {
	        // Spaces, underscores and hyphens are removed, so "a b_c-d" becomes "abcd". The three
	        // parts are then fed with no separator, which means the digest depends only on their
	        // concatenation.
	        name = name.trim().replaceAll(" ", "").replaceAll("_", "").replaceAll("-", "");

	        md = MessageDigest.getInstance("SM3");
	        md.update(name.getBytes("utf-8"));
	        md.update(idType.toUpperCase().getBytes("utf-8"));
	        md.update(id.toUpperCase().getBytes("utf-8"));
	        byte dig[] = md.digest();
	        return StringUtils.byte2Hex(dig);
	    } catch (NoSuchAlgorithmException e) {
	        e.printStackTrace();
	        throw new RuntimeException("NoSuchAlgorithmException:SM3");
	    } catch (UnsupportedEncodingException e) {
	        e.printStackTrace();
	        throw new RuntimeException("UnsupportedEncodingException:utf-8");
	    }
	}
	
	public static String getCertSFExt(String cert) throws Exception {

		CertificateFactory cf = CertificateFactory.getInstance("X.509");
		X509Certificate certificate = (X509Certificate) cf.generateCertificate(new ByteArrayInputStream(
				StringUtils.base64Decode(cert)));

		// getExtensionValue returns null when the certificate lacks this extension, and any value
		// shorter than 20 bytes is treated as missing too.
		byte[] sfExt = certificate.getExtensionValue("2.16.840.1.113732.2");

		if (sfExt == null || sfExt.length < 20) {
			throw new Exception("未找到扩展域。");
		}

		String ret;

		// skip the OCTET STRING tag/length header when present
		if(sfExt[0] == 0x04) {
			// A length byte below 0x80 is short form, giving a 2-byte header. In long form the low
			// bits count the extra length bytes, so 0x81 gives hdr 3 and 0x82 gives hdr 4.
			int hdr = (sfExt[1] & 0x80) != 0 ? 2 + (sfExt[1] & 0x7f) : 2;
			ret = new String(sfExt, hdr, sfExt.length - hdr, "utf-8");
		} 
		else {
			// A value that does not start with the OCTET STRING tag is decoded whole as UTF-8.
			ret = new String(sfExt, "utf-8");
		}
		
		return ret;
	}

	/**
	 * This requires the SUN provider. Parse or provider errors print a stack trace and return "",
	 * while Base64 decoding happens outside the try block and can still throw.
	 */
	public static String getSubjectDN(String Cert) {
		byte[] der = StringUtils.base64Decode(Cert);
		String dn = "";
		try {
			ByteArrayInputStream bIn = new ByteArrayInputStream(der);
			CertificateFactory cf = CertificateFactory.getInstance("X.509", "SUN");
			X509Certificate cert = (X509Certificate) cf.generateCertificate(bIn);
			dn = cert.getSubjectDN().getName();
			
			bIn.close();
		} catch (CertificateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (NoSuchProviderException e) {
			e.printStackTrace();
		}
		
		return dn;
	}

	
	public static String HMacSHA256(byte[] macData, byte[] macKey) throws Exception {
		Mac mac = Mac.getInstance("HmacSHA256");
		// SecretKeySpec accepts any algorithm name, so this spelling differing from the Mac's is
		// harmless. An empty key array makes SecretKeySpec throw IllegalArgumentException.
		SecretKey secret = new SecretKeySpec(macKey, "HMACSHA256");
		mac.init(secret);
		byte[] doFinal = mac.doFinal(macData);
		
		// The 32-byte HMAC-SHA256 output becomes 44 Base64 characters.
		return StringUtils.base64Encode(doFinal);
	}
	
    public static String genIdCardSM3(String id) {
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("SM3");
            // Upper-casing first makes "ab12" and "AB12" produce the same SM3 digest.
            md.update(id.toUpperCase().getBytes("utf-8"));
            byte dig[] = md.digest();
            return StringUtils.byte2Hex(dig);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            throw new RuntimeException("NoSuchAlgorithmException:SM3");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            throw new RuntimeException("UnsupportedEncodingException:utf-8");
        }
    }
}
