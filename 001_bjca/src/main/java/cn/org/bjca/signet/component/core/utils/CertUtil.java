/*
 * Creates RSA or SM2 key pairs and PKCS#10 certificate requests, and stores each new private key
 * in the local database encrypted with SM4 under a key derived from the store password. The same
 * class later decrypts that key to sign data offline. genRSAP10 and genSM2P10 both call
 * encStorePriKey, and genOfflineSign reads the key back through decStorePriKey, so both sides must
 * be given the same key ID, container and password. It also splits a certificate's subject name
 * into a map and builds PKCS#1 signature blocks from a digest by hand.
 */
package cn.org.bjca.signet.component.core.utils;

import android.content.Context;

import cn.org.bjca.mssp.clientalg.util.CipherUtil;
import cn.org.bjca.mssp.clientalg.util.EncodeUtil;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.oiw.OIWObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.CertificationRequest;
import org.bouncycastle.asn1.pkcs.CertificationRequestInfo;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.gm.GMObjectIdentifiers;
import cn.org.bjca.signet.component.core.database.CoreDataBaseDao;
import cn.org.bjca.signet.component.core.exceptions.SignetApiException;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 类描述：证书工具类
 */

public class CertUtil {

	/**
	 * 功能描述：   分析证书信息
	 * @Title: analyzeCert
	 * @param strCert：证书Base64格式
	 * @return java.util.HashMap<java.lang.String,java.lang.String> 证书返回
	 */
	public static HashMap<String,String> analyzeCert(String strCert) {
		HashMap<String,String> map=new HashMap<>();
		X509Certificate oCert=null;
		try {
			// 利用base64解码证书字符串
			byte[] bCertOrigin = StringUtil.base64Decode(strCert);
			// The input is Base64 text of a DER or PEM certificate, decoded by the standard X.509
			// factory.
			CertificateFactory oCertificate = CertificateFactory.getInstance("X.509");
			oCert = (X509Certificate) oCertificate.generateCertificate(new ByteArrayInputStream(bCertOrigin));
			// 运用jdk取出 证书的Subject domain name
			String[] info = oCert.getSubjectDN().getName().split(",");
			String[] k_v = null;
			for(int i = 0;i<info.length;i++){
				// Each comma-separated part "K=V" becomes one entry, so "CN=test,O=demo" gives
				// {CN: test, O: demo}. A part with no "=" maps to "", a repeated key keeps the
				// last value, and only the text before a second "=" is kept.
				k_v = info[i].split("=");
				if(k_v.length == 1){
					map.put(k_v[0],"");
				}else{
					map.put(k_v[0],k_v[1]);
				}
			}

		} catch (CertificateException e) {
			e.printStackTrace();
			// A certificate that cannot be parsed surfaces as IllegalArgumentException, with the
			// original exception kept as its cause.
			throw new IllegalArgumentException(e.getMessage(), e);
		}
		return map;
	}

	/**
	 * 功能描述：  生成RSA密钥对，生成P10
	 * @Title: genRSAP10
	 * @param context：
	 * @param strSignDN：签名证书DN
	 * @param nRSASignBits：密钥长度
	 * @param strWholeKeyID：业务标识
	 * @param strKeyContainer：密钥容器
	 * @param strStorePwd：存储密钥口令
	 * @return java.lang.String：返回P10P10的Base64格式
	 */
	public static String genRSAP10(   Context context,
										String strSignDN,
										int nRSASignBits,
										String strWholeKeyID,
										String strKeyContainer,
										 String strStorePwd) throws Exception{
        String strSignP10b64;

		//生成签名密钥对
		KeyPairGenerator signkgen= KeyPairGenerator.getInstance("RSA");

		// nRSASignBits is the modulus size in bits, for example 2048.
		signkgen.initialize(nRSASignBits);

		//生成签名密钥对
		KeyPair signkpair=signkgen.genKeyPair();
		PublicKey signPublicKey 	= signkpair.getPublic();
		PrivateKey signPrivateKey 	= signkpair.getPrivate();

		//证书请求消息中的公钥信息
		ASN1Sequence signaSequence=ASN1Sequence.getInstance(signPublicKey.getEncoded());
		// This wraps the DER-encoded public key for the request. The next step stores the
		// encrypted private key before the request is signed, so a storage failure throws
		// SignetApiException and no request is returned.
		SubjectPublicKeyInfo signPk =new SubjectPublicKeyInfo(signaSequence);

		//加密
		encStorePriKey(context,strStorePwd,strWholeKeyID,StringUtil.base64Encode(signPrivateKey.getEncoded()),strKeyContainer);

		//构造证书请求信息
		X500Name signSubject=new X500Name(strSignDN);
		// Passing null attributes means the request carries only the subject and the public key.
		CertificationRequestInfo signInfo =new CertificationRequestInfo(signSubject,signPk,null);

		//对证书请求信息进行签名
		byte[] signByte=signInfo.getEncoded();
		// This algorithm matches the sha1WithRSA identifier that is written into the
		// CertificationRequest below.
		Signature signSign=Signature.getInstance("SHA1withRSA");

		signSign.initSign(signPrivateKey);
		signSign.update(signByte);
		byte[]	signature = signSign.sign();

		//构造证书请求消息
		CertificationRequest signp10=new CertificationRequest(signInfo,new AlgorithmIdentifier(OIWObjectIdentifiers.sha1WithRSA),new DERBitString(signature));

		//生成证书请求消息的Base64字符串
		strSignP10b64	= StringUtil.base64Encode(signp10.getEncoded());

        return strSignP10b64;

	}

