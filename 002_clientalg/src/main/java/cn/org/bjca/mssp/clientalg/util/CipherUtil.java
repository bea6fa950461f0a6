/*
 * Hashes data with SHA-1, SHA-256 or SM3, chosen by a case-insensitive name, through JCA
 * MessageDigest. Unknown names and lookup failures both surface as RuntimeException.
 */
package cn.org.bjca.mssp.clientalg.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CipherUtil {

	public static byte[] hash(String alg, byte[] data) {
		if (alg.equalsIgnoreCase("sha1"))
			return sha1(data);
		else if (alg.equalsIgnoreCase("sha256"))
			return sha256(data);
		else if(alg.equalsIgnoreCase("sm3"))
			return sm3(data);
		else
			throw new RuntimeException("not support!-" + alg);
	}
	
	public static byte[] sm3(byte[] data){
		MessageDigest md2;
		try {
			// SM3 is requested only from the provider registered as MSSP, so that provider must be
			// added first, as SEMSM2Util's static block does.
			md2 = MessageDigest
					.getInstance("SM3", "MSSP");
			return md2.digest(data);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private static byte[] sha1(byte[] data) {
		MessageDigest md;
		try {
			md = MessageDigest.getInstance("SHA1");
			return md.digest(data);
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException(e);
		}
	}
	
	private static byte[] sha256(byte[] data) {
		MessageDigest md;
		try {
			md = MessageDigest.getInstance("SHA256");
			return md.digest(data);
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException(e);
		}
	}
}
