/*
 * Wraps a BJCAWirelessInterface backend with login and argument checks for key-pair generation,
 * certificate and encryption-key import, public-key export and PKCS#10 request building. A shared
 * ContainerConfig holds the login flag and the current container alias. A successful
 * generateKeyPair stores the alias. importCertificate, importEncryptionKeyPair and exportPubKey
 * (when given a null alias) read it back, so they depend on an alias set earlier through
 * generateKeyPair or the config. genP10CertRequest calls exportPubKey for the public key, then has
 * a P10 or P10ECC object build and encode the request.
 */
package cn.org.bjca.wsecx.core.impl;

import cn.org.bjca.wsecx.core.asn1.pkcs.AbstractP10;
import cn.org.bjca.wsecx.core.p10.P10;
import cn.org.bjca.wsecx.core.p10.P10ECC;
import cn.org.bjca.wsecx.interfaces.BJCAWirelessInterface;
import cn.org.bjca.wsecx.interfaces.WSecurityEngineException;
import cn.org.bjca.wsecx.outter.WSecXCertContainerInterface;
import cn.org.bjca.wsecx.outter.encoder.Base64;
import cn.org.bjca.wsecx.outter.res.ContainerConfig;
import cn.org.bjca.wsecx.outter.util.ByteUtil;
import cn.org.bjca.wsecx.outter.util.Strings;

import java.io.IOException;

public class WSecXCertContainerInterfaceImpl implements WSecXCertContainerInterface {
	/**
	 * Byte size of each length field in the encryption-key envelope; dataOffset, 4 * 2 = 8, is
	 * where the private blob starts, after two such fields.
	 */
	int lengthFieldSize = 4;
	int dataOffset = lengthFieldSize * 2;

	private BJCAWirelessInterface wirelessInterface;
	private ContainerConfig config;

	public WSecXCertContainerInterfaceImpl(BJCAWirelessInterface wirelessInterface, ContainerConfig config) {
		this.wirelessInterface = wirelessInterface;
		this.config = config;
	}

	/**
	 * Rejects a call without a login, a null or invalid name, or a keyLength outside 1..3, then
	 * delegates to the backend; only a backend result of 1 makes the name the current container
	 * alias for later imports.
	 */
	public int generateKeyPair(String containerName, int keyLength)
			throws WSecurityEngineException {
		if (!config.isLogin()) {
			throw new WSecurityEngineException(1001, "请重新pin码登录");
		}
		if (containerName == null) {
			throw new WSecurityEngineException(1020, "参数输入为空 " + "containerName" + containerName);
		} else if (Strings.invaildText(containerName)) {
			throw new WSecurityEngineException(1020, "参数输入" + "containerName" + " 非法" + containerName);
		}
		if (keyLength != 1 && keyLength != 2 && keyLength != 3 ) {
			throw new WSecurityEngineException(1022, "没有匹配的参数" + "algType" + " " + keyLength);
		}
		int result = wirelessInterface.generateKeyPair(containerName, keyLength);
		if (result == 1) {
			config.setContainerAlias(containerName);
		}
		return result;
	}

	/**
	 * keyType must be 1 or 2; the certificate goes into the container alias stored in the config,
	 * which was set by the last successful generateKeyPair or supplied with the config.
	 */
	public int importCertificate(byte[] oriCert, int keyType)
			throws WSecurityEngineException {
		if (!config.isLogin()) {
			throw new WSecurityEngineException(1001, "请重新pin码登录");
		}
		if (oriCert == null) {
			throw new WSecurityEngineException(1020, "importCertificate参数输入为空 " + "cert" + oriCert);
		}
		if (keyType != 1 && keyType != 2) {
			throw new WSecurityEngineException(1003, "importCertificate没有匹配的参数" + "keyType" + " " + keyType);
		}
		String containerName = config.getContainerAlias();
		containerName = config.getContainerAlias();
		return wirelessInterface.importCertificate(containerName, keyType,	oriCert);
	}

