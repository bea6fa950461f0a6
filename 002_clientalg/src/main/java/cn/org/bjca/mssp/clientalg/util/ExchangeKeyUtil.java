/*
 * Builds the SM2 keys used for key exchange through the MSSP provider: the public key from Base64
 * X.509 data and the private key from PKCS#8 bytes.
 */
package cn.org.bjca.mssp.clientalg.util;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

public class ExchangeKeyUtil {
	
	
	private static String pubData="MFkwEwYHKoZIzj0CAQYIKoEcz1UBgi0DQgAE5d5jboJWvV5d+f6JtARodj0daIXPHdVxjc0uBC7eSLxKG1KboH8r94Abd1/EYLxLsZqJ24OqwIRBOELnpG6cIw==";
	public static PublicKey getExchangePub()throws Exception{
		// The system property cn.org.bjca.mssp.exchangePub, when set, replaces the built-in key
		// text; either one must be Base64.
		byte[] bsPubData=EncodeUtil.base64Decode(System.getProperty("cn.org.bjca.mssp.exchangePub", pubData));
		X509EncodedKeySpec pubSpec=new X509EncodedKeySpec(bsPubData);
		PublicKey pub=KeyFactory.getInstance("SM2", "MSSP").generatePublic(pubSpec);
		return pub;
	}
	
	public static PrivateKey getExchangePrivate(byte[] pri) throws Exception{
		PKCS8EncodedKeySpec p8=new PKCS8EncodedKeySpec(pri);
		PrivateKey key=KeyFactory.getInstance("SM2","MSSP").generatePrivate(p8);
		return key;
		
	}
}
