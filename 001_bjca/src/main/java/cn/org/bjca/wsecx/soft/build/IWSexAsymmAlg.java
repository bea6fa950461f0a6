package cn.org.bjca.wsecx.soft.build;

import org.bouncycastle.asn1.x509.X509CertificateStructure;
import cn.org.bjca.wsecx.interfaces.WSecurityEngineException;
import cn.org.bjca.wsecx.soft.bean.CertKey;

import java.util.Hashtable;

/**
 * One asymmetric algorithm instance. KEYNAME_PUBLIC and KEYNAME_PRIVATE are fixed key names, and
 * parseP12 turns a keystore byte array into a CertKey.
 */
public interface IWSexAsymmAlg {
    /**
     * 密钥名称 公钥用户证书klName
     */
    public static final String KEYNAME_PUBLIC = "PUBLICKEY";
    /**
     * 密钥名称 私钥用户证书klName
     */
    public static final String KEYNAME_PRIVATE = "PRIVATEKEY";

    /**
     * 获得非对称密钥对
     *
     * @return 密钥对
     */
    public Hashtable<String, byte[]> generateKeyPair();


    /**
     * 获得非对称密钥对
     *
     * @return 密钥对
     */
    public Hashtable<String, byte[]> generateKeyPairJNI();

    /**
     * 加密数据
     *
     * @param data　　要加密的数据
     * @param key　　密钥
     * @return　加密后的数据
     */
    public byte[] encrypt(byte[] data, byte[] key) throws WSecurityEngineException;

    /**
     * 解密数据
     *
     * @param data　　要解密的数据
     * @param key　　密钥
     * @return　解密后的数据
     */
    public byte[] decrypt(byte[] data, byte[] key) throws WSecurityEngineException;

    /**
     * WSexAlgBuilder passes the algorithm type code as i and the key length in bits as j: 1024,
     * 256 or 2048.
     */
    public void initParam(int i, int j);

    /**
     * 解析证书或者Pkcs私钥转换成的keystore字节数组
     * @param password
     * @param storeType
     * @param p12List
     * @param spType
     * @param extInfo
     * @return
     * @throws WSecurityEngineException
     */
    public CertKey parseP12(String password, int storeType, byte[] p12List, int spType, byte[] extInfo) throws WSecurityEngineException;

    /**
     * 获取证书公钥
     * @param derCert
     * @return
     */
    public byte[] getPubKeyByCert(byte[] derCert);

    /**
     * 获取证书公钥的算法类型
     * @param derCert
     * @return
     */
    public String getKeyAlg(byte[] derCert);

    /**
     * 获取证书
     * @param derCert
     * @return
     */
    public X509CertificateStructure getCert(byte[] derCert);
}