	/**
	 * 功能描述：  生成SM2密钥对，生成P10
	 * @Title: genSM2P10
	 * @param context：
	 * @param strSignDN：签名证书DN
	 * @param nSM2SignBits：密钥长度
	 * @param strWholeKeyID：业务标识
	 * @param strKeyContainer：密钥容器
	 * @param strStorePwd：存储密钥口令
	 * @return java.lang.String：返回P10P10的Base64格式
	 */
	public static String genSM2P10(   Context context,
									  String strSignDN,
									  int nSM2SignBits,
									  String strWholeKeyID,
									  String strKeyContainer,
									  String strStorePwd) throws Exception{
        String strSignP10b64;
		int sm2EeyBits = nSM2SignBits;

		//生成签名密钥对
		KeyPairGenerator signkgen= KeyPairGenerator.getInstance("SM2", "MSSP");
		// The MSSP provider generates the SM2 pair, and the requested bit size is passed through
		// unchanged.
		signkgen.initialize(sm2EeyBits);
		KeyPair signkpair=signkgen.genKeyPair();
		PublicKey signPublicKey 	= signkpair.getPublic();
		PrivateKey signPrivateKey 	= signkpair.getPrivate();

        //加密
        encStorePriKey(context,strStorePwd,strWholeKeyID,StringUtil.base64Encode(signPrivateKey.getEncoded()),strKeyContainer);

		//证书请求消息中的公钥信息
		ASN1Sequence signaSequence = ASN1Sequence.getInstance(signPublicKey.getEncoded());
		SubjectPublicKeyInfo signPk = new SubjectPublicKeyInfo(signaSequence);

		X500Name signSubject=new X500Name(strSignDN);
		CertificationRequestInfo signInfo =new CertificationRequestInfo(signSubject,signPk,null);
		byte[] signByte=signInfo.getEncoded();
		// No provider is named here, so the first registered provider offering "SM2" does the
		// signing. The request records SM2-with-SM3 as its algorithm.
		Signature signSign=Signature.getInstance("SM2");

		signSign.initSign(signPrivateKey);
		signSign.update(signByte);
		byte[]	signature = signSign.sign();

		CertificationRequest signp10=new CertificationRequest(signInfo,new AlgorithmIdentifier(GMObjectIdentifiers.sm2sign_with_sm3),new DERBitString(signature));
		strSignP10b64 = StringUtil.base64Encode(signp10.getEncoded());
		return strSignP10b64;

	}

