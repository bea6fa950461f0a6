/*
 * Provides SM4-CBC encryption and decryption under a caller-supplied key, plus a two-layer scheme.
 * In that scheme an SM4 key is taken from the SHA-1 hash of the otp bytes, a SHA-1 digest is put
 * in front of the data, and the SM4 output is wrapped with SM2 under the exchange public key.
 * Decryption peels both layers and checks the digest. It also SM3-hashes a PIN and SM2-encrypts it
 * to Base64. The static block registers the MSSP provider, which every Cipher.getInstance(...,
 * "MSSP") call here needs.
 */
package cn.org.bjca.mssp.clientalg.util;

import cn.org.bjca.mssp.msspjce.jce.provider.MSSPProvider;

import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SymKeyUtil {
	private static String SYMALG ;
	private static String SYMKEYALG ;
	/**
	 * Built once in the static block and passed to every SM4 cipher in this class. Decryption
	 * recovers data only because encryption used this same array. Index 15 is never assigned, so
	 * it keeps its default zero.
	 */
	private static byte[] iv;
	
	static{
		Security.addProvider(new MSSPProvider());
		SYMALG = "SM4/CBC/PKCS5Padding";
		SYMKEYALG = "SM4";
		iv  = new byte[16];
		iv[0] = (byte)0x0f;
		iv[1] = (byte)0x0e;
		iv[2] = (byte)0x0d;
		iv[3] = (byte)0x0c;
		iv[4] = (byte)0x0b;
		iv[5] = (byte)0x0a;
		iv[6] = (byte)0x09;
		iv[7] = (byte)0x08;
		iv[8] = (byte)0x07;
		iv[9] = (byte)0x06;
		iv[10] = (byte)0x05;
		iv[11] = (byte)0x04;
		iv[12] = (byte)0x03;
		iv[13] = (byte)0x02;
		iv[14] = (byte)0x01;
	}
	/**
	 * Fills len bytes from a fresh SecureRandom. SM4 keys are 128 bits, so a key for encrypt or
	 * decrypt needs len 16.
	 */
	public static byte[] GenRandomKey(int len) {
		SecureRandom sr =  new SecureRandom();
		byte[] k = new byte[len];
		sr.nextBytes(k);
		return k;
	}
	public static byte[] encrypt(byte[] key,byte[] data) throws Exception{
		Cipher c = Cipher.getInstance(SYMALG,"MSSP");
		SecretKey sk = new SecretKeySpec(key, SYMKEYALG);
		c.init(Cipher.ENCRYPT_MODE, sk,new IvParameterSpec(iv));
		return c.doFinal(data);
	}
	
	public static byte[] decrypt(byte[] key,byte[] encdata) throws Exception{
		Cipher c = Cipher.getInstance(SYMALG,"MSSP");
		SecretKey sk = new SecretKeySpec(key, SYMKEYALG);
		c.init(Cipher.DECRYPT_MODE, sk,new IvParameterSpec(iv));
		return c.doFinal(encdata);
	}
	/**
	 * Keeps the first 16 bytes of the 20-byte SHA-1 digest of otp. The same otp always gives the
	 * same key, which is what lets decryptByOTP rebuild it.
	 */
	private static byte[] getKeyFormOYP(byte[] otp) throws Exception {
		byte[] otphash = CipherUtil.hash("SHA1", otp);
		byte[] key = new byte[16];
		System.arraycopy(otphash, 0, key, 0, 16); 
		return key;
	}
	
	public static byte[] encryptByOTP(byte[] otp,byte[] data) throws Exception{
		byte[] key = getKeyFormOYP(otp);
		byte[] datahash = CipherUtil.hash("SHA1", data);
		// The plaintext is the 20-byte digest followed by the data. For example, 5 data bytes give
		// 25 bytes, which PKCS5 pads to 32 bytes of SM4 output before SM2 wraps it.
		byte[] d = new byte[datahash.length + data.length];
		System.arraycopy(datahash, 0, d, 0, datahash.length);
		System.arraycopy(data, 0, d, datahash.length, data.length);
		Cipher c = Cipher.getInstance(SYMALG,"MSSP");
		SecretKey sk = new SecretKeySpec(key, SYMKEYALG);
		c.init(Cipher.ENCRYPT_MODE, sk, new IvParameterSpec(iv));
		byte[] enc  = c.doFinal(d);
		if(enc == null)throw new Exception("encrypt by otp return empty");
		PublicKey pub = ExchangeKeyUtil.getExchangePub();
		Cipher c2 = Cipher.getInstance("SM2", "MSSP");
		c2.init(Cipher.ENCRYPT_MODE, pub);
		byte[] encsm2 = c2.doFinal(enc);
		return encsm2;
	}

	/**
	 * Undoes encryptByOTP in reverse order: SM2 with the private key built from pri, then SM4 with
	 * the key derived from otp. A wrong otp shows up either as a padding failure or as a digest
	 * mismatch, and both are reported as "otp not match".
	 */
	public static byte[] decryptByOTP(byte[] otp,byte[] encData,byte[] pri) throws Exception{
		Cipher c2 = Cipher.getInstance("SM2", "MSSP");
		PrivateKey prikey = ExchangeKeyUtil.getExchangePrivate(pri);
		c2.init(Cipher.DECRYPT_MODE, prikey);
		byte[] decsm2 = c2.doFinal(encData);
		byte[] key = getKeyFormOYP(otp);
		Cipher c = Cipher.getInstance(SYMALG,"MSSP");
		SecretKey sk = new SecretKeySpec(key, SYMKEYALG);
		c.init(Cipher.DECRYPT_MODE, sk, new IvParameterSpec(iv));
		byte[] d = null;
		try{
			d = c.doFinal(decsm2);
		}catch(Exception e){
			throw new Exception("otp not match");
		}
		// 20 is the SHA-1 digest length, matching the prefix written by encryptByOTP.
		byte[] chash = new byte[20];
		System.arraycopy(d, 0, chash, 0, chash.length);
		byte[] data = new byte[d.length - chash.length];
		System.arraycopy(d, chash.length, data, 0, data.length);
		byte[] dhash = CipherUtil.hash("SHA1", data);
		if(!ByteArrayUtil.equal(chash, dhash))throw new Exception("otp not match");
		return data;
		
	}
	
	/**
	 * Encrypts the same PIN twice. SM2 encryption draws a fresh random value each time, so the two
	 * printed strings are expected to differ.
	 */
	public static void main(String[] args) throws Exception {
		String pin1 = "123456";
		String epin1 = encPin(pin1);
		String epin2 = encPin(pin1);
		System.out.println("epin1="+epin1);
		System.out.println("epin2="+epin2);
	}
	public static String encPin(String pin) throws Exception{
		// pin.getBytes() uses the platform default charset, so the digest can differ for non-ASCII
		// PINs across platforms.
		byte[]  tbe = CipherUtil.hash("SM3", pin.getBytes());
		PublicKey pub = ExchangeKeyUtil.getExchangePub();
		Cipher c2 = Cipher.getInstance("SM2", "MSSP");
		c2.init(Cipher.ENCRYPT_MODE, pub);
		byte[] encsm2 = c2.doFinal(tbe);
		return EncodeUtil.base64Encode(encsm2);
	}
}
