/*
 * Cryptographic operations that an engine exposes to applications: symmetric encryption, random
 * bytes, signing and verification, certificate and public-key retrieval, public-key encryption and
 * private-key decryption, and certificate field queries. It also covers electronic seal creation
 * and checking, hashing, and PKCS#7 signed and enveloped data. Several operations come as a short
 * form plus an overload that takes the provider, algorithm or IV explicitly.
 */
package cn.org.bjca.wsecx.outter;

import cn.org.bjca.wsecx.interfaces.WSecurityEngineException;
import cn.org.bjca.wsecx.outter.res.ContainerConfig;

public interface WSecXAppInterface {

	/**
	 * This form takes only data and key. The five-argument overload below also takes the provider,
	 * algorithm and IV.
	 */
	String symmEncryptData(byte[] data, byte[] key) throws WSecurityEngineException;

	String symmEncryptData(byte[] data, byte[] key, int symmProvider, int symmAlg, byte[] iv) throws WSecurityEngineException;

	String symmDecryptData(byte[] data, byte[] key) throws WSecurityEngineException;

	String symmDecryptData(byte[] data, byte[] key, int symmProvider, int symmAlg, byte[] iv) throws WSecurityEngineException;

	byte[] genRandom(int length) throws WSecurityEngineException;

	String signData(byte[] inData, int hashAlgID, boolean onceSignFlag) throws WSecurityEngineException;

	String signData(byte[] inData, int hashAlgID, int cspJHProvider, boolean onceSignFlag) throws WSecurityEngineException;

	boolean verifySignedData(String b64Cert, byte[] inData, byte[] signedData, boolean onceSignFlag) throws WSecurityEngineException;

	boolean verifySignedData(String b64Cert, byte[] inData, byte[] signedData, int cspJHProvider, boolean onceSignFlag) throws WSecurityEngineException;

	/**
	 * WSecurityEnginePackage.connect calls this with the first listed container and stores the
	 * returned text as the device certificate.
	 */
	String getCert(String containerAlias, int keyAlg) throws WSecurityEngineException;

	String getPubKey(String containerAlias, int keyAlg) throws WSecurityEngineException;

	byte[] pubKeyEncrypt(String b64Cert, byte[] inData) throws WSecurityEngineException;

	byte[] pubKeyEncrypt(int keyType, byte[] inData) throws WSecurityEngineException;

	byte[] priKeyDecrypt(byte[] inData, int keyType) throws WSecurityEngineException;

	Object getCertInfo(String b64Cert, int infoType) throws WSecurityEngineException;

	byte[] getExtCertInfo(String b64Cert, String extId) throws WSecurityEngineException;

	/**
	 * The four signEleStamp overloads differ in which of picture, cert, time, hashAlg and
	 * cspProvider they take.
	 */
	String signEleStamp(String srcData, long time, int hashAlg, int cspProvider, String srcEncoding) throws WSecurityEngineException;

	String signEleStamp(String srcData, String picture, String cert, long time, String srcEncoding) throws WSecurityEngineException;

	String signEleStamp(String srcData, String picture, int hashAlg, String srcEncoding) throws WSecurityEngineException;

	String signEleStamp(String srcData, String picture, long time, int hashAlg, String srcEncoding) throws WSecurityEngineException;

	String getEleStamp(String eleStamp) throws WSecurityEngineException;

	boolean isEleStampFormat(String eleStamp) throws WSecurityEngineException;

	String getSignEleStamp(String eleStamp) throws WSecurityEngineException;

	boolean verifyEleStamp(String srcData, String eleStamp, String srcEncoding) throws WSecurityEngineException;

	/**
	 * inData is varargs, so several byte arrays can be passed in one call.
	 */
	String hash(int hashID, String idCert, byte[]... inData) throws WSecurityEngineException;

	String signSignedDataPkcs7(byte[] inData, String idCert, int hashAlgID) throws WSecurityEngineException;

	String signSignedDataPkcs7(byte[] inData, boolean encapsulatedContent, boolean onceSignFlag) throws WSecurityEngineException;

	boolean verifySignedDataPkcs7(String signedDataPkcs7) throws WSecurityEngineException;

	boolean verifySignedDataPkcs7(String signedDataPkcs7, byte[] originData, boolean encapsulatedContentType) throws WSecurityEngineException;

	String encodeP7EnvelopedData(byte[] inData, String idCert) throws WSecurityEngineException;

	String decodeP7EnvelopedData(String p7EnvelopedData, String idCert) throws WSecurityEngineException;

	/**
	 * setConfig and getConfig exchange the ContainerConfig that holds the alias, login state and
	 * algorithm codes.
	 */
	void setConfig(ContainerConfig containerConfig);

	ContainerConfig getConfig();

	boolean finalizeEnv();
}