	/**
	 * For algType 1 or 3 the envelope is split into a private blob and the remaining bytes r; for
	 * algType 2 the whole envelope goes to the backend as r, with a null private blob.
	 */
	public int importEncryptionKeyPair(byte[] derEnvCert, byte[] derAEKeyPair,
			byte[] envelopPriFile, int algType) throws WSecurityEngineException {
		if (!config.isLogin()) {
			throw new WSecurityEngineException(1001, "请重新pin码登录");
		}
		if (envelopPriFile == null) {
			throw new WSecurityEngineException(1020, "importEncryptionKeyPair参数输入为空 " + "encryptedPriKey");
		}
		if (algType != 1 && algType != 2 && algType != 3) {
			throw new WSecurityEngineException(1022, "没有匹配的参数" + "algType" + " " + algType);
		}
		byte[] priBlob = null;
		byte[] r = null;
		if (algType == 1||algType == 3) {
			// envelope: 4-byte total length, 4-byte private blob length, private blob, then the rest
			if (envelopPriFile.length < dataOffset) {
				throw new WSecurityEngineException(1020, "importEncryptionKeyPair参数格式错误 " + "encryptedPriKey");
			}
			byte[] totalLength = ByteUtil.subBytes(envelopPriFile, 0, lengthFieldSize);
			int priBlobLengthFieldOffset = 0;
			int total = ByteUtil.byte4ToIntInvert(totalLength, priBlobLengthFieldOffset);
			byte[] priBlobLength = ByteUtil.subBytes(envelopPriFile, lengthFieldSize, lengthFieldSize);
			int priBlobLengthNum = ByteUtil.byte4ToIntInvert(priBlobLength, 0);
			// The total field counts the blob-length field, the blob and the rest, but not itself.
			// Example: total 64 and blob length 32 give 64 - 4 - 32 = 28 rest bytes, so the buffer
			// needs at least 8 + 32 + 28 = 68 bytes. The subtraction is done in long so large
			// field values cannot wrap around.
			long restLength = (long) total - lengthFieldSize - priBlobLengthNum;
			// Negative lengths, and lengths that would run past the end of the buffer, are
			// rejected before any bytes are copied, so both subBytes calls stay inside
			// envelopPriFile.
			if (priBlobLengthNum < 0 || priBlobLengthNum > envelopPriFile.length - dataOffset
					|| restLength < 0 || restLength > (long) envelopPriFile.length - dataOffset - priBlobLengthNum) {
				throw new WSecurityEngineException(1020, "importEncryptionKeyPair参数格式错误 " + "encryptedPriKey");
			}
			priBlob = ByteUtil.subBytes(envelopPriFile, dataOffset, priBlobLengthNum);
			// This int length equals restLength, which has already been range-checked.
			r = ByteUtil.subBytes(envelopPriFile, dataOffset + priBlobLengthNum, total - lengthFieldSize - priBlobLengthNum);
		} else {
			r = envelopPriFile;
		}
		// A missing alias is reported as 1017 before the backend is called.
		String containerName = config.getContainerAlias();
		if (containerName == null) {
			throw new WSecurityEngineException(1017, "没有选择合适的容器名 " + containerName);
		}
		return wirelessInterface.importEncryptionKeyPair(containerName, priBlob,		derAEKeyPair, r, algType);
	}

	public int importP12(byte[] p12, byte[] password, int keyLen)throws WSecurityEngineException {
		throw new WSecurityEngineException(1999, "importP12 未实现 ");
	}	

	/**
	 * keyType is checked before the alias, and a null alias falls back to the current container
	 * alias. No login check is made here. The backend's raw key bytes come back Base64-encoded, or
	 * null when the backend returns null.
	 */
	public String exportPubKey(String containerAlias, int keyType)	throws WSecurityEngineException {
		if (keyType != 1 && keyType != 2) {
			throw new WSecurityEngineException(1003, "没有匹配的参数" + "keyType" + " " + keyType);
		}
		if (containerAlias == null) {
			containerAlias = config.getContainerAlias();
		}
		if (containerAlias == null) {
			throw new WSecurityEngineException(1021, "getCert 没有查找到公钥容器别名 ");
		}
		byte[] random = wirelessInterface.exportPubKey(containerAlias, keyType);
		if (random != null) {
			return new String(Base64.encode(random));
		}  else {
			return null;
		}
	}
	
	/**
	 * Always fetches key type 2 through exportPubKey and requires it to Base64-decode. signAlg 1
	 * and 3 build a P10 with arguments 2 and 1, signAlg 2 builds a P10ECC with 2 and 3, and any
	 * other value fails with 1022. P10 receives the containerName argument as given, not the alias
	 * that exportPubKey may have put in its place. An IOException while encoding, or a null
	 * encoding, becomes 1016.
	 */
	public String genP10CertRequest(String containerName,String dn, int signAlg) throws WSecurityEngineException {
		if (!config.isLogin()) {
			throw new WSecurityEngineException(1001, "请重新pin码登录");
		}
		AbstractP10 base = null;
		String pk = this.exportPubKey(containerName, 2);
		if (pk != null) {
			byte[] pubKey = Base64.decode(pk);
			if (pubKey != null) {
			} else {
				throw new WSecurityEngineException(1013, "公钥参数base64解析错误");
			}
		} else {
			throw new WSecurityEngineException(1013, "公钥参数错误");
		}	
		
		if (signAlg == 1)
		{		
			base =  new P10(Base64.decode(pk),dn,containerName,2 ,1,wirelessInterface);
		}								
		else if (signAlg == 2)
		{		
			base =	new P10ECC(Base64.decode(pk),dn,containerName,2 ,3,wirelessInterface);				
		}
		else if (signAlg == 3)			 						
		{														
			base =	new P10(Base64.decode(pk),dn,containerName,2 ,1,wirelessInterface);		
		}
		else 
			throw new WSecurityEngineException(1022, "不匹配的algType" + signAlg);		
		byte[] random = null;
		try {
			random = base.getEncoded();
		} catch (IOException e) {
			throw new WSecurityEngineException(1016, "产生p10编码失败");
		}
		if (random == null) {
			throw new WSecurityEngineException(1016, "产生p10失败");
		}
		return new String(Base64.encode(random));
	}

	/**
	 * Replaces the shared state that every later login and alias check reads from.
	 */
	public void setConfig(ContainerConfig config) {
		this.config = config;		
	}

	public ContainerConfig getConfig() {
		return config;
	}
}