	/**
	 * 功能描述：  拼接pkcs1格式的签名
	 * @Title: packDigestInfo
	 * @param strHashAlg：哈希算法
	 * @param srcDigest：原始摘要
	 * @return byte[] 拼接后的数据
	 */
	public static byte[] packDigestInfo(  String strHashAlg,  byte[] srcDigest){
		// Prepends a fixed prefix to a raw digest: a 20-byte SHA-1 digest gets 15 prefix bytes (35
		// in total), and a 32-byte SHA-256 digest gets 19 prefix bytes (51 in total). Input that
		// already has the prefixed length is returned unchanged. Any other length, or any other
		// algorithm name, throws RuntimeException.
		BigInteger digestInfo;
		if( strHashAlg.equalsIgnoreCase("sha1") ){
			if( srcDigest.length == 20 ){
				digestInfo	= new BigInteger("3021300906052b0e03021a05000414",16);
				byte[] binfo	= EncodeUtil.bigInteger2ByteArray(digestInfo);
				byte[] dest		= new byte[35];
				// This copies exactly 15 prefix bytes, relying on the converted constant having
				// that length.
				System.arraycopy(binfo,0,dest,0,15);
				System.arraycopy(srcDigest,0,dest,15,20);
				return dest;
			}else if( srcDigest.length == 35 ) return srcDigest;
				else throw new RuntimeException("hash length error,length="+srcDigest.length);

		}else if(strHashAlg.equalsIgnoreCase("sha256")){
			if( srcDigest.length == 32 ){
				digestInfo	= new BigInteger("3031300d060960864801650304020105000420",16);
				byte[] binfo	= EncodeUtil.bigInteger2ByteArray(digestInfo);
				byte[] dest		= new byte[51];
				System.arraycopy(binfo,0,dest,0,19);
				System.arraycopy(srcDigest,0,dest,19,32);
				return dest;
			}else if( srcDigest.length == 51 ) return srcDigest;
				else throw new RuntimeException("hash length error,length="+srcDigest.length);
		}else throw new RuntimeException("hash alg not support");
	}

	/**
	 * 功能描述：  padding pkcs1格式的签名
	 * @Title: pkcs1EncodingForSign
	 * @param src：原始数据
	 * @param keysize：密钥长度
	 * @return byte[] 返回数据
	 */
	public static byte[] pkcs1EncodingForSign( byte[] src , int keysize){
		int srclen	= src.length;
		// keysize is in bits, and the output is one byte shorter than the modulus: 2048 gives
		// (2055/8)-1 = 255 bytes. Input of that length or longer is rejected.
		int desrlen = (keysize+7)/8-1;
		if( srclen >= desrlen ) throw new RuntimeException("input data to padding too long,keysize="+desrlen+" , datalen="+srclen);

		byte[] dest	= new byte[desrlen];
		dest[0]		= 0x01;
		// The layout is 0x01, then 0xFF filler, then 0x00, then src at the end. With 255 bytes and
		// a 35-byte src, indices 1–218 are 0xFF, 219 is 0x00, and src fills 220–254.
		for( int i=1; i != dest.length-srclen-1; i++ ){
			dest[i]	= (byte)0xff;
		}

		dest[dest.length-srclen-1]	= 0x00;

		System.arraycopy(src,0,dest,dest.length-srclen,srclen);

		return dest;
	}

	/**
	 * 功能描述：    生成离线签名
	 * @Title: genOfflineSign
	 * @param context：
	 * @param strData：需要签名的原文
	 * @param strSignAlg：签名算法
	 * @param strPadType：填充方式
	 * @param strStorePwd：存储密钥口令
	 * @param strWholeKeyID：业务标识
	 * @param strKeyContainer：密钥容器
	 * @return java.lang.String 该签名算法按照Base64编码格式
	 */
	public static String genOfflineSign(  Context context,
										  String strData,
										  String strSignAlg,
										  String strPadType,
										  String strStorePwd,
									  String strWholeKeyID,
									  String strKeyContainer
									 ) throws Exception{
        KeyFactory		keyFactory;

		// The key algorithm is the text after "with": "SHA1withRSA" gives "RSA" and "SM3withSM2"
		// gives "SM2". A name without "with" throws ArrayIndexOutOfBoundsException.
		keyFactory 		= KeyFactory.getInstance(strSignAlg.split("with")[1],"MSSP");
        // This yields the Base64 PKCS#8 private key that genRSAP10 or genSM2P10 stored for this ID
        // and container.
        String str = decStorePriKey(context,strWholeKeyID,strKeyContainer,strStorePwd);
        PrivateKey priv=keyFactory.generatePrivate(new PKCS8EncodedKeySpec(StringUtil.base64Decode(str)));

		Signature		sig;
		sig				= Signature.getInstance(strSignAlg,"MSSP");
		sig.initSign(priv);
		// The signature covers the UTF-8 bytes of strData.
		sig.update(strData.getBytes("utf-8"));
		byte[] signRet	= sig.sign();
		return StringUtil.base64Encode(signRet);
	}

