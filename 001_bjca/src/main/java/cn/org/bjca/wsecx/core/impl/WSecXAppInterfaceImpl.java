/*
 * Implements the app-level security interface by checking inputs and the login state held in a
 * shared ContainerConfig, then sending key operations to a BJCAWirelessInterface device and
 * Base64-encoding most results. Device operations cover symmetric ciphers, random bytes, signing,
 * key export, and public and private key encryption. Certificate parsing, signature verification,
 * hashing and PKCS#7 building run in software through the algorithm and sign builders and the CMS
 * generator classes, which receive this object itself. Signing derives the provider number from
 * the key algorithm named in the container certificate when the caller passes -1. Electronic
 * stamps are ````-separated strings whose part order is fixed by EleStampField, and
 * getSignEleStamp and verifyEleStamp split them back apart by that order. signData, priKeyDecrypt
 * and most stamp methods check config's login flag, and the PKCS#7 and envelope methods update
 * config's algorithm settings as a side effect.
 */
package cn.org.bjca.wsecx.core.impl;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.cms.CMSObjectIdentifiers;
import org.bouncycastle.asn1.gm.GMObjectIdentifiers;
import org.bouncycastle.asn1.x509.X509CertificateStructure;
import cn.org.bjca.wsecx.core.cms.generator.RecipientGenerator;
import cn.org.bjca.wsecx.core.cms.generator.Sm4RecipientGenerator;
import cn.org.bjca.wsecx.core.cms.generator.TripleDesRecipientGenerator;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import cn.org.bjca.wsecx.core.cms.message.SignedDataGenerator;
import org.bouncycastle.cms.CMSSignedGenerator;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.crypto.digests.MD5Digest;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.digests.SHA1Digest;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.math.ec.ECPoint;
import cn.org.bjca.wsecx.interfaces.BJCAWirelessInterface;
import cn.org.bjca.wsecx.interfaces.ConnectionDevice;
import cn.org.bjca.wsecx.interfaces.WSecurityEngineException;
import cn.org.bjca.wsecx.outter.WSecXAppInterface;
import cn.org.bjca.wsecx.outter.WSecurityEnginePackage;
import cn.org.bjca.wsecx.outter.encoder.Base64;
import cn.org.bjca.wsecx.outter.res.ContainerConfig;
import cn.org.bjca.wsecx.outter.util.ByteUtil;
import cn.org.bjca.wsecx.outter.util.CryptoUtil;
import cn.org.bjca.wsecx.soft.build.IWSexAlgBuilder;
import cn.org.bjca.wsecx.soft.build.IWSexAsymmAlg;
import cn.org.bjca.wsecx.soft.build.WSexAlgBuilder;
import cn.org.bjca.wsecx.soft.build.sign.IWSexSign;
import cn.org.bjca.wsecx.soft.build.sign.IWSexSignBuilder;
import cn.org.bjca.wsecx.soft.build.sign.WSexSignBuilder;
import cn.org.bjca.wsecx.soft.crypto.SM3Digest;
import cn.org.bjca.wsecx.soft.crypto.sm2.Sm2Engine;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.util.Store;
import java.security.cert.CertStore;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.Iterator;

public class WSecXAppInterfaceImpl implements WSecXAppInterface {
	/**
	 * Software builder that parses certificates into IWSexAsymmAlg helpers, used for key-algorithm
	 * names, public keys, certificate structures and certificate info.
	 */
	private IWSexAlgBuilder algBuilder;
    /**
     * Builds the software verifier chosen by key-algorithm name and provider number in
     * verifySignedData; signing itself goes through wirelessInterface.
     */
    private IWSexSignBuilder signBuilder;
	/**
	 * Device side of every key operation: symmetric crypto, random bytes, signing, key and
	 * certificate export, and public or private key encryption.
	 */
	private BJCAWirelessInterface wirelessInterface;
	/**
	 * Shared mutable state: login flag, container alias, symmetric settings and the
	 * asymmetric/hash pair that the PKCS#7 methods set. It can be replaced through setConfig, so
	 * every method reads it at call time.
	 */
	private ContainerConfig config;
	
	public WSecXAppInterfaceImpl(final BJCAWirelessInterface wirelessInterface, final ContainerConfig containerConfig) {
		// Both builders are created here rather than passed in, so only the device interface and
		// config differ between instances.
		this.algBuilder = new WSexAlgBuilder();
        this.signBuilder = new WSexSignBuilder();
		this.wirelessInterface = wirelessInterface;
		this.config = containerConfig;
	}
	
    /**
     * 使用配置的对称算法加密数据
     * @param data 待加密的数据
     * @param key  用于加密的密钥
     */
    @Override
    public String symmEncryptData(final byte[] data, final byte[] key) throws WSecurityEngineException {
    	if (key == null || data == null) {
    		throw new WSecurityEngineException(1020,"参数输入为空 key" + data);
    	}
    	byte[] symmEncryptResult = null; 
    	// The IV is derived from the configured algorithm and mode on every call, so encryption
    	// and decryption under the same config use the same IV.
    	byte[] iv = CryptoUtil.getDefaultIV(config.getSymm(),config.getSymmMode());
		try {
			symmEncryptResult = wirelessInterface.symEncrypt(data,key,config.getSymm(),config.getSymmMode(),iv);
		} catch (Exception e) {
			// Any failure in the device layer, checked or unchecked, is reported as code 1028
			// carrying the original message.
			throw new WSecurityEngineException(1028,"厂商对称加解密失败：" + e.getMessage());
		}
    	
    	// A null result from the device yields null rather than an exception, so callers must
    	// check for it.
    	if (symmEncryptResult != null) {
    		return  Base64.encode(symmEncryptResult);
    	} else {
    		return null;
    	}
    }

    /**
     * 使用指定的对称算法加密数据
     * @param data 待加密的数据
     * @param key  用于加密的密钥
     */
	@Override
	public String symmEncryptData(byte[] data, byte[] key, int symmProvider,int symmAlg,byte[] iv) throws WSecurityEngineException {
		if (key == null || data == null) {
    		throw new WSecurityEngineException(1020,"参数输入为空 key" + data);
    	}
    	byte[] symmEncryptResult = null; 
		try {
			// Unlike the two-argument form, provider, algorithm and IV come from the caller and
			// are passed through unchanged, so a null iv reaches the device as null.
			symmEncryptResult = wirelessInterface.symEncrypt(data,key,symmProvider,symmAlg,iv);
		} catch (Exception e) {
			throw new WSecurityEngineException(1028,"厂商对称加解密失败：" + e.getMessage());
		}
    	
    	if (symmEncryptResult != null) {
    		return  Base64.encode(symmEncryptResult);
    	} else {
    		return null;
    	}
	}

