/*
 * Container and key management: generating key pairs, importing certificates, encryption key pairs
 * and PKCS#12 files, exporting public keys, and creating a PKCS#10 request for a named container
 * and DN. It also has a ContainerConfig getter and setter.
 */
package cn.org.bjca.wsecx.outter;

import cn.org.bjca.wsecx.interfaces.WSecurityEngineException;
import cn.org.bjca.wsecx.outter.res.ContainerConfig;

public interface WSecXCertContainerInterface {

	int generateKeyPair(String containerName, int keyLength) throws WSecurityEngineException;

	int importCertificate(byte[] oriCert, int keyType) throws WSecurityEngineException;

	int importEncryptionKeyPair(byte[] derEnvCert, byte[] derAEKeyPair, byte[] envelopPriFile, int algType) throws WSecurityEngineException;

	int importP12(byte[] p12, byte[] password, int keyLen) throws WSecurityEngineException;

	String exportPubKey(String containerAlias, int keyType) throws WSecurityEngineException;

	String genP10CertRequest(String containerName, String dn, int signAlg) throws WSecurityEngineException;

	void setConfig(ContainerConfig config);

	ContainerConfig getConfig();
}