	/**
	 * 功能描述：    存储数据，使用输入的口令加密后存储
	 * @Title: encStorePriKey
	 * @param context:activity上下文
	 * @param strStorePwd：存储密钥口令
	 * @param strWholeKeyID：业务标识
	 * @param strKeyContainer：保存key的容器
	 * @param strDataB64：存储的原文信息
	 */
	private static void encStorePriKey(   Context context,
										  String strStorePwd,
										  String strWholeKeyID,
										  String strDataB64,
										  String strKeyContainer) throws SignetApiException {
		try{
			String strAlg="SM4/CBC/PKCS5Padding";
			byte[] iv={0x0F,0x0E,0x0D,0x0C,0x0B,0x0A,0x09,0x08,0x07,0x06,0x05,0x04,0x03,0x02,0x01,0x00};

			// 处理输入的口令
			byte[] strKey=CipherUtil.hash("SHA256",StringUtil.base64Decode(strStorePwd));
			// strStorePwd is itself Base64. It is decoded and hashed with SHA-256 (32 bytes), and
			// the first 16 bytes become the SM4 key.
			byte[] realKey=new byte[strKey.length/2];
			System.arraycopy(strKey,0,realKey,0,realKey.length);

			SecretKeySpec key=null;
			Cipher cipher=Cipher.getInstance(strAlg,"MSSP");
			key=new SecretKeySpec(realKey,strAlg);
			cipher.init(Cipher.ENCRYPT_MODE,key,new IvParameterSpec(iv));

			// 加密并写入DB
			byte[] btCipher=cipher.doFinal(StringUtil.base64Decode(strDataB64));

			// The ciphertext is saved as Base64 under the key ID and container. strDataB64 was
			// decoded first, so the raw key bytes are encrypted rather than their Base64 text.
			CoreDataBaseDao.getDaoInstance(context).updateInfo(strWholeKeyID, strKeyContainer, StringUtil.base64Encode(btCipher));
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, whether in hashing, the cipher or the database, becomes a
			// SignetApiException that carries only the message.
			throw new SignetApiException(e.getMessage());
		}
	}

	/**
	 * 功能描述：    解密密钥，通过输入的口令对密钥进行解密
	 * @Title: decStorePriKey
	 * @param context：
	 * @param strWholeKeyID：业务标识
	 * @param strKeyContainer：保存key的容器
	 * @param strStorePwd：存储密钥口令
	 * @return java.lang.String：返回存储私钥
	 */
	private static String decStorePriKey(   Context context,
											String strWholeKeyID,
											String strKeyContainer,
											String strStorePwd) throws SignetApiException {

		try{
			String strAlg="SM4/CBC/PKCS5Padding";
			byte[] iv={0x0F,0x0E,0x0D,0x0C,0x0B,0x0A,0x09,0x08,0x07,0x06,0x05,0x04,0x03,0x02,0x01,0x00};
			// The key is derived exactly as in encStorePriKey, so only the same password
			// reproduces the SM4 key that encrypted the stored value.
			byte[] strKey=CipherUtil.hash("SHA256",StringUtil.base64Decode(strStorePwd));
			byte[] realKey=new byte[strKey.length/2];
			System.arraycopy(strKey,0,realKey,0,realKey.length);

			// This reads the Base64 ciphertext that encStorePriKey wrote for the same ID and
			// container.
			String strCipher=CoreDataBaseDao.getDaoInstance(context).getInfo(strWholeKeyID, strKeyContainer);

			SecretKeySpec key=null;
			Cipher cipher=Cipher.getInstance(strAlg,"MSSP");
			key=new SecretKeySpec(realKey,strAlg);
			cipher.init(Cipher.DECRYPT_MODE,key,new IvParameterSpec(iv));
			byte[] btPlain=cipher.doFinal(StringUtil.base64Decode(strCipher));

			// The plaintext is re-encoded as Base64, the form genOfflineSign decodes into a
			// PKCS8EncodedKeySpec.
			return StringUtil.base64Encode(btPlain);
		} catch (Exception e) {
			e.printStackTrace();
			throw new SignetApiException(e.getMessage());
		}

	}

}