    /**
     * 使用配置的对称算法解密数据
     * @param data 待解密的数据
     * @param key  用于解密的密钥
     */
    @Override
    public String symmDecryptData(final byte[] data, final byte[] key) throws WSecurityEngineException {
    	 if (key == null || data == null) {
    		throw new WSecurityEngineException(1020,"参数输入为空");
    	}
    	byte[] symmEncryptResult = null; 
    	byte[] iv = CryptoUtil.getDefaultIV(config.getSymm(),config.getSymmMode());
		try {
			symmEncryptResult = wirelessInterface.symDecrypt(data,key,config.getSymm(),config.getSymmMode(),iv);
		} catch (Exception e) {
			throw new WSecurityEngineException(1028,"厂商对称加解密失败：" + e.getMessage());
		}
    	
    	// The plaintext is returned Base64-encoded, not as raw bytes, so callers decode it before
    	// use.
    	if (symmEncryptResult != null) {
    		return  Base64.encode(symmEncryptResult);
    	} else {
    		return null;
    	}
    	
    }

    /**
     * 使用指定的对称算法解密数据
     * @param data 待解密的数据
     * @param key  用于解密的密钥
     */
	@Override
	public String symmDecryptData(byte[] data, byte[] key, int symmProvider,int symmAlg,byte[] iv) throws WSecurityEngineException {
		if (key == null || data == null) {
    		throw new WSecurityEngineException(1020,"参数输入为空");
    	}
    	byte[] symmEncryptResult = null; 
		try {
			symmEncryptResult = wirelessInterface.symDecrypt(data,key,symmProvider,symmAlg,iv);
		} catch (Exception e) {
			throw new WSecurityEngineException(1028,"厂商对称加解密失败：" + e.getMessage());
		}
    	
    	if (symmEncryptResult != null) {
    		return  Base64.encode(symmEncryptResult);
    	} else {
    		return null;
    	}
    	
	}
    
    /**
     * 产生随机数
     * @param length 随机数长度
     */
    @Override
    public byte[] genRandom(int length) throws WSecurityEngineException {
    	// Zero is rejected as well, so the smallest valid request is one byte.
    	if (length <= 0) {
    		throw new WSecurityEngineException(1020,"产生的随机数长度不能小于零");
    	}
        byte[] randomRseult = null;
        randomRseult = wirelessInterface.genRandom(length);
		// A null from the device becomes error 1020; the returned length is not compared with the
		// request.
		if (randomRseult == null) {
			throw new WSecurityEngineException(1020,"产生的随机数错误:" + randomRseult);
		}
		return randomRseult;
    }

	@Override
	public String signData(final byte[] inData, int hashAlgID, boolean onceSignFlag) throws WSecurityEngineException {
		// Passes -1 as the provider so the four-argument signData derives it from the key
		// algorithm of the container's certificate.
		return signData(inData, hashAlgID, -1, onceSignFlag);
	}

    /**
     * @param inData 待签名的数据
     * @param hashAlgID 签名算法  hash运算规则(算法类型) 1: SHA1 2: SHA256 3: SM3 
     * @param onceSignFlag 是否进行单次签名
     */
    @Override
    public String signData(final byte[] inData, int hashAlgID, int cspJHProvider, boolean onceSignFlag) throws WSecurityEngineException {
		// Signing needs an active PIN login, checked before any certificate lookup.
		if (!config.isLogin()) {
			throw new WSecurityEngineException(1001, "请重新pin码登录");
		}
		if (inData == null || config.getContainerAlias() == null) {
    		throw new WSecurityEngineException(1020,"signData参数输入为空:" + config.getContainerAlias());
    	}
		// The usage-2 certificate is fetched only to learn the key algorithm; the signature itself
		// comes from the device key under the same alias.
		String b64Cert = getCert(config.getContainerAlias(),2);
		IWSexAsymmAlg asymmAlg = this.algBuilder.buildAsymm(b64Cert);

        byte[] certBuf = Base64.decode(b64Cert);
        String AsymmAlg = asymmAlg.getKeyAlg(certBuf);
		// 调用签名接口
		byte[] signDataRsult = null;
		// -1 means pick the provider from the certificate: RSA-1024 or RSA-2048 map to 1 and
		// SM2-256 to 3, and any other name fails with 1015. An explicit provider skips this
		// mapping, so passing 3 with an RSA certificate sends 3 to the device unchanged.
		if (cspJHProvider == -1) {
            int cspJHProviderChange = -1;
            if (AsymmAlg.equals("RSA-1024") || AsymmAlg.equals("RSA-2048")) {
                cspJHProviderChange = 1;
            } else if (AsymmAlg.equals("SM2-256")) {
                cspJHProviderChange = 3;
            } else {
                throw new WSecurityEngineException(1015, AsymmAlg + " :ALG no found");
            }
            signDataRsult = wirelessInterface.signData(config.getContainerAlias(),hashAlgID,cspJHProviderChange,inData,onceSignFlag);
        } else {
            signDataRsult = wirelessInterface.signData(config.getContainerAlias(),hashAlgID,cspJHProvider,inData,onceSignFlag);
        }
		if (signDataRsult != null) {
			return new String(Base64.encode(signDataRsult));
		} else {
			throw new WSecurityEngineException(1015,"signData签名失败" + config.getContainerAlias());
		}
    }

	@Override
	public boolean verifySignedData(String b64Cert, byte[] inData, byte[] signedData,boolean onceSignFlag) throws WSecurityEngineException {
		// Passes -1 so the provider is derived from the certificate's key algorithm, matching the
		// default path of signData.
		return verifySignedData(b64Cert, inData, signedData, -1, onceSignFlag);
	}

	/**
     * 验证签名数据
     * @param b64Cert     Base64包装的证书
     * @param inData      原始数据
     * @param signedData  签名数据
     * @param onceSignFlag 是否进行单次数据验签
     */
    @Override
    public boolean verifySignedData(final String b64Cert, final byte[] inData, final byte[] signedData, int cspJHProvider,boolean onceSignFlag) throws WSecurityEngineException {
        if (b64Cert == null || inData == null || signedData == null) {
    		throw new WSecurityEngineException(1020,"verifySignedData参数输入为空");
    	}
        byte[] cert = Base64.decode(b64Cert);
        if (null == cert) {
			throw new WSecurityEngineException(1014,"verifySignedData非法证书base64格式");
		}
        // Verification runs entirely in software: the public key is read from the certificate and
        // checked by the verifier from signBuilder, not by the device.
        IWSexAsymmAlg asymmAlg = this.algBuilder.buildAsymm(cert);
	 	try {
	 		byte[] pubKeyRet = asymmAlg.getPubKeyByCert(cert);
	 		Base64.encode(pubKeyRet);
            String AsymmAlg = asymmAlg.getKeyAlg(cert);
            IWSexSign wSexSign = null;
            // Provider selection mirrors signData, so a signature made with a derived provider is
            // checked with the same number.
            if (cspJHProvider == -1) {
                int cspJHProviderChange = -1;
                if (AsymmAlg.equals("RSA-1024") || AsymmAlg.equals("RSA-2048")) {
                    cspJHProviderChange = 1;
                } else if (AsymmAlg.equals("SM2-256")) {
                    cspJHProviderChange = 3;
                } else {
                    throw new WSecurityEngineException(1015, AsymmAlg + " :ALG no found");
                }
                wSexSign = this.signBuilder.buildSign(AsymmAlg, cspJHProviderChange);
            } else {
                wSexSign = this.signBuilder.buildSign(AsymmAlg, cspJHProvider);
            }
			boolean verifyRet = wSexSign.verify(inData, signedData, pubKeyRet, onceSignFlag);
			return verifyRet;
		} catch (WSecurityEngineException e) {
			throw new WSecurityEngineException(1027,"验签不成功：" + e);
		}
	}

    /**
     * 根据容器别名和密钥用途得到证书
     * @param containerAlias 容器别名
     * @param keyAlg 密钥用途
     */
	@Override
	public String getCert(String containerAlias, int keyAlg)
			throws WSecurityEngineException {
		// 判断容器别名是否有效
		if (containerAlias == null) {
			// A null alias falls back to the logged-in container's alias.
			containerAlias = config.getContainerAlias();
		}
		if (containerAlias == null) {
			throw new WSecurityEngineException(1021,"getCert没有查找到证书容器别名 ");
		}
		// When a device is bound and key usage 2 is requested, its cached certificate string is
		// returned instead of exporting from the container, unless that string is the literal text
		// "null". Every other usage exports from the container.
		ConnectionDevice con = WSecurityEnginePackage.getBinderDevice();
		if (con != null && (keyAlg == 2) && !(con.getCert().equals("null"))) {
			return con.getCert();
		}
		byte[] cert = wirelessInterface.exportCertificate(containerAlias, keyAlg);
		if (cert == null) {
			// A missing certificate is an error here, whereas getPubKey returns null in the same
			// case.
			throw new WSecurityEngineException(1004,"getCert 无法获取证书 " +cert+"name=="+containerAlias+"==keyType=="+keyAlg);
		} else {
			return Base64.encode(cert);
		}
	}

    /**
     * 根据容器别名和密钥用途得到公钥
     * @param containerAlias 容器别名
     * @param keyAlg 密钥用途
     */
	@Override
	public String getPubKey(String containerAlias, int keyAlg)
			throws WSecurityEngineException {
		// 判断容器别名是否有效
		if (containerAlias == null) {
			containerAlias = config.getContainerAlias();
		}
		if (containerAlias == null) {
			throw new WSecurityEngineException(1021,"getCert 没有查找到证书容器别名 ");
		}
		// Returns null instead of throwing when the device has no key, so callers such as the
		// timed signEleStamp check for null themselves.
		byte[] pubKey = wirelessInterface.exportPubKey(containerAlias, keyAlg);
		if (pubKey != null) {
			return new String(Base64.encode(pubKey));
		} else {
			return null;
		}

	}

    /**
     * 使用证书公钥加密数据
     * @param b64Cert 数字信封公钥证书
     * @param inData 加密数据
     */
    @Override
    public byte[] pubKeyEncrypt(String b64Cert, byte[] inData) throws WSecurityEngineException {
        if (b64Cert == null || inData == null) {
            throw new WSecurityEngineException(1020,"参数输入为空");
        }
        // The size limit is checked before the certificate is decoded, so oversize data fails with
        // 1020 even when the certificate is malformed.
        if (inData.length > 117) {
            throw new WSecurityEngineException(1020,"加密数据不能大于117个字节:" + inData.length);
        }
        byte[] cert = Base64.decode(b64Cert);
        if (null == cert) {
            throw new WSecurityEngineException(1014,"非法证书base64格式");
        }
        // The device encrypts with the public key inside the given certificate; the ciphertext is
        // returned raw, not Base64, and is null whenever the device returns null.
        byte[] encryptedData = wirelessInterface.pubKeyEncryption(cert, inData);
        return encryptedData;
    }

    /**
     * 使用私钥解密数据(RSA/SM2)
     * @param inData  加密数据
     * @param keyType 密钥用途
     */
    @Override
    public byte[] priKeyDecrypt(byte[] inData, int keyType) throws WSecurityEngineException {
        // Decryption uses the private key of the logged-in container, so login is required first;
        // keyType selects which key in that container is used.
        if (!config.isLogin()) {
            throw new WSecurityEngineException(1001,"请重新pin码登录");
        }
        if (inData == null) {
            throw new WSecurityEngineException(1020,"参数输入为空");
        }
        byte[] decryptedData = wirelessInterface.priKeyDecryption(config.getContainerAlias(), keyType,inData);
        return decryptedData;
    }

    /**
     * 获取证书信息
     * @param b64Cert Base64包装的证书
     * @param infoType 信息类型，21 返回密钥算法
     */
	@Override
	public Object getCertInfo(String b64Cert, int infoType) throws WSecurityEngineException {
		if (b64Cert == null) {
			throw new WSecurityEngineException(1004,"非法证书base64格式");
		}
		byte[] cert = Base64.decode(b64Cert);
		if (cert == null) {
			throw new WSecurityEngineException(1004,"非法证书格式");
		}
		// Type 21 is answered locally with the key-algorithm name, such as "SM2-256", or "NULL"
		// when no helper can be built; every other type goes to algBuilder.
		if (infoType == 21) {
			IWSexAsymmAlg asymmAlg = this.algBuilder.buildAsymm(cert);
			if (asymmAlg != null) {
				return asymmAlg.getKeyAlg(cert);
			}
			return "NULL";
		}
		// infoType is narrowed to a byte, so values above 127 wrap: 300 becomes 44.
		return this.algBuilder.getCertInfo(cert, (byte) infoType);
	}

    /**
     * 获取证书扩展信息
     * @param b64Cert Base64包装的证书
     * @param extId 扩展项标识
     */
	@Override
	public byte[] getExtCertInfo(String b64Cert, String extId) throws WSecurityEngineException {
		byte[] cert = Base64.decode(b64Cert);
		if (cert == null) {
			throw new WSecurityEngineException(1014,"非法证书base64格式");
		}
		return new WSexAlgBuilder().getExtCertInfo(cert, extId);
	}

    /**
     * 公钥加密数据(RSA/SM2)
     * @param keyType 密钥用途
     * @param inData  待加密数据
     */
	@Override
	public byte[] pubKeyEncrypt(int keyType, byte[] inData)
			throws WSecurityEngineException {
		// Only a missing config is checked here; unlike priKeyDecrypt, no login check is made.
		if (config == null) {
    		throw new WSecurityEngineException(1001,"请重新pin码登录(pubKeyEncrypt)");
    	}
    	if (inData == null || config.getContainerAlias() == null) {
    		throw new WSecurityEngineException(1020,"参数输入为空:" + config.getContainerAlias());
    	}
    	// Same size limit as the certificate-based overload.
    	if (inData.length > 117) {
    		throw new WSecurityEngineException(1020,"加密数据不能大于117个字节:" + inData.length);
    	}
        // Encrypts with the public key stored under the configured alias and keyType, so no
        // certificate is needed from the caller.
        byte[] encryptedData = wirelessInterface.pubKeyEncryption(config.getContainerAlias(),keyType, inData);
        return encryptedData;
	}

	/**
	 * 根据输入的业务数据进行证章生成(使用介质中的图片进行签名，外加公钥证书)
	 * @param srcData 待签名的数据字符串(业务数据)
	 * @param time 签名时间-Unix时间戳
	 * @param hashAlg 签名算法
	 * @param cspProvider 未使用
	 * @param srcEncoding 编码格式
	 */
	@Override
	public String signEleStamp(String srcData, long time, int hashAlg,int cspProvider,
			String srcEncoding) throws WSecurityEngineException {
		// This overload requires a bound device, because the stamp picture comes from that device
		// rather than from the caller.
		ConnectionDevice con = WSecurityEnginePackage.getBinderDevice();
		if (con == null) {
			throw new WSecurityEngineException(1093,"蓝牙数据没有绑定");
		}		
		String picture = con.getPicBase();
		if (!config.isLogin()) {
			throw new WSecurityEngineException(1001,"请重新pin码登录");
		}
		if (srcData == null) {
			throw new WSecurityEngineException(1020,"参数输入为空" + srcData);
		}
		// An empty or whitespace-only picture is treated as missing.
		if (null == picture ||  picture.trim().equals("")) {
			throw new WSecurityEngineException(1041,"介质中未发现图片");
		}
		byte[] pictureByte = Base64.decode(picture);
		// Pictures whose first two bytes read ES (any case) are unwrapped: a length l is read from
		// the four bytes at offset 12, and l bytes starting at offset 328 become the new Base64
		// picture. With l = 1000, bytes 328 to 1327 are copied, and a shorter buffer makes
		// arraycopy throw. Other pictures are used unchanged.
		String type = ByteUtil.byteTOString(pictureByte, 0, 2);
		if(type.equalsIgnoreCase("ES")){
			int l = ByteUtil.byteTOIntR(pictureByte, 12, 4);
			byte[] imgByte = new byte[l];
			System.arraycopy(pictureByte, 328, imgByte, 0, l);	
			picture = Base64.encode(imgByte);
		}
		// The signed text wraps the business data and the picture in [`~] markers. verifyEleStamp
		// rebuilds exactly this string from the stamp, so the two marker layouts must stay in
		// step.
		String singData = "[`~]" + srcData + "[`~]" + picture + "[`~]";
		// hashAlg serves here as the key-usage argument to getCert, and below as the hash ID
		// passed to signData.
		String b64Cert = this.getCert(config.getContainerAlias(), hashAlg);
		IWSexAsymmAlg asymmAlg = this.algBuilder.buildAsymm(b64Cert);
		if (asymmAlg == null) {
			throw new WSecurityEngineException(1040,asymmAlg + " :ALG no found");
		}
		String signDateResult = null;
		String b64PubKey = null;
		try {
			// The public key placed in the stamp is taken from the certificate in software, not
			// exported from the device.
			b64PubKey = Base64.encode(asymmAlg.getPubKeyByCert(Base64.decode(b64Cert)));
			if (b64PubKey == null || b64Cert == null) {
				throw new WSecurityEngineException(1020,"读取公钥或证书错误");
			}
			// Goes through the three-argument signData, so the provider is derived from the
			// container certificate. Any failure here, including an unsupported encoding, is
			// rewrapped as 1015 with the alias and encoding.
			signDateResult = signData(singData.getBytes(srcEncoding), hashAlg, false);
		} catch (Exception e) {
			throw new WSecurityEngineException(1015,config.getContainerAlias() + "===" + srcEncoding + "==签名底层错误：" + e.getMessage());
		}
		if (signDateResult == null) {
			throw new WSecurityEngineException(1020,"厂商签名发生错误");
		}
		// Any negative time is replaced by the current time in milliseconds. The value is then
		// divided by 1000, so 5000 becomes "5".
		if (time < 0 || time == -1) {
			time = System.currentTimeMillis();
		}
		String sigTime = String.valueOf(time / 1000);
		// Part order must match EleStampField: signature, public key, certificate, time, alias,
		// then the picture part. The picture part starts with two [`~] markers and ends with one,
		// which gives six parts when the string is split on ````.
		StringBuffer retResult = new StringBuffer(1024);
		retResult.append(signDateResult).append("````").append(b64PubKey)
				.append("````").append(b64Cert).append("````").append(sigTime)
				.append("````").append(config.getContainerAlias()).append("````").append("[`~][`~]")
				.append(picture).append("[`~]");
		return retResult.toString();
	}

    /**
     * 根据输入的图片数据和业务数据数据进行证章生成(APP输入)
     * @param srcData 待签名的数据字符串(业务数据)
     * @param picture Base64包装的签章图片
     * @param cert 证书
     * @param time 签名时间-Unix时间戳
     * @param srcEncoding 编码格式
     */
	@Override
	public String signEleStamp(String srcData, String picture, String cert,
			long time, String srcEncoding) throws WSecurityEngineException {
		if (!config.isLogin()) {
			throw new WSecurityEngineException(1001,"请重新pin码登录");
		}
		if (srcData == null || picture == null || cert == null) {
			throw new WSecurityEngineException(1020,"参数输入为空" + srcData);
		}
		byte[] pictureByte = Base64.decode(picture);
		String type = ByteUtil.byteTOString(pictureByte, 0, 2);
		// Same ES unwrapping as the device-picture overload, applied to the caller's picture.
		if(type.equalsIgnoreCase("ES")){
			int l = ByteUtil.byteTOIntR(pictureByte, 12, 4);
			byte[] imgByte = new byte[l];
			System.arraycopy(pictureByte, 328, imgByte, 0, l);	
			picture = Base64.encode(imgByte);
		}
		String singData = "[`~]" + srcData + "[`~]" + picture + "[`~]";
		String signDateResult = null;
		try {
			// The caller's certificate only selects the provider; the signature is made by the
			// logged-in container's key with hash ID 2. verifyEleStamp checks against the
			// certificate embedded in the stamp, so verification succeeds only if cert matches
			// that key.
			signDateResult = signWithInner(singData.getBytes(srcEncoding),cert,2, false);
		} catch (Exception e) {
			throw new WSecurityEngineException(1015,config.getContainerAlias() + "===" + srcEncoding + "==签名底层错误：" + e.getMessage());
		}
		if (signDateResult == null) {
			throw new WSecurityEngineException(1020,"厂商签名发生错误");
		}
		if (time < 0 || time == -1) {
			time = System.currentTimeMillis();
		}
		String sigTime = String.valueOf(time / 1000);
		String b64PubKey = null;
		byte[] certBytes = null;
		// The public key placed in the stamp comes from the supplied certificate, not from the
		// container.
		IWSexAsymmAlg asymmAlg = this.algBuilder.buildAsymm(cert);
		if (asymmAlg != null) {			
			certBytes = Base64.decode(cert);
			b64PubKey = Base64.encode(asymmAlg.getPubKeyByCert(certBytes));
		} else {
			throw new WSecurityEngineException(1040,asymmAlg + " :ALG no found");
		}
		if (b64PubKey == null || null == certBytes) {
			throw new WSecurityEngineException(1020,"读取公钥或证书错误");
		}
		StringBuffer retResult = new StringBuffer(1024);
		retResult.append(signDateResult).append("````").append(b64PubKey)
				.append("````").append(cert).append("````").append(sigTime)
				.append("````").append(config.getContainerAlias()).append("````").append("[`~][`~]")
				.append(picture).append("[`~]");
		return retResult.toString();
	}

    /**
     * 使用传入证书的密钥算法，以当前容器签名
     */
    private String signWithInner(byte[] data, String cert, int hashAlgID, boolean onceSignFlag) throws WSecurityEngineException {
        // Shares signData's null checks but has no login check of its own; its caller checks login
        // first.
        if (data == null || config.getContainerAlias() == null) {
            throw new WSecurityEngineException(1020,"signData参数输入为空:" + config.getContainerAlias());
        }
        IWSexAsymmAlg asymmAlg = this.algBuilder.buildAsymm(cert);
        String AsymmAlg = asymmAlg.getKeyAlg(Base64.decode(cert));
        // 调用签名接口
        byte[] signDataRsult = null;
        int cspJHProvider = -1;
        // Same mapping as signData: RSA-1024 or RSA-2048 map to provider 1 and SM2-256 to 3.
        if (AsymmAlg.equals("RSA-1024") || AsymmAlg.equals("RSA-2048")) {
            cspJHProvider = 1;
        } else if (AsymmAlg.equals("SM2-256")) {
            cspJHProvider = 3;
        } else {
            throw new WSecurityEngineException(1015, AsymmAlg + " :ALG no found");
        }
        signDataRsult = wirelessInterface.signData(config.getContainerAlias(),hashAlgID,cspJHProvider,data,onceSignFlag);

        if (signDataRsult != null) {
            return new String(Base64.encode(signDataRsult));
        } else {
            throw new WSecurityEngineException(1015,"signDataByInner签名失败" + config.getContainerAlias());
        }
    }

    /**
     * 根据输入的图片数据和业务数据数据进行证章生成(APP输入，使用已登录证书)
     * @param srcData 待签名的数据字符串(业务数据)
     * @param picture Base64包装的签章图片
     * @param hashAlg 签名算法
     * @param srcEncoding 编码格式
     */
	@Override
	public String signEleStamp(String srcData, String picture, int hashAlg,
			String srcEncoding) throws WSecurityEngineException {
		if (!config.isLogin()) {
			throw new WSecurityEngineException(1001,"请重新pin码登录");
		}
		if (srcEncoding == null) {
			// A null encoding defaults to UTF-8 before delegating.
			srcEncoding = "UTF-8";
		}
		// A time of -1 makes the delegate stamp the current time.
		return signEleStamp(srcData, picture, -1, hashAlg, srcEncoding);
	}

    /**
     * 根据输入的图片数据和业务数据数据进行证章生成(APP输入，使用已登录证书)
     * @param srcData 待签名的数据字符串(业务数据)
     * @param picture Base64包装的签章图片
     * @param time 签名时间-Unix时间戳
     * @param hashAlg 签名算法
     * @param srcEncoding 编码格式
     */
	@Override
	public String signEleStamp(String srcData, String picture, long time,int hashAlg,
			String srcEncoding) throws WSecurityEngineException {
		// There is no explicit login check here; signData performs it, but its 1001 error is
		// rewrapped as 1015 by the catch below.
		if (srcData == null || picture == null) {
			throw new WSecurityEngineException(1020,"参数输入为空" + srcData);
		}
		byte[] pictureByte = Base64.decode(picture);
		String type = ByteUtil.byteTOString(pictureByte, 0, 2);
		if(type.equalsIgnoreCase("ES")){
			int l = ByteUtil.byteTOIntR(pictureByte, 12, 4);
			byte[] imgByte = new byte[l];
			System.arraycopy(pictureByte, 328, imgByte, 0, l);	
			picture = Base64.encode(imgByte);
		}		
		String singData = "[`~]" + srcData + "[`~]" + picture + "[`~]";
		String signDateResult = null;
		try {
			// A null srcEncoding makes getBytes throw, and that failure also ends as 1015.
			signDateResult = signData(singData.getBytes(srcEncoding),hashAlg, false);
		} catch (Exception e) {
			throw new WSecurityEngineException(1015,config.getContainerAlias() + "===" + srcEncoding + "==签名底层错误：" + e.getMessage());
		}
		if (signDateResult == null) {
			throw new WSecurityEngineException(1020,"厂商签名发生错误");
		}
		if (time < 0 || time == -1) {
			time = System.currentTimeMillis();
		}
		String sigTime = String.valueOf(time / 1000);
		// The public key and certificate are both exported from the container, with hashAlg as the
		// key-usage value; a null public key from getPubKey is reported as 1020.
		String b64PubKey = this.getPubKey(config.getContainerAlias(), hashAlg);
		String b64Cert = this.getCert(config.getContainerAlias(), hashAlg);
		if (b64PubKey == null || b64Cert == null) {
			throw new WSecurityEngineException(1020,"读取公钥或证书错误");
		}
		StringBuffer retResult = new StringBuffer(1024);
		retResult.append(signDateResult).append("````").append(b64PubKey)
				.append("````").append(b64Cert).append("````").append(sigTime)
				.append("````").append(config.getContainerAlias()).append("````").append("[`~][`~]")
				.append(picture).append("[`~]");
		return retResult.toString();
	}

    /**
     * 根据电子签章数据获取EleStamp原图
     * @param eleStamp 电子签章数据(含图片)
     */
	@Override
	public String getEleStamp(String eleStamp) throws WSecurityEngineException {
		// Input that is not ES-wrapped comes back unchanged, as the same Base64 string.
		String signEleStamp = eleStamp;
		byte[] pictureByte = Base64.decode(eleStamp);
		String type = ByteUtil.byteTOString(pictureByte, 0, 2);
		if (type.equalsIgnoreCase("ES")) {
			int l = ByteUtil.byteTOIntR(pictureByte, 12, 4);
			byte[] imgByte = new byte[l];
			System.arraycopy(pictureByte, 328, imgByte, 0, l);
			signEleStamp = Base64.encode(imgByte);
		}
		return signEleStamp;
	}

	/**
     * 判读是否EleStamp格式
     * @param eleStamp 电子签章数据(含图片)
     */
	@Override
	public boolean isEleStampFormat(String eleStamp)
			throws WSecurityEngineException {
		// Only the first two decoded bytes are checked; lengths and offsets are not validated.
		byte[] eleStampByte = Base64.decode(eleStamp);
		String type = ByteUtil.byteTOString(eleStampByte, 0, 2);
		if (type.equalsIgnoreCase("ES")) {
			return true;
		} else {
			return false;
		}
	}

    /**
     * 根据电子签章数据获取签章原图
     * @param eleStamp 电子签章数据(含图片)
     */
	@Override
	public String getSignEleStamp(String eleStamp)
			throws WSecurityEngineException {
		// END has ordinal 6, so a well-formed stamp splits into exactly six parts; eleStamp must
		// be non-null for split to run.
		String[] splitResult = eleStamp.split("````");
		if (splitResult == null || eleStamp == null || splitResult.length != EleStampField.END.ordinal()) {
			throw new WSecurityEngineException(1020,"电子签章格式错误" + splitResult.length);
		}
		String sign = splitResult[EleStampField.PICTURE.ordinal()];
		// The picture part begins with two [`~] markers, the first standing for the empty data
		// slot. Both are dropped and the image ends at the next marker, so "[`~][`~]P[`~]" yields
		// "P".
		sign = sign.substring("[`~]".length());
		sign = sign.substring("[`~]".length());// 空数据部分
		String returnEleStamp = null;
		int stampEnd = sign.indexOf("[`~]");
		if (stampEnd != -1) {
			returnEleStamp = sign.substring(0, stampEnd);
		} else {
			returnEleStamp = sign;
		}
		// The extracted picture goes through getEleStamp, so an ES-wrapped image is unwrapped as
		// well.
		return getEleStamp(returnEleStamp);
	}

	/**
     * 验证电子签章数据
     * @param srcData  待签名的数据
     * @param eleStamp 电子签章数据(含证书)
     * @param srcEncoding 编码格式
     */
	@Override
	public boolean verifyEleStamp(String srcData, String eleStamp,String srcEncoding) throws WSecurityEngineException {
		String[] splitResult = eleStamp.split("````");
		if (splitResult == null || eleStamp == null || splitResult.length != EleStampField.END.ordinal()) {
			throw new WSecurityEngineException(1020,"电子签章格式错误" + splitResult.length);
		}
		String sign = splitResult[EleStampField.PICTURE.ordinal()];
		// Only one marker is dropped, leaving "[`~]P[`~]" for picture P. Prefixing "[`~]" and
		// srcData D rebuilds "[`~]D[`~]P[`~]", the exact string that signEleStamp signed.
		sign = sign.substring("[`~]".length());
		String checkStr = "[`~]" + srcData + sign;
		Boolean retResult = false;
		try {
			// Verification uses the certificate and signature carried inside the stamp, with the
			// provider derived from that certificate; the public key and time parts are not
			// checked.
			retResult = verifySignedData(splitResult[EleStampField.CERT.ordinal()],checkStr.getBytes(srcEncoding),Base64.decode(splitResult[EleStampField.SIGNDATA.ordinal()]),false);
		} catch (UnsupportedEncodingException e) {
			throw new WSecurityEngineException(1020,"字符集非法" + srcEncoding);
		}
		return retResult.booleanValue();
	}
	
	/**
	 * 进行摘要(SHA1/SHA256/SM3/GMT4303)
	 * @param hashID 摘要算法
	 * @param idCert Base64编码的证书，摘要算法为3时使用
	 * @param inData 进行摘要的数据
	 */
	@Override
	public String hash(int hashID,String idCert,byte[]... inData) throws WSecurityEngineException {
		// ID 3 computes SM3 with the certificate's public key and the default user identifier
		// mixed in, so idCert is needed only for this ID.
		if (hashID == 3) {
			IWSexAsymmAlg asymmAlg = this.algBuilder.buildAsymm(idCert);
			if (asymmAlg == null) {
				throw new WSecurityEngineException(1040,asymmAlg + " :ALG no found");
			}
			X509CertificateStructure x509Cert = asymmAlg.getCert(Base64.decode(idCert));
			// All input arrays are concatenated first because hashWithPublicKey takes a single
			// buffer; the result equals hashing the arrays in order.
			ByteArrayOutputStream allData = new ByteArrayOutputStream();
			for (int i = 0; i < inData.length; i++) {
				allData.write(inData[i], 0, inData[i].length);
			}
			return Base64.encode(hashWithPublicKey(allData.toByteArray(), x509Cert, SM3Digest.defaultUserId));
		}
		// Other IDs stream each array into the digest in order: 0 is MD5, 1 is SHA-1 and 2 is
		// SHA-256, and any other ID fails with 1002 before data is read. For example, hash(2,
		// null, a, b) is the SHA-256 of a followed by b.
		Digest digest = new MD5Digest();
		switch (hashID) {
		case 1:
			digest = new SHA1Digest();
			break;
		case 2:
			digest = new SHA256Digest();
			break;
		case 0:
			digest = new MD5Digest();
			break;
		default:
			throw new WSecurityEngineException(1002,"no match algType===" + hashID);
		}
		for (int i = 0; i < inData.length; i++) {
			byte[] data = inData[i];
			digest.update(data, 0, data.length);
		}
		byte[] hashData = new byte[digest.getDigestSize()];
		digest.doFinal(hashData, 0);
		return Base64.encode(hashData);
	}

	/**
	 * PKCS#7签名(CMSSignedData)
	 * @param inData  待签名的数据
	 * @param idCert  Base64编码的证书
	 * @param hashAlgID 签名算法
	 */
	@Override
	public String signSignedDataPkcs7(byte[] inData, String idCert,int hashAlgID) throws WSecurityEngineException {
		if (inData == null || idCert == null) {
			throw new WSecurityEngineException(1020,"signedDataPk1 参数输入为空");
		}
		String certUri = idCert;
		SignedDataGenerator cmsSignedGenerator = new SignedDataGenerator();
		IWSexAsymmAlg asymmAlg = this.algBuilder.buildAsymm(certUri);
		if (asymmAlg == null) {
			throw new WSecurityEngineException(1040,asymmAlg + " :ALG no found");
		}
		byte[] certBytes = Base64.decode(certUri);
		String keyAlg = asymmAlg.getKeyAlg(certBytes);
		// These defaults are replaced below. RSA keys pair with the plain signedData content type,
		// and SM2-256 keys with the SM2 signedData type and the SM2 signature OID string.
		String digestAlgorithm_OID = CMSSignedGenerator.DIGEST_SHA1;
		String signerAlgorithm_OID = CMSSignedGenerator.ENCRYPTION_RSA;
		ASN1ObjectIdentifier envDataAlg =  CMSObjectIdentifiers.signedData;
		if (keyAlg.equals("RSA-1024") || keyAlg.equals("RSA-2048")) {
			signerAlgorithm_OID = CMSSignedGenerator.ENCRYPTION_RSA;
			envDataAlg = CMSObjectIdentifiers.signedData;
		 }else if(keyAlg.equals("SM2-256")){
			signerAlgorithm_OID = "1.2.156.10197.1.301.1";
			envDataAlg = GMObjectIdentifiers.sm2_pkcs7_signedData;
		 }else{
			 throw new WSecurityEngineException(1039,keyAlg + " :Asymm ALG no found");
		 }	
		// Hash IDs 1, 2 and 3 map to SHA-1, SHA-256 and the OID that verifySignedDataPkcs7 maps
		// back to 3; any other ID is rejected with 1039.
		if (hashAlgID == 1 ) {
			digestAlgorithm_OID = CMSSignedGenerator.DIGEST_SHA1;
		} else if (hashAlgID == 2) {
			digestAlgorithm_OID = CMSSignedGenerator.DIGEST_SHA256;
		}else if(hashAlgID == 3){
			digestAlgorithm_OID = "1.2.156.10197.1.401";
		}else {
			throw new WSecurityEngineException(1039,hashAlgID + " :hashAlg no found");
		}
		// Records the key algorithm and hash ID in the shared config before generating, and the
		// change stays in place for later calls that read config.
		this.getConfig().setAsymmAlg(keyAlg, hashAlgID);
		try {
			X509CertificateStructure x509Cert = asymmAlg.getCert(certBytes);
			if (x509Cert == null) {
				throw new WSecurityEngineException(1014,"signSignedDataPkcs7 证书解析失败");
			}
			// The signer certificate is embedded in the output and registered as the only signer.
			cmsSignedGenerator.addCertificates(new X509CertificateStructure[]{x509Cert});
			cmsSignedGenerator.addSigner(x509Cert,signerAlgorithm_OID,digestAlgorithm_OID,null,null);
			CMSProcessableByteArray msg = new CMSProcessableByteArray(inData);
			// Content is not encapsulated here, and this object is handed to the generator; the
			// last flag differs from the login-based overload.
			byte[] result = cmsSignedGenerator.generate(envDataAlg, msg, false,true,this,false,true).getEncoded();
			if (result == null) return null;
			return Base64.encode(result);
		} catch (Exception e) {
			throw new WSecurityEngineException(1039,e);
		}
	}

	/**
	 * PKCS#7签名(CMSSignedData)
	 * @param inData  待签名的数据
	 * @param encapsulatedContent: <br/>
	 * 	true -> 内容附加在SignedData里<br/>
	 *  false -> 内容不会附加在SignedData里
	 * @param onceSignFlag 单次签名标志
	 */
	@Override
	public String signSignedDataPkcs7(byte[] inData,
			boolean encapsulatedContent, boolean onceSignFlag)
			throws WSecurityEngineException {
		if (!config.isLogin()) {
			throw new WSecurityEngineException(1001,"请重新pin码登录");
		}
		if (inData == null) {
			throw new WSecurityEngineException(1020,"inData 参数输入为空");
		}
		// Uses the logged-in container's usage-2 certificate and the hash ID already stored in
		// config, not values supplied by the caller.
		String idCert = getCert(config.getContainerAlias(), 2);
		SignedDataGenerator cmsSignedGenerator = new SignedDataGenerator();
		IWSexAsymmAlg asymmAlg = this.algBuilder.buildAsymm(idCert);
		if (asymmAlg == null) {
			throw new WSecurityEngineException(1040,asymmAlg + " :ALG no found");
		}
		byte[] certBytes = Base64.decode(idCert);
		String keyAlg = asymmAlg.getKeyAlg(certBytes);
		String digestAlgorithm_OID = CMSSignedGenerator.DIGEST_SHA1;
		String signerAlgorithm_OID = CMSSignedGenerator.ENCRYPTION_RSA;
		ASN1ObjectIdentifier envDataAlg =  CMSObjectIdentifiers.signedData;
		if (keyAlg.equals("RSA-1024") || keyAlg.equals("RSA-2048")) {
			signerAlgorithm_OID = CMSSignedGenerator.ENCRYPTION_RSA;
			envDataAlg = CMSObjectIdentifiers.signedData;
		 }else if(keyAlg.equals("SM2-256")){
			signerAlgorithm_OID = "1.2.156.10197.1.301.1";
			envDataAlg = GMObjectIdentifiers.sm2_pkcs7_signedData;
		 }else{
			 throw new WSecurityEngineException(1039,keyAlg + " :Asymm ALG no found");
		 }
		this.getConfig().setAsymmAlg(keyAlg, config.getAlgHash());
		int hashAlgID = config.getAlgHash();
		if (hashAlgID == 1 ) {
			digestAlgorithm_OID = CMSSignedGenerator.DIGEST_SHA1;
		} else if (hashAlgID == 2) {
			digestAlgorithm_OID = CMSSignedGenerator.DIGEST_SHA256;
		}else if(hashAlgID == 3){
			digestAlgorithm_OID = "1.2.156.10197.1.401";
		}else {
			throw new WSecurityEngineException(1039,hashAlgID + " :hashAlg no found");
		}
		try {
			X509CertificateStructure x509Cert = asymmAlg.getCert(certBytes);
			if (x509Cert == null) {
				throw new WSecurityEngineException(1014,"signSignedDataPkcs7 证书解析失败");
			}
			cmsSignedGenerator.addCertificates(new X509CertificateStructure[]{x509Cert});
			cmsSignedGenerator.addSigner(x509Cert,signerAlgorithm_OID,digestAlgorithm_OID,null,null);
			CMSProcessableByteArray msg = new CMSProcessableByteArray(inData);
			// encapsulatedContent and onceSignFlag are passed through to the generator unchanged.
			byte[] result = cmsSignedGenerator.generate(envDataAlg, msg, encapsulatedContent,onceSignFlag,this,false,false).getEncoded();
			if (result == null) return null;
			return Base64.encode(result);
		} catch (Exception e) {
			throw new WSecurityEngineException(1039,e);
		}
	}

	/**
	 * PKCS#7验签(CMSSignedData)(无内容)，未实现
	 */
	@Override
	public boolean verifySignedDataPkcs7(String signedDataPkcs7)
			throws WSecurityEngineException {
		throw new WSecurityEngineException(1999,"verifySignedDataPkcs7 no impl");
	}

	/**
	 * PKCS#7验签(CMSSignedData)(可选内容)
	 * @param signedDataPkcs7 Base64编码的SignedData
	 * @param originData 原文
	 * @param encapsulatedContentType 单次验签标志
	 */
	@Override
	public boolean verifySignedDataPkcs7(String signedDataPkcs7,
			byte[] originData, boolean encapsulatedContentType)
			throws WSecurityEngineException {
		try {
			// Any decoding or parsing failure, as well as a signer whose certificate is missing
			// from the embedded store, ends in the catch as 1039.
			byte[] result =  Base64.decode(signedDataPkcs7);
			ByteArrayInputStream bais = new ByteArrayInputStream(result);
			CMSSignedData cmsSignedData = new CMSSignedData(bais);
			Store<X509CertificateHolder> certStore =  cmsSignedData.getCertificates();
			Iterator it = cmsSignedData.getSignerInfos().getSigners().iterator();
			while (it.hasNext()) {
				// Each signer's digest OID is mapped back to 1, 2 or 3, mirroring
				// signSignedDataPkcs7; an unknown OID stops the loop with 1039.
				int hashAlg = -1;
				SignerInformation signer = (SignerInformation) it.next();
				String digstrID = signer.getDigestAlgOID();
				if (CMSSignedGenerator.DIGEST_SHA1.equals(digstrID)) {
					hashAlg = 1;
				} else if (CMSSignedGenerator.DIGEST_SHA256.equals(digstrID)) {
					hashAlg = 2;
				}else if ("1.2.156.10197.1.401".equals(digstrID)) {
					hashAlg = 3;
				}else{
					throw new WSecurityEngineException(1039,digstrID + " :getDigestAlgorithmID no found");
				}
				Collection<X509CertificateHolder> certCollection =  certStore.getMatches(signer.getSID());
				Iterator<X509CertificateHolder> certIt = certCollection.iterator();
				// Only the first certificate matching the signer identifier is used.
				X509CertificateHolder cert = certIt.next();
				byte[] signValue = signer.getSignature();
				// The mapped digest number is passed in verifySignedData's provider position, and
				// the raw signature is checked directly against originData. The method returns
				// true at the first signer that verifies and false when none does.
				boolean verifyRet = verifySignedData(Base64.encode(cert.getEncoded()), originData, signValue, hashAlg, encapsulatedContentType);
				if (verifyRet) return true;
			}
			return false;
		} catch (Exception e) {
			e.printStackTrace();
			throw new WSecurityEngineException(1039,e.getMessage());
		}
	}	

    /**
     * 构建数字信封结构
     * @param inData 待构建数字信封结构的原文数据
     * @param idCert Base64编码的证书
     * 
     */
    @Override
    public String encodeP7EnvelopedData(byte[] inData,String idCert) throws WSecurityEngineException {
        if (inData == null) {
            throw new WSecurityEngineException(1020,"signData参数输入为空");
        }
        RecipientGenerator recipientGenerator = null;
        IWSexAsymmAlg asymmAlg = this.algBuilder.buildAsymm(idCert);
        ASN1ObjectIdentifier envDataAlg =  CMSObjectIdentifiers.envelopedData; 
        if (asymmAlg == null) {
        	throw new WSecurityEngineException(1040,"ALG no found");
        }
        String keyAlg = asymmAlg.getKeyAlg(Base64.decode(idCert));
        // RSA certificates get a triple-DES recipient generator with the envelopedData type, and
        // SM2-256 certificates get an SM4 generator with the SM2 envelopedData type. Each
        // generator receives the Base64 certificate through its own add method.
        if (keyAlg.equals("RSA-1024") || keyAlg.equals("RSA-2048")) {
        	recipientGenerator = new TripleDesRecipientGenerator();
        	recipientGenerator.addCertificate(idCert);
            envDataAlg = CMSObjectIdentifiers.envelopedData;
        }else if (keyAlg.equals("SM2-256")){
        	recipientGenerator = new Sm4RecipientGenerator();
        	recipientGenerator.addCertificateStructure(idCert);
            envDataAlg = GMObjectIdentifiers.sm2_pkcs7_envelopedData;
        }else {
        	throw new WSecurityEngineException(1040,"ALG no found");
        }
        // Like the PKCS#7 signers, updates the shared config's algorithm pair while keeping its
        // current hash ID.
        this.getConfig().setAsymmAlg(keyAlg, this.getConfig().getAlgHash());
        	try {
			CMSProcessableByteArray origMSG = new CMSProcessableByteArray(inData);
			// This object is passed to the generator, and any failure during generation or
			// encoding becomes 1040.
			byte [] buf = recipientGenerator.generate(envDataAlg, this, origMSG, null).getEncoded();
			return Base64.encode(buf);
		} catch (Exception e) {
			throw new WSecurityEngineException(1040,e);
		}

    }

    /**
     * 解析数字信封结构
     * @param p7EnvelopedData 待解析的数字信封结构
     * @param idCert 证书在介质中的标识
     * 
     */
	@Override
	public String decodeP7EnvelopedData(String p7EnvelopedData,String idCert) throws WSecurityEngineException {
		throw new WSecurityEngineException(1999,"decodeP7EnvelopedData no impl");
	}

    /**
     * 使用证书公钥和用户标识计算SM3摘要
     */
    private byte[] hashWithPublicKey(byte[] inData, X509CertificateStructure x509Cert, byte[] userId) {
        // The public key bit string is read as a one-byte prefix followed by 64 bytes of X and Y.
        // The prefix is skipped, so a key shorter than 65 bytes makes arraycopy throw.
        byte[] bPubkBit = x509Cert.getSubjectPublicKeyInfo().getPublicKeyData().getBytes();
        byte[] bPubKeyExt = new byte[64];
        System.arraycopy(bPubkBit, 1, bPubKeyExt, 0, bPubKeyExt.length);
        byte[] hashResult = new byte[32];
        Sm2Engine sm2 = new Sm2Engine();
        SM3Digest sm3Digest = new SM3Digest();
        if (bPubKeyExt == null) {
            sm3Digest.update(inData, 0, inData.length);
            sm3Digest.doFinal(hashResult, 0);
        } else {
            ECPoint bjPoit = sm2.toPoint(bPubKeyExt);
            // The digest is initialised with the point coordinates and user ID before the data is
            // added, giving a 32-byte SM3 result bound to that key.
            sm3Digest.initWithPublicKey(bjPoit.getAffineXCoord().toBigInteger(), bjPoit.getAffineYCoord().toBigInteger(), userId);
            sm3Digest.update(inData, 0, inData.length);
            sm3Digest.doFinal(hashResult, 0);
        }
        return hashResult;
    }
	
    @Override
	public void setConfig(final ContainerConfig containerConfig) {
		// Replaces the config used by all later calls, including the login state and alias.
		this.config = containerConfig;
	}
    
	@Override
	public ContainerConfig getConfig() {
		return this.config;
	}

	@Override
	public boolean finalizeEnv() {
		// Delegates teardown to the device interface and returns its result.
		return wirelessInterface.finalizeEnv();
	}

	/**
	 * 电子签章结构域的顺序
	 */
	private enum EleStampField {
		/**
		 * Order matches the ````-separated parts of a stamp; END marks the part count, six, and is
		 * not itself a part.
		 */
		SIGNDATA,PUBLICKEY,CERT,CURRENTTIME,ALIAS,PICTURE,END;
	}
	
}
